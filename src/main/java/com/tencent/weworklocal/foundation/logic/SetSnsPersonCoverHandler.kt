/*
 * Exposes a local SetSnsCoverCallback as a three-argument Kotlin function, for example for
 * SetSnsCoverCallbackWrapper. Invoking it forwards all arguments unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.Wxtimeline

/**
 * 设置个人背景的回调
 */
class SetSnsPersonCoverHandler(private val callback: WxTimelineService.SetSnsCoverCallback) : Function3<Int, String?, Wxtimeline.SetSnsCoverPersonRsp?, Unit> {
    override fun invoke(code: Int, message: String?, data: Wxtimeline.SetSnsCoverPersonRsp?) {
        callback.onResult(code, message, data)
    }
}
