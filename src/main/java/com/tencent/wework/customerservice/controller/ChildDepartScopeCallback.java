/*
 * First callback when a department scope is deleted. It gathers the department and its child
 * department ids into one set, then requests the service-group charger ids and passes that set on
 * to ChargerVidsCallback. fragment and contact are kept so the later steps can reach the scope
 * manager and the entry being removed.
 */
package com.tencent.wework.customerservice.controller;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import java.util.HashSet;
import java.util.Set;

import unnamed.ContactInfo;
import unnamed.Logger3;

class ChildDepartScopeCallback implements ICommonLongArrayCallback {

    final EnterpriseCustomerServerManageFragment fragment;
    final ContactInfo contact;

    public ChildDepartScopeCallback(EnterpriseCustomerServerManageFragment fragment, ContactInfo contact) {
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override
    public void onResult(int errCode, String msg, long grpid, long[] deptids) {
        Logger3.log("EnterpriseCustomerServerManageFragment", "checkIfScopeOwnerDelete()-->GetChildrenDepartsIdChain()-->onResult:", errCode, msg, WwUtil.arrayToString(deptids), WwUtil.contains(deptids, contact.getId()));

        // The department's own id always goes in, so the set is never empty even when no child ids
        // arrive. The HashSet drops duplicates: id 10 with children [11, 12, 11] gives {10, 11,
        // 12}.
        final Set<Long> scopeDepartideChain = new HashSet<>();
        scopeDepartideChain.add(contact.getId());
        if (deptids != null && deptids.length > 0) {
            for (long sub : deptids) {
                scopeDepartideChain.add(sub);
            }
        }

        CustomerServiceToolService.getService().GetServiceGroupChargerVids(new ChargerVidsCallback(this, scopeDepartideChain));
    }
}
