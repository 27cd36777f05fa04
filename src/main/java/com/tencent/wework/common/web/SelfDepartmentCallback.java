/*
 * Receives the current user's own main department for select-contact. It dismisses the loading
 * dialog and opens the picker with request code 1101, passing navToParent and the options through.
 */
package com.tencent.wework.common.web;

import android.os.Bundle;

import com.tencent.weworklocal.foundation.callback.IGetMainDepartmentWithUserCallback;
import com.tencent.weworklocal.foundation.model.Department;

import unnamed.DialogUtil;
import unnamed.Logger;

public class SelfDepartmentCallback implements IGetMainDepartmentWithUserCallback {
    public final SelectContactHandler handler;
    public final long[] selectedIds;
    public final boolean navToParent;
    public final Bundle options;

    public SelfDepartmentCallback(SelectContactHandler handler, long[] selectedIds, boolean navToParent, Bundle options) {
        this.handler = handler;
        this.selectedIds = selectedIds;
        this.navToParent = navToParent;
        this.options = options;
    }

    @Override
    public void onResult(int errorCode, Department department) {
        Logger.verbose("JsWebFragment", "CommonJsApi.JS_SELECT_CONTACT GetMainDepartmentWithUser onResult: self ", department);
        // An error or a null department still launches the picker, with a null department, rather
        // than falling back to pickFromDefault.
        if (errorCode != 0 || department == null) {
            Logger.verbose("JsWebFragment", "CommonJsApi.JS_SELECT_CONTACT failsafeHandle fail: self");
            DialogUtil.dismissLoading(handler.fragment.mContext);
            handler.launchPicker(handler.fragment.getActivity(), 1101, null, selectedIds, navToParent, options);
        } else {
            DialogUtil.dismissLoading(handler.fragment.mContext);
            // Passes the stored navToParent flag in the position where the user-based chain always
            // passes true.
            handler.launchPicker(handler.fragment.getActivity(), 1101, department, selectedIds, navToParent, options);
        }
    }
}
