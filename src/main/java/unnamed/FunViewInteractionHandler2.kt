/*
 * Turns a confirm interaction on a message card into a fun view data report. isValidInteraction
 * accepts only interactions with a positive cmd_id that the parent class also accepts.
 * sendInteractionEvent then builds a FunViewDataRequest from the interaction and the message,
 * sends it through ConversationService, and reports the outcome as a toast and to the interaction
 * callback.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.business.interaction.IInteractionDataHelper
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.view.BaseFunView

/**
 * 处理携带 cmd_id 的确认交互，上报 fun view data，并补报【InputJson】、【CardInfoData】。
 */
class FunViewInteractionHandler2 : ConfirmInteractionHandler() {
    override fun isValidInteraction(interaction: JSONObject): Boolean {
        //适用于所有携带 cmd_id 的交互
        return interaction.optLong("cmd_id") > 0 && super.isValidInteraction(interaction)
    }

    override fun sendInteractionEvent(
        helper: IInteractionDataHelper?,
        interaction: JSONObject,
        funView: BaseFunView?,
        originalParams: FunViewBusinessParams?,
        callback: IInteractionCallback?
    ) {
        // Returns without calling callback when the helper is null or its item is not a Message.
        val msg = helper?.interactionMessageItem as? Message ?: return
        val cmdId = interaction.optInt("cmd_id")
        val data = interaction.optString("data")
        // A missing or non-positive cmd_id, or empty data, also ends the call with no report and
        // no callback.
        if (cmdId <= 0 || data.isNullOrEmpty()) return

        val request = WwOpenapi.FunViewDataRequest()
        request.data = data
        // Each message field falls back to 0 when info or that field is null.
        request.messageId = msg.info?.remoteId ?: 0
        request.senderId = msg.info?.sender ?: 0
        request.seq = msg.info?.seq ?: 0
        request.interactionType = interaction.optInt("type")

        // An empty JSON object is sent when getInputJson yields null.
        request.inputJson = getInputJson(funView) ?: "{}"
        // cardInfoData stays null when originalParams is null.
        request.cardInfoData = originalParams?.cardInfoData

        ConversationService.getService().reportFunViewData(msg, cmdId, request, object : ICommonPbParsedDataCallback<WwOpenapi.FunViewDataResponse> {
            override fun onResult(errCode: Int, errMsg: String?, data: WwOpenapi.FunViewDataResponse?) {
                val response = data
                // On failure a toast shows errMsg only if it is non-empty; on success
                // shouldShowSuccessToast decides whether a success toast appears.
                if (errCode != 0) {
                    if (!StringUtil2.isEmpty(errMsg)) {
                        ToastUtil2.showToast(errMsg, 0)
                    }
                } else if (shouldShowSuccessToast()) {
                    ToastUtil2.showSuccessToast(getSuccessText())
                }
                // callback receives the code and message on both paths, after any toast.
                callback?.onInteractionHandleResult(errCode, errMsg)
            }
        })
    }
}
