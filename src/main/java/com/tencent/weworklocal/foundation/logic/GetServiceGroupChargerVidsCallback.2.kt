package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonLongArrayCallback

class GetServiceGroupChargerVidsCallback(val service: WxTimelineService,
                                         val callback: com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback) : ICommonLongArrayCallback {
    override fun onResult(errCode: Int, errMsg: String?, value: Long, vids: LongArray?) {
        // All four values are wrapped in a body launched on the service, not handled inline.
        service.launch(GetServiceGroupChargerVidsBody(this, vids, errCode, errMsg, value))
    }
}
