/*
 * Creates one timeline post through the SaaS service after rewriting the group-send data to SaaS
 * vids, then relays the service result to the local callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonPbDataCallback
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.weworklocal.foundation.utils.VidConverter

class CreateOneTimelineAction(private val service: WxTimelineService,
                              private val snsParam: WxtimelineModel.PostSnsParam,
                              private val callBack: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback) {

    suspend operator fun invoke() {
        // The assignment changes the caller's snsParam, so after invoke that same object holds
        // SaaS vids rather than local ones.
        snsParam.groupSend =  VidConverter.convertVidToSaasForGroupSendData(snsParam.groupSend)
        // The result comes back only through this anonymous callback, never as a return value of
        // invoke.
        service.saasService.CreateOneTimeline(snsParam, object : ICommonPbDataCallback {
            override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
                callBack.onResult(errCode, errMsg, data)
            }
        })
    }
}
