/*
 * Adapts the local busy-info callback into a three-argument Kotlin function, so it can be passed
 * wherever a (code, message, response) lambda is expected.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class ModifyCRMTransWxkfBusyInfoForwarder(private val callback: CustomerServiceToolService.ModifyCRMTransWxkfBusyInfoCallback) :
    Function3<Int, String?, CustomerCgi.ModCrmTransWxKfBusyInfoRsp?, Unit> {

    override fun invoke(errorCode: Int, errorMsg: String?, data: CustomerCgi.ModCrmTransWxKfBusyInfoRsp?) {
        callback.onResult(errorCode, errorMsg, data)
    }
}
