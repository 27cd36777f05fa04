/*
 * Each onResult call invokes the wrapped function once with the same arguments. Wrapping a
 * SetSnsPersonCoverHandler here lets a wework cover result reach a local SetSnsCoverCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.Wxtimeline

/**
 * 一个包装类，用于将 kotlin 的函数包装为 java 中的 SAM
 */
class SetSnsCoverCallbackWrapper(private val function: Function3<Int, String?, Wxtimeline.SetSnsCoverPersonRsp?, Unit>) : com.tencent.wework.foundation.logic.WxTimelineService.SetSnsCoverCallback {
    override fun onResult(code: Int, message: String?, data: Wxtimeline.SetSnsCoverPersonRsp?) {
        function.invoke(code, message, data)
    }
}
