/*
 * First step of a two-call chain that builds the preselected member set before the member picker
 * opens. onResult copies each received id into the shared contactIds set unless the activity's
 * excluded ids contain it. It then requests the corp super admins and passes itself to
 * ContactSuperAdminCallback, which reads the same set and select params through its parent field.
 */
package com.tencent.wework.customerservice.controller;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback;

import java.util.Set;

import unnamed.EnterpriseMgrProvider;
import unnamed.Logger3;

public class ContactCallback implements ICommonLongArrayCallback {

    public final EnterpriseCustomerServerEditScopeRuleActivity activity;
    public final Set contactIds;
    public final CommonSelectFragment_CommonSelectParams selectParams;

    public ContactCallback(EnterpriseCustomerServerEditScopeRuleActivity enterpriseCustomerServerEditScopeRuleActivity, Set set, CommonSelectFragment_CommonSelectParams commonSelectFragment_CommonSelectParams) {
        this.activity = enterpriseCustomerServerEditScopeRuleActivity;
        this.contactIds = set;
        this.selectParams = commonSelectFragment_CommonSelectParams;
    }

    @Override
    public void onResult(int i, String str, long j, long[] jArr) {
        Logger3.info("EnterpriseCustomerServerEditScopeRuleActivity", "onAddContact()-->GetServiceGroupChargerVids()", i,
                str, j, WwUtil.longsToString(jArr));
        if (!WwUtil.isEmptyLongs(jArr)) {
            for (long j2 : jArr) {
                // The excluded ids are read from the activity again for each received id, and the
                // Set itself drops any id it already holds.
                if (!WwUtil.containsId(EnterpriseCustomerServerEditScopeRuleActivity.getExcludedVids(this.activity), j2)) {
                    this.contactIds.add(j2);
                }
            }
        }
        EnterpriseMgrProvider.get().getTeamService().getCorpSuperAdmin(new ContactSuperAdminCallback(this));
    }
}
