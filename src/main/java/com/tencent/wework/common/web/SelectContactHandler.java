/*
 * Opens the contact picker for a JS selectContact call. With a user id it first looks that user
 * up; otherwise it looks up the login user's main department. The exception fallback and the
 * package-visible launchPicker and pickFromDefault all end in startContactActivity, and the JS
 * callback id travels in the intent extras under extra_js_callback_id.
 */
package com.tencent.wework.common.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.Department;

import unnamed.AccountProvider;
import unnamed.ActivityHost;
import unnamed.ContactSelectParams;
import unnamed.ContactSelectRouter;
import unnamed.DialogUtil;
import unnamed.JsInterfaceHandler;
import unnamed.Logger7;
import unnamed.UserManagerProvider;

public class SelectContactHandler implements JsInterfaceHandler {
    final JsWebFragment fragment;

    SelectContactHandler(JsWebFragment fragment) {
        this.fragment = fragment;
    }

    private boolean isNavToParent() {
        // Always true, so the exception fallback in run always asks for the dismiss flag.
        return true;
    }

    @Override
    public void run(ActivityHost host, String callbackId, Bundle data) {
        // The progress dialog is requested with a 500 ms delay; the failure path in
        // queryMainDepartment dismisses it.
        DialogUtil.showProgressDelayed(fragment.mContext, null, 500L);
        Bundle extras = new Bundle();
        extras.putString("extra_js_callback_id", callbackId);

        try {
            final long vid = JsUtil.getLong(data, "onevid", 0L);
            final boolean navToParent = JsUtil.getBoolean(data, "navToParent", false);
            final long[] selected = JsUtil.getLongArray(data, "selected_vid");
            // Without a user id, navToParent is ignored and the picker is always asked to dismiss.
            if (0 == vid) {
                this.queryMainDepartment(selected, true, extras);
            } else {
                // 现在仅当userid有效时, 才支持指定部门
                // 通过给定的userid去查询用户信息, 获得用户相对而言的所在部门
                UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{vid},
                        4, 0L, new SelectContactUserCallback(this, vid, navToParent, selected, extras));
            }
        } catch (Exception e) {
            Logger7.verbose("JsWebFragment", "CommonJsApi.JS_SELECT_CONTACT err: ", e);
            // Any exception from reading the arguments or starting the user lookup drops the
            // selection and goes straight to the department lookup.
            queryMainDepartment(null, this.isNavToParent(), extras);
        }
    }

    private void queryMainDepartment(long[] selected, boolean dismiss, Bundle extras) {
        try {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService()
                    .GetMainDepartmentWithUser(AccountProvider.getInstance().getLoginUser(), new SelfDepartmentCallback(this, selected, dismiss, extras));
        } catch (Exception e) {
            Logger7.verbose("JsWebFragment", "CommonJsApi.JS_SELECT_CONTACT failsafeHandle err: ", e);
            DialogUtil.dismissProgress(this.fragment.mContext);
            // If the department lookup cannot even be started, the picker opens with request code
            // 1101, no department and the given selection.
            startContactActivity(this.fragment.getActivity(), 1101, null, selected, dismiss, extras);
        }
    }

    void launchPicker(Activity currentActivity, int requestCode, Department dept, long[] selected, boolean dismiss, Bundle extras) {
        startContactActivity(currentActivity, requestCode, dept, selected, dismiss, extras);
    }

    private void startContactActivity(Activity currentActivity, int requestCode, Department dept, long[] selected, boolean disMiss, Bundle extras) {
        ContactSelectParams params = new ContactSelectParams();
        // Type 108 with multi-select. Flags 64 is set only when dismiss is true, and a null or
        // empty selection leaves selectedIds unset.
        params.type = 108;
        params.singleSelect = false;
        params.extras = extras;
        if (disMiss) {
            params.flags = 64;
        }
        if (selected != null && selected.length > 0) {
            params.selectedIds = selected;
        }
        Intent intent = ContactSelectRouter.getInstance().obtainIntent(currentActivity, params);
        // Started from the fragment, so the fragment's onActivityResult receives the result under
        // requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    void pickFromDefault(long[] selected, boolean dismiss, Bundle extras) {
        queryMainDepartment(selected, dismiss, extras);
    }
}
