/*
 * First asynchronous step of select-contact. It receives the users looked up by id and carries the
 * handler, the navToParent flag, the preselected ids and the options down the chain to
 * SelectContactDepartmentCallback.
 */
package com.tencent.wework.common.web;

import android.os.Bundle;

import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.Logger;

public class SelectContactUserCallback implements IGetUserByIdCallback {
    public final SelectContactHandler handler;
    public final long userId;
    public final boolean navToParent;
    public final long[] selectedIds;
    public final Bundle options;

    public SelectContactUserCallback(SelectContactHandler handler, long userId, boolean navToParent, long[] selectedIds, Bundle options) {
        this.handler = handler;
        this.userId = userId;
        this.navToParent = navToParent;
        this.selectedIds = selectedIds;
        this.options = options;
    }

    @Override
    public void onResult(int errorCode, User[] users) {
        // A nonzero error, a null array or an empty array all fall back to pickFromDefault with
        // the preselected ids.
        if (errorCode != 0 || null == users || users.length <= 0) {
            Logger.verbose("JsWebFragment", "CommonJsApi.JS_SELECT_CONTACT GetUserById fail: ", userId);
            handler.pickFromDefault(selectedIds, true, options);
        } else {
            // Only the first non-null user is used, and the break limits this to one department
            // lookup. If every entry is null, no further step runs.
            for (User user : users) {
                if (null != user) {
                    Application.getInstance().GetProfileManager().GetCurrentProfile()
                            .getServiceManager().GetDepartmentService()
                            .GetMainDepartmentWithUser(user, new SelectContactDepartmentCallback(this));
                    break;
                }
            }

        }
    }
}
