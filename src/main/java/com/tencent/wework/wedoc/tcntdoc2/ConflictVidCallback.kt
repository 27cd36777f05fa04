/*
 * Turns a returned user lookup into an error toast that names the first user and the given type
 * text.
 */
package com.tencent.wework.wedoc.tcntdoc2

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.ToastUtil2

class ConflictVidCallback(private val items: Array<QyDiskProto.ShareAuthItem>?, private val typeStr: String) : IGetUserByIdCallback {
    override fun onResult(code: Int, users: Array<out User>?) {
        // Nothing is shown for a null or empty users array, regardless of code.
        if (!users.isNullOrEmpty()) {
            // Only a non-null items array of exactly one element gets the one-failed string;
            // otherwise the multiple-failed string is used, still with users[0] alone.
            ToastUtil2.show(if (items != null && items.size == 1) WwUtil.formatString(R.string.permission_mgr_add_member_one_failed,
                    users[0].displayName, typeStr)
            else WwUtil.formatString(R.string.permission_mgr_add_member_multiple_failed,
                    users[0].displayName, typeStr), R.drawable.tcnt_doc_error)
        }
    }
}
