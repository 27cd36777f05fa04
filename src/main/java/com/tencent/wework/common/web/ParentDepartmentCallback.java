/*
 * Last step of the select-contact chain when navToParent is set. Once the parent department
 * arrives, it dismisses the loading dialog and opens the picker on that department with request
 * code 1101. It reaches the handler, selected ids and options through the department and user
 * callbacks it was built from.
 */
package com.tencent.wework.common.web;

import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentCallback;
import com.tencent.weworklocal.foundation.model.Department;

import unnamed.DialogUtil;

public class ParentDepartmentCallback implements IGetParentDepartmentCallback {
    public final SelectContactDepartmentCallback departmentCallback;

    public ParentDepartmentCallback(SelectContactDepartmentCallback departmentCallback) {
        this.departmentCallback = departmentCallback;
    }

    @Override
    public void onResult(int errorCode, Department department) {
        // errorCode is not checked, so the picker opens with whatever department value arrives.
        DialogUtil.dismissLoading(departmentCallback.userCallback.handler.fragment.mContext);
        departmentCallback.userCallback.handler.launchPicker(
                departmentCallback.userCallback.handler.fragment.getActivity(),
                1101,
                department, departmentCallback.userCallback.selectedIds,
                true,
                departmentCallback.userCallback.options
        );
    }
}
