/*
 * Forwards one group timeline result from the SaaS callback to the local one. The error code,
 * message and single dispatch-data object are passed as received, including nulls.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IGetMyDispatchDataLCallback
import com.tencent.wework.foundation.model.pb.WxtimelineModel

class GetOneGroupTimelineFromDBCallback(val callback: com.tencent.weworklocal.foundation.callback.IGetMyDispatchDataLCallback) : IGetMyDispatchDataLCallback {
    override fun onResult(errCode: Int, groupTimelineErrMsg: String?, groupTimeline: WxtimelineModel.MyDispatchDataL?) {
        callback.onResult(errCode, groupTimelineErrMsg, groupTimeline)
    }
}
