/*
 * Shows an error toast once a department lookup returns, naming the first department by its
 * display name together with the given type text.
 */
package com.tencent.wework.wedoc.tcntdoc2

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.model.Department
import unnamed.ToastUtil2
import unnamed.UserManagerProvider

class ConflictPartyCallback(private val items: Array<QyDiskProto.ShareAuthItem>?, private val typeStr: String) : IGetChildDepartmentsCallback {
    override fun onResult(code: Int, departments: Array<out Department>?) {
        // A null or empty departments array shows nothing, whatever code is.
        if (!departments.isNullOrEmpty()) {
            // One item uses the member one-failed string and every other case uses the party
            // multiple-failed string, so a single department is worded like a member; only
            // departments[0] is named even when several come back.
            ToastUtil2.show(if (items != null && items.size == 1)
                WwUtil.formatString(R.string.permission_mgr_add_member_one_failed,
                        UserManagerProvider.getUserManager().getDepartmentDisplayName(departments[0]), typeStr)
            else
                WwUtil.formatString(R.string.permission_mgr_add_party_multiple_failed,
                        UserManagerProvider.getUserManager().getDepartmentDisplayName(departments[0]), typeStr), R.drawable.tcnt_doc_error)
        }
    }
}
