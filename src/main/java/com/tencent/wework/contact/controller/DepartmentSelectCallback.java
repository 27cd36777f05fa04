/*
 * Receives the result of a department selection check from CommonSelectAdapter for one item at one
 * list position. On success it opens the item's department directly, or, when large architecture
 * is enabled, first saves the department path through LargeArchService and opens it from
 * PartyPathSaveCallback. On failure it passes the position to
 * CommonSelectFragment.onSelectRejected.
 */
package com.tencent.wework.contact.controller;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.weworklocal.foundation.logic.LargeArchService;

import unnamed.CommonSelectAdapter;

public class DepartmentSelectCallback implements CommonSelectAdapter.ResultCallback {
    public final CommonSelectFragment fragment;
    public final ContactItem item;
    public final int position;

    public DepartmentSelectCallback(CommonSelectFragment fragment, ContactItem item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            // 先保存部门路径，保存完成后再打开部门
            if (WwUtil.appConfig.isLargeArchEnabled()) {
                LargeArchService.getLargeArchService().SavePartyPathFromSearch(this.item.mDepartment, new PartyPathSaveCallback(this));
            } else {
                this.fragment.openDepartment(this.item.mDepartment, 0);
            }
        } else {
            CommonSelectFragment.onSelectRejected(this.fragment, this.position);
        }
    }
}
