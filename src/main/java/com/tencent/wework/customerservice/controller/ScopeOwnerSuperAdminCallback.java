/*
 * Second step of the scope-owner chain: adds the super admin ids to the owner set and stores the
 * set as dataParams.selectedDepartmentIds. It then opens the common choose screen with a customer
 * service scope data provider for the activity's parent group, and the results go to
 * ScopeOwnerChooseCallback.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Intent;

import com.tencent.wecomponent.MK;
import com.tencent.wework.choosecontact.api.ICommonChoose;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback;

import unnamed.ContactNavigator;
import unnamed.Logger3;

public class ScopeOwnerSuperAdminCallback implements ICommonLongArrayCallback {

    public final ScopeOwnerCallback parent;

    public ScopeOwnerSuperAdminCallback(ScopeOwnerCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(int i, String str, long j, long[] jArr) {
        if (!WwUtil.isEmptyLongs(jArr)) {
            // Super admins are added without the exclusion check that the first step applies.
            this.parent.ownerIds.addAll(WwUtil.toLongList(jArr));
        }
        Logger3.info("EnterpriseCustomerServerEditScopeRuleActivity", "onAddScopeOwner2()-->getCorpSuperAdmin()", i, str, j,
                WwUtil.longsToString(jArr), WwUtil.getSize(this.parent.ownerIds));
        this.parent.dataParams.selectedDepartmentIds = WwUtil.toLongArray(this.parent.ownerIds);
        Intent obtainIntent = MK.service(ICommonChoose.class)
                .obtainIntent(this.parent.activity, this.parent.chooseParams, ContactNavigator.get()
                .initCustomerServiceScopeChooseDataProvider(this.parent.activity, this.parent.dataParams,
                        2000, this.parent.activity.mParentServerGroupData, true, false,
                        new ScopeOwnerChooseCallback(this)));
        // Started directly on the activity, not through WwUtil.startActivitySafely as the member
        // picker is.
        this.parent.activity.startActivity(obtainIntent);
    }

}
