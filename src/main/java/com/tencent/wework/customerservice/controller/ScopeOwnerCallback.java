/*
 * First step of the scope-owner chain: keeps the received ids that the activity does not exclude
 * in the shared ownerIds set, then asks the team service for the corp super admins and hands
 * itself to ScopeOwnerSuperAdminCallback. The two params objects are only carried through this
 * step; the next step fills dataParams and uses chooseParams to open the picker.
 */
package com.tencent.wework.customerservice.controller;

import com.tencent.wework.choosecontact.api.CommonChooseParams;
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback;

import java.util.Set;

import unnamed.EnterpriseMgrProvider;
import unnamed.Logger3;

public class ScopeOwnerCallback implements ICommonLongArrayCallback {

    public final EnterpriseCustomerServerEditScopeRuleActivity activity;
    public final Set ownerIds;
    public final ContactItemChooseDataProvider_Params dataParams;
    public final CommonChooseParams chooseParams;

    public ScopeOwnerCallback(EnterpriseCustomerServerEditScopeRuleActivity enterpriseCustomerServerEditScopeRuleActivity, Set set, ContactItemChooseDataProvider_Params contactItemChooseDataProvider_Params, CommonChooseParams commonChooseParams) {
        this.activity = enterpriseCustomerServerEditScopeRuleActivity;
        this.ownerIds = set;
        this.dataParams = contactItemChooseDataProvider_Params;
        this.chooseParams = commonChooseParams;
    }

    @Override
    public void onResult(int i, String str, long j, long[] jArr) {
        Logger3.info("EnterpriseCustomerServerEditScopeRuleActivity", "onAddScopeOwner2()-->GetServiceGroupChargerVids()",
                i, str, j, WwUtil.longsToString(jArr));
        if (!WwUtil.isEmptyLongs(jArr)) {
            for (long j2 : jArr) {
                // The excluded ids are fetched from the activity for each received id, and ids
                // already in the set are dropped by the Set itself.
                if (!WwUtil.containsId(EnterpriseCustomerServerEditScopeRuleActivity.getExcludedVids(this.activity), j2)) {
                    this.ownerIds.add(j2);
                }
            }
        }
        // The super admins are requested even when no ids arrived.
        EnterpriseMgrProvider.get().getTeamService().getCorpSuperAdmin(new ScopeOwnerSuperAdminCallback(this));
    }

}
