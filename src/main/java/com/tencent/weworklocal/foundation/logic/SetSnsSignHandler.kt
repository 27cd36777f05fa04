/*
 * Exposes a local SetSnsSignCallback as a three-argument function. Each invoke forwards code,
 * non-null message and response unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.Wxtimeline

/**
 * 签名回调
 */
class SetSnsSignHandler(private val callback: WxTimelineService.SetSnsSignCallback) : Function3<Int, String, Wxtimeline.SetSnsSignRsp?, Unit> {
    override fun invoke(code: Int, message: String, data: Wxtimeline.SetSnsSignRsp?) {
        callback.onResult(code, message, data)
    }
}
