/*
 * Lets a three-argument Kotlin function stand in for a remind-member-to-transfer callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class RemindMemberToTransferCallbackAdapter(private val callback: CustomerServiceToolService.RemindMemberToTransferCallback) : Function3<Int, String?, CustomerCgi.RemindMemberToTransferRsp?, Unit> {

    /**
     * A null message or response is passed on as given.
     */
    override fun invoke(code: Int, msg: String?, rsp: CustomerCgi.RemindMemberToTransferRsp?) {
        callback.onResult(code, msg, rsp)
    }
}
