/*
 * Receives a collection result and shows a success toast or a generic failure toast, chosen by the
 * success flag alone; the error code, message and privacy flag are not read.
 */
package com.tencent.wework.office.menu

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback3
import unnamed.ToastUtil2

object FavoriteResultCallback : ICommonBooleanCallback3 {
    override fun onResult(errCode: Int, errMsg: String?, success: Boolean, isPrivacy: Boolean) {
        if (success) {
            ToastUtil2.show(WwUtil.getString(R.string.favorite_suc))
        } else {
            ToastUtil2.show(WwUtil.getString(R.string.favorite_fail_comm))
        }
    }
}
