/*
 * Sends microphone-control requests for a live session and returns their results on the main
 * thread. Each helper fills a ControlMICReq with the member's id, type and SDK user id, plus a
 * live id and an op code. It then calls controlMIC, which forwards the request to the
 * GroupLiveService singleton. The service's reply is logged and relaunched on Dispatchers.Main in
 * this view model's scope before it reaches the caller's callback. getInstance returns the
 * instance scoped to the given activity, so callers in the same activity share it.
 */
package com.tencent.wework.trtc.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.mvvm.ScopeViewModel
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi.ControlMICReq
import com.tencent.wework.foundation.model.pb.GroupliveCgi.ControlMICRsp
import com.tencent.wework.foundation.model.pb.GroupliveCgi.MICMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.Logger
import unnamed.LiveVideoEngine

/**
 * 连麦相关的ViewModel
 */
class LinkMicViewModel :ScopeViewModel() {
    /**
     * A null callback still sends the request; the result is then only logged.
     */
    fun controlMIC(controlMICReq: ControlMICReq,
                    callback: GroupLiveService.IControlMICRspCallback?) {
        Logger.log("LinkMicViewModel","ControlMIC->onResult: " , controlMICReq)
        val liveSvr: GroupLiveService = GroupLiveService.getGroupLiveService()
        // Wraps the caller's callback so the service never calls it directly. All four result
        // values pass through unchanged, including a null response.
        liveSvr.ControlMIC(controlMICReq,object : GroupLiveService.IControlMICRspCallback{
            override fun onResult(errorCode: Int, serverCode: Int, errorMsg: String?, response: ControlMICRsp?) {
                Logger.log("LinkMicViewModel", "ControlMIC->onResult: ", errorCode, serverCode, errorMsg)
                // 回到主线程再回调，作用域已取消时不再回调
                launch(Dispatchers.Main) {
                    if (isActive) {
                        callback?.onResult(errorCode, serverCode, errorMsg, response)
                    }
                }
            }

        })
    }

    /**
     * Unlike the other helpers, this one takes the live id from the current LiveVideoEngine
     * instance rather than from a parameter, and sends op as given.
     */
    fun controlMICByOp(micMember:MICMember,op: Int, callback: GroupLiveService.IControlMICRspCallback?){
        val req = ControlMICReq()
        req.id = micMember.id
        req.type = micMember.type
        req.livingId = LiveVideoEngine.getInstance().getLivingId()
        req.op = op
        req.sdkUserid = micMember.sdkUserid
        controlMIC(req,callback)
    }

    fun cancelMic( micMember: MICMember,livingId: Long, callback: GroupLiveService.IControlMICRspCallback?){
        val controlMICReq = ControlMICReq()
        controlMICReq.id = micMember.id
        controlMICReq.type = micMember.type
        controlMICReq.livingId = livingId
        // cancelMic sends op 3; lockMic, inviteMic and releaseMic differ only in sending 4, 1 and
        // 5.
        controlMICReq.op = 3
        controlMICReq.sdkUserid = micMember.sdkUserid
        controlMIC(controlMICReq,callback)
    }

    fun lockMic(micMember: MICMember,livingId: Long,callback: GroupLiveService.IControlMICRspCallback?){
        val controlMICReq = ControlMICReq()
        controlMICReq.id = micMember.id
        controlMICReq.type = micMember.type
        controlMICReq.livingId = livingId
        controlMICReq.op = 4
        controlMICReq.sdkUserid = micMember.sdkUserid
        controlMIC(controlMICReq, callback)
    }

    fun inviteMic(micMember: MICMember,livingId: Long,callback: GroupLiveService.IControlMICRspCallback?){
        val controlMICReq = ControlMICReq()
        controlMICReq.id = micMember.id
        controlMICReq.type = micMember.type
        controlMICReq.livingId = livingId
        controlMICReq.op = 1
        controlMICReq.sdkUserid = micMember.sdkUserid
        controlMIC(controlMICReq,callback)
    }

    fun releaseMic(micMember: MICMember,livingId: Long,callback: GroupLiveService.IControlMICRspCallback?){
        val controlMICReq = ControlMICReq()
        controlMICReq.id = micMember.id
        controlMICReq.type = micMember.type
        controlMICReq.livingId = livingId
        controlMICReq.op = 5
        controlMICReq.sdkUserid = micMember.sdkUserid
        controlMIC(controlMICReq, callback)
    }

    companion object {
        @JvmStatic
        fun getInstance(activity: FragmentActivity): LinkMicViewModel {
            return ViewModelProviders.of(activity).get(LinkMicViewModel::class.java)
        }
    }
}
