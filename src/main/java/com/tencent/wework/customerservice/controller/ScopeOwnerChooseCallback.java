/*
 * Receives the result of the scope-owner picker opened by ScopeOwnerSuperAdminCallback. Per-item
 * choose events are ignored, and onItemSelect returns false. In onChooseComplete, when the first
 * flag is false, the contact item of each chosen entry is collected and passed as an array to
 * addScopeOwners on the activity reached through parent.parent. The method returns false either
 * way.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChooseResultListener;
import unnamed.CommonChooseCallback;
import com.tencent.wework.contact.choose.ContactChooseItemData;

public class ScopeOwnerChooseCallback implements CommonChooseCallback<ContactChooseItemData> {

    public final ScopeOwnerSuperAdminCallback parent;

    public ScopeOwnerChooseCallback(ScopeOwnerSuperAdminCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemChoose(ContactChooseItemData contactChooseItemData2, List<ContactChooseItemData> list, List<ContactChooseItemData> list2, int i2, ChooseResultListener<ContactChooseItemData> chooseResultListener) {
    }

    @Override
    public boolean onItemSelect(Activity activity, ContactChooseItemData contactChooseItemData2, boolean z, List<ContactChooseItemData> list, List<ContactChooseItemData> list2) {
        return false;
    }

    @Override
    public boolean onChooseComplete(Activity activity, boolean z, boolean z2, List<ContactChooseItemData> list) {
        if (!z) {
            List arrayList = new ArrayList<>();
            // An empty list still reaches addScopeOwners, as a zero-length array.
            if (WwUtil.getSize(list) > 0) {
                for (ContactChooseItemData contactChooseItemData2 : list) {
                    // Each entry's getContactItem result is cast to IContactItem, and a different
                    // type would throw here.
                    arrayList.add((IContactItem) contactChooseItemData2.getContactItem());
                }
            }
            EnterpriseCustomerServerEditScopeRuleActivity.addScopeOwners(this.parent.parent.activity,
                    (IContactItem[]) arrayList.toArray(new IContactItem[WwUtil.getSize(arrayList)]));
        }
        return false;
    }
}
