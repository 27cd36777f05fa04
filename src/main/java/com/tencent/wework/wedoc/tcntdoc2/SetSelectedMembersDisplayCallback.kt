/*
 * Fills the activity's member list from the selected departments and users, then updates the
 * member display. It runs in two stages. The department result arrives first and is appended with
 * kind 2. A second lookup then fetches all selected internal, WeChat and external users and
 * appends them with kind 1. After that the view is shown or hidden, and the activity may save.
 */
package com.tencent.wework.wedoc.tcntdoc2

import android.view.View
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.CommonMemberInfoView
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.model.Department
import unnamed.UserManagerProvider

class SetSelectedMembersDisplayCallback(private val activity: TcntDocPermissionMgrActivity, private val isFromSelectMemberPage: Boolean) : IGetChildDepartmentsCallback {

    override fun onResult(code: Int, departments: Array<out Department>?) {
        // Null departments add nothing; entries are appended to memberList, which is not cleared
        // here, so earlier entries stay.
        departments?.forEach {
            // Departments carry an empty avatar string.
            activity.memberList.add(TcntDocPermissionMgrActivity.TcntDocPermissionMemberInfo("", UserManagerProvider.getUserManager().getDepartmentDisplayName(it), 2))
        }
        // Departments are listed first, then internal, WeChat and external users
        UserManagerProvider.getUserManager().getUserByIdWithScene(activity.getIds(activity.mSelectedMembers) +
                activity.getIds(activity.mWxUsers) + activity.getIds(activity.mExternalUsers), 25,
                if(activity.mType == 0) activity.mDocId else "0") { _, users ->
            users?.forEach {
                // Users keep their avatar URL and use kind 1, unlike departments.
                activity.memberList.add(TcntDocPermissionMgrActivity.TcntDocPermissionMemberInfo(it.headUrl, it.displayName, 1))
            }

            // If no department and no user came back, the member view is hidden and the add row
            // becomes the last item, so its layout changes with the list.
            if (activity.memberList.isEmpty()) {
                activity.findViewById<CommonMemberInfoView>(R.id.member_info).visibility = View.GONE
                activity.findViewById<CommonItemView>(R.id.member_add).setIsLastItem(true)
            } else {
                activity.findViewById<CommonMemberInfoView>(R.id.member_info).visibility = View.VISIBLE
                activity.findViewById<CommonItemView>(R.id.member_add).setIsLastItem(false)
            }
            // The list is set and refreshed even when the view is hidden.
            activity.findViewById<CommonMemberInfoView>(R.id.member_info).setMembers(activity.memberList)
            activity.findViewById<CommonMemberInfoView>(R.id.member_info).refresh()

            if (isFromSelectMemberPage) {
                // Saving happens only after both lookups finish, so it sees the complete list.
                activity.save()
            }
        }
    }
}
