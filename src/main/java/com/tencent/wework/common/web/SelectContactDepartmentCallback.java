/*
 * Receives the main department of the user found by SelectContactUserCallback. On an error or a
 * null department it falls back to the handler's default picker. Otherwise it either requests the
 * parent department and hands off to ParentDepartmentCallback, or dismisses the loading dialog and
 * opens the picker on this department with request code 1101.
 */
package com.tencent.wework.common.web;

import com.tencent.weworklocal.foundation.callback.IGetMainDepartmentWithUserCallback;
import com.tencent.weworklocal.foundation.model.Department;

import unnamed.ContactNavigator;
import unnamed.DialogUtil;
import unnamed.Logger;

public class SelectContactDepartmentCallback implements IGetMainDepartmentWithUserCallback {
    public final SelectContactUserCallback userCallback;

    public SelectContactDepartmentCallback(SelectContactUserCallback userCallback) {
        this.userCallback = userCallback;
    }

    @Override
    public void onResult(int errorCode, Department department) {
        Logger.verbose("JsWebFragment", "CommonJsApi.JS_SELECT_CONTACT GetMainDepartmentWithUser onResult: ", userCallback.userId, department);
        if (errorCode != 0 || department == null) {
            Logger.verbose("JsWebFragment", "CommonJsApi.JS_SELECT_CONTACT GetMainDepartmentWithUser fail: ", userCallback.userId);
            userCallback.handler.pickFromDefault(userCallback.selectedIds, true, userCallback.options);
        } else {
            // Goes up one level only when navToParent is set and the parent remote id is nonzero.
            // A zero parent id opens the picker on this department itself.
            if (userCallback.navToParent) {
                if (0L != department.getInfo().parentDepartmentRemoteId) {
                    ContactNavigator.getInstance().getDepartmentManager().getParentDepartment(department, new ParentDepartmentCallback(this));
                    // Returning here leaves the loading dialog open; ParentDepartmentCallback
                    // dismisses it once the parent arrives.
                    return;
                }
            }
            DialogUtil.dismissLoading(userCallback.handler.fragment.mContext);
            userCallback.handler.launchPicker(
                    userCallback.handler.fragment.getActivity(),
                    1101,
                    department,
                    userCallback.selectedIds,
                    true,
                    userCallback.options
            );
        }
    }
}
