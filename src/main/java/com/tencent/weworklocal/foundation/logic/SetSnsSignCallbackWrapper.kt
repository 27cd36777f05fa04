/*
 * Each onResult call invokes the wrapped function once. Unlike the cover wrapper, the message here
 * is a non-null String, so the function's type must match that.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.Wxtimeline

/**
 * 将 kotlin 中的函数包装为 java 中的 SAM
 */
class SetSnsSignCallbackWrapper(private val function: Function3<Int, String, Wxtimeline.SetSnsSignRsp?, Unit>) : com.tencent.wework.foundation.logic.WxTimelineService.SetSnsSignCallback {
    override fun onResult(code: Int, message: String, data: Wxtimeline.SetSnsSignRsp?) {
        function.invoke(code, message, data)
    }
}
