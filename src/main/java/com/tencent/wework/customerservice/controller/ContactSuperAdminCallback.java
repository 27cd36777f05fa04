/*
 * Second step of the chain started by ContactCallback: adds the super admin ids to the parent's
 * set, stores the whole set as the picker's preselected ids, and opens the member select screen
 * for the activity's parent group.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Intent;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback;

import unnamed.ContactNavigator;
import unnamed.Logger3;

public class ContactSuperAdminCallback implements ICommonLongArrayCallback {

    public final ContactCallback parent;

    public ContactSuperAdminCallback(ContactCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(int i, String str, long j, long[] jArr) {
        // An empty reply skips only the add, so the picker still opens with the ids the first step
        // collected.
        if (!WwUtil.isEmptyLongs(jArr)) {
            // Unlike the first step, these ids are not checked against the excluded ids.
            parent.contactIds.addAll(WwUtil.toLongList(jArr));
        }
        Logger3.info("EnterpriseCustomerServerEditScopeRuleActivity", "onAddContact()-->getCorpSuperAdmin()", i, str, j,
                WwUtil.longsToString(jArr), WwUtil.getSize(parent.contactIds));
        parent.selectParams.preselectedIds = WwUtil.toLongArray(parent.contactIds);
        Intent obtainIntent = ContactNavigator.get().obtainIntent_CustomerServiceRuleMemberSelectListActivity(
                parent.activity, this.parent.selectParams, 0, parent.activity.mParentServerGroupData);
        WwUtil.startActivitySafely(parent.activity, obtainIntent);
    }

}
