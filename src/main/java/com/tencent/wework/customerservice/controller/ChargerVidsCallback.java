/*
 * Second step of deleting a department scope: takes the service-group charger ids and, if there
 * are any, loads those users so UserDeptCallback can compare their departments with the chain in
 * the ids field. With no chargers, the scope entry is deleted at once.
 */
package com.tencent.wework.customerservice.controller;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback;

import java.util.Set;

import unnamed.UserManagerProvider;
import unnamed.Logger3;

class ChargerVidsCallback implements ICommonLongArrayCallback {
    /**
     * Holds the scope department's id plus its child department ids, built by
     * ChildDepartScopeCallback and read later by UserDeptCallback.
     */
    final Set<Long> ids;
    final ChildDepartScopeCallback childDepart;

    public ChargerVidsCallback(ChildDepartScopeCallback childDepart, Set<Long> ids) {
        this.childDepart = childDepart;
        this.ids = ids;
    }

    @Override
    public void onResult(final int errCode, final String msg, final long groupChatId, final long[] ids) {
        Logger3.log("EnterpriseCustomerServerManageFragment", "checkIfScopeOwnerDelete()-->requestGroupOwner()-->onResult:", errCode, msg, groupChatId, WwUtil.arrayToString(ids), WwUtil.contains(ids, childDepart.contact.getId()));

        // Here ids is the callback parameter (the charger ids), which hides the department-chain
        // field of the same name.
        if (!WwUtil.isEmpty(ids)) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(ids, new UserSceneType(4, 0L), new UserDeptCallback(this));
        } else {
            //没有负责人，直接删除
            EnterpriseCustomerServerManageFragment.getScopeManager(childDepart.fragment).delete(WwUtil.singletonList(childDepart.contact));
        }
    }
}
