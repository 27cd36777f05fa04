/*
 * Receives a notify scope response and shows a short toast: any nonzero error code gives the
 * set-failed text and zero gives the set-success text. The error message and response body are not
 * read, so server details never reach the user.
 */
package com.tencent.wework.office.menu

import android.widget.Toast
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import unnamed.ToastUtil2

object NotifyScopeCallback : TcntDocService2.ISetNotifyScopeRspCallback {
    override fun onResult(errorCode: Int, errorMsg: String?, rsp: Tcntdoc.SetNotifyScopeRsp?) {
        if (errorCode != 0) {
            ToastUtil2.showWithDuration(
                WwUtil.getString(R.string.common_set_failed),
                Toast.LENGTH_SHORT
            )
        } else {
            ToastUtil2.showWithDuration(
                WwUtil.getString(R.string.common_set_success),
                Toast.LENGTH_SHORT
            )
        }
    }
}
