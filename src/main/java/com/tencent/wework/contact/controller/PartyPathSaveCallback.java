/*
 * Finishes the large-architecture path of DepartmentSelectCallback: when the path save reports
 * back, it logs the error code and opens the department with 0 whatever the code, so the
 * department opens even if the save failed.
 */
package com.tencent.wework.contact.controller;

import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

import unnamed.Logger7;

public class PartyPathSaveCallback implements ICommonResultCallback {
    public final DepartmentSelectCallback selectCallback;

    public PartyPathSaveCallback(DepartmentSelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void onResult(int i) {
        Logger7.log(4, "CommonSelectFragment", "onItemClick SavePartyPathFromSearch, errorCode: " + i);
        this.selectCallback.fragment.openDepartment(this.selectCallback.item.mDepartment, 0);
    }
}
