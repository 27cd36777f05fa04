/*
 * Member-selection fragment that narrows the base fragment's selectable items further, using the
 * host activity's shouldFilterItem when the host is a DistributionServiceMemberSelectListActivity.
 * It also holds a selection mode and a set of selected user ids, and passes both on to clones made
 * by cloneFragment.
 */
package com.tencent.wework.contact.controller;

import android.annotation.SuppressLint;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.model.ContactItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The lint suppression covers this fragment having a constructor that takes arguments.
 */
@SuppressLint("ValidFragment")
public class CustomerRuleMemberSelectFragment extends CommonSelectFragment {

    /**
     * Public and replaced by reference through setSelectedUserIds, so the set may be shared with
     * other fragments.
     */
    public Set<Long> selectedUserIds = new HashSet<>();
    public int selectionMode;

    /**
     * Leaves selectionMode at 0 and the selected set empty.
     */
    public CustomerRuleMemberSelectFragment() {
    }

    @Override
    public List<ContactItem> filterSelectableItems(List<ContactItem> list) {
        List<ContactItem> returnList = new ArrayList<>();
        List<ContactItem> filterList = super.filterSelectableItems(list);
        if (WwUtil.sizeOf(filterList) > 0) {
            for (ContactItem item : filterList) {
                if (activity instanceof DistributionServiceMemberSelectListActivity) {
                    if (!((DistributionServiceMemberSelectListActivity) activity).shouldFilterItem(item)) {
                        returnList.add(item);
                    }
                }
            }
        }


        return returnList;
    }

    public CustomerRuleMemberSelectFragment(SuperActivity r, CommonSelectFragment_CommonSelectParams param, int selectionMode) {
        super(r, param);
        this.selectionMode = selectionMode;
    }

    @Override
    public CommonSelectFragment cloneFragment() {
        CustomerRuleMemberSelectFragment fragment = new CustomerRuleMemberSelectFragment(activity, params, selectionMode);
        // The clone gets the same Set instance, not a copy, so selections made through either
        // fragment are seen by both.
        fragment.setSelectedUserIds(selectedUserIds);
        return fragment;
    }

    public void setSelectedUserIds(Set<Long> selectedUserIds) {
        this.selectedUserIds = selectedUserIds;
    }
}
