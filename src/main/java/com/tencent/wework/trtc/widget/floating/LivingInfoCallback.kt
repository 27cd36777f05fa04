/*
 * Single shared callback for the end-of-live request made in onLiveStop; it only logs the outcome.
 */
package com.tencent.wework.trtc.widget.floating

import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import unnamed.Logger3

private const val TAG = "FloatLiveView"

object LivingInfoCallback : GroupLiveService.IGetNativeLivingInfoRspCallback {
    override fun onResult(
        statusCode: Int,
        method: String?,
        rsp: GroupliveCgi.GetNativeLivingInfoRsp?
    ) {
        // The response body is ignored; only the status code and method are logged.
        Logger3.log(TAG, "onDestroy()->MarkEndAndGetLiveStat->onResult:", statusCode, method)
    }
}
