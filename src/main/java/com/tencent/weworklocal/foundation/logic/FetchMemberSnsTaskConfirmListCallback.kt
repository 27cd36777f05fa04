/*
 * Forwards the member SNS task confirm list from the wework callback to the weworklocal one. The
 * error code, member list and message pass through unchanged, including a null list, and no vids
 * are converted.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IFetchMemberSnsTaskConfirmListCallback
import com.tencent.wework.foundation.model.pb.Wxtimeline

class FetchMemberSnsTaskConfirmListCallback(private val callback: com.tencent.weworklocal.foundation.callback.IFetchMemberSnsTaskConfirmListCallback) :
    IFetchMemberSnsTaskConfirmListCallback {
    override fun onResult(
        errCode: Int,
        rsp: MutableList<Wxtimeline.MemberInfo>?,
        errMsg: String?
    ) {
        callback.onResult(errCode, rsp, errMsg)
    }

}
