/*
 * Forwards a group timeline re-creation result from the wework callback to the local one. Code,
 * message and the MyDispatchDataL payload pass through without any conversion.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IGetMyDispatchDataLCallback
import com.tencent.wework.foundation.model.pb.WxtimelineModel

class ReCreateOneGroupTimelineCallbackAdapter(private val callback: com.tencent.weworklocal.foundation.callback.IGetMyDispatchDataLCallback) : IGetMyDispatchDataLCallback {
    override fun onResult(code: Int, message: String?, data: WxtimelineModel.MyDispatchDataL?) {
        callback.onResult(code, message, data)
    }
}
