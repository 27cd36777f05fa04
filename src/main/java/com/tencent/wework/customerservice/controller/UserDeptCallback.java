/*
 * Final step of deleting a department scope. It takes the charger users, gathers every department
 * each one belongs to, and intersects those with the department-and-children chain held by
 * ChargerVidsCallback. A non-empty overlap means a charger sits inside the department being
 * removed, so a confirm dialog is shown, with its own message for education-industry corps. With
 * no overlap, or no users returned, the entry is deleted at once.
 */
package com.tencent.wework.customerservice.controller;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.util.HashSet;
import java.util.Set;

import unnamed.BaseStringUtil;
import unnamed.Logger3;
import unnamed.StringRes8;
import unnamed.EnterpriseMgrProvider;

class UserDeptCallback implements IGetUserByIdCallback {
    final ChargerVidsCallback chargerVids;

    public UserDeptCallback(ChargerVidsCallback chargerVids) {
        this.chargerVids = chargerVids;
    }

    @Override
    public void onResult(int result, User[] users) {
        Logger3.log("EnterpriseCustomerServerManageFragment", "updateUsers errorCode", result, "user size", WwUtil.getLength(users));

        // This set collects the union of department ids across all returned users, with duplicates
        // merged.
        Set<Long> userParentDepartments = new HashSet<>();

        if (!WwUtil.isNullOrEmpty(users)) {
            //逐人收集所在部门
            for (User user : users) {
                final WwUser.UserDepartmentInfo[] userDeptInfoList = user.getInfo().userDeptInfoList;
                if (!WwUtil.isNullOrEmpty(userDeptInfoList)) {
                    for (WwUser.UserDepartmentInfo userDeptInfo : userDeptInfoList) {
                        userParentDepartments.add(userDeptInfo.partyid);
                    }
                }
            }

            //检查下有没有交集
            final Set<Long> sharedDepartments = new HashSet<>();

            // The chain is copied first so retainAll leaves chargerVids.ids unchanged. With chain
            // {10, 11, 12}, user departments {12, 30} leave {12} and a dialog is shown, while {30}
            // leaves an empty set and the entry is deleted.
            sharedDepartments.addAll(chargerVids.ids);
            sharedDepartments.retainAll(userParentDepartments);

            if (WwUtil.getSize(sharedDepartments) > 0) {
                //存在交集，弹窗确认删除

                String initialDeleteConfirmMessage = BaseStringUtil.getString(StringRes8.delete_department_owner_scope_tip);

                // For education-industry corps, the education message replaces the default one.
                if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                    //教育行业
                    initialDeleteConfirmMessage = WwUtil.getString(StringRes8.delete_department_owner_scope_tip_edu);
                }

                EnterpriseCustomerServerManageFragment.showConfirmDialogFor(chargerVids.childDepart.fragment, chargerVids.childDepart.contact, initialDeleteConfirmMessage);
                // Returning here keeps the entry from being deleted before the user confirms.
                return;
            }

            //没有交集，直接删除
            EnterpriseCustomerServerManageFragment.getScopeManager(chargerVids.childDepart.fragment).delete(WwUtil.singletonList(chargerVids.childDepart.contact));
        } else {
            //没有用户，直接删除
            EnterpriseCustomerServerManageFragment.getScopeManager(chargerVids.childDepart.fragment).delete(WwUtil.singletonList(chargerVids.childDepart.contact));
        }
    }
}
