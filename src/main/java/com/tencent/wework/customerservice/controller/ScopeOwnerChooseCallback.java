package com.tencent.wework.customerservice.controller;

import android.app.Activity;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChooseResultListener;
import unnamed.CommonChooseCallback;
import unnamed.ContactChooseItemData2;

/**
 * Last step of the scope-owner flow. It turns the picker's result into contact items and hands
 * them to the edit-scope activity, reached two levels up the callback chain.
 */
public class ScopeOwnerChooseCallback extends CommonChooseCallback<ContactChooseItemData2> {

    public final ScopeOwnerSuperAdminCallback parent;

    public ScopeOwnerChooseCallback(ScopeOwnerSuperAdminCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClicked(ContactChooseItemData2 contactChooseItemData2, List<ContactChooseItemData2> list, List<ContactChooseItemData2> list2, int i2, ChooseResultListener<ContactChooseItemData2> chooseResultListener) {
    }

    @Override
    public boolean onItemCheckChanged(Activity activity, ContactChooseItemData2 contactChooseItemData2, boolean z, List<ContactChooseItemData2> list, List<ContactChooseItemData2> list2) {
        return false;
    }

    @Override
    public boolean onChooseFinished(Activity activity, boolean z, boolean z2, List<ContactChooseItemData2> list) {
        // Only a false z forwards the chosen list; when z is true nothing is added. The method
        // always returns false.
        if (!z) {
            List arrayList = new ArrayList<>();
            // A null or empty list still calls addScopeOwners, with an empty array.
            if (WwUtil.getSize(list) > 0) {
                for (ContactChooseItemData2 contactChooseItemData2 : list) {
                    arrayList.add((IContactItem) contactChooseItemData2.getContactItem());
                }
            }
            EnterpriseCustomerServerEditScopeRuleActivity.addScopeOwners(this.parent.parent.activity,
                    (IContactItem[]) arrayList.toArray(new IContactItem[WwUtil.getSize(arrayList)]));
        }
        return false;
    }
}
