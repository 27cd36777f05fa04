/*
 * Handles the server's answer to a card data report from MessageListBaseFunViewCardView.refresh.
 * When the report succeeds with non-empty card data, it stores that data in the row's current card
 * data and updates the message through ConversationService.
 */
package com.tencent.wework.msg.views

import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataAndMessageCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.wxfun.json.JSONObject
import unnamed.Logger

class ReportCallback<T>(jsonObject: JSONObject,private val  view: MessageListBaseFunViewCardView<*>) : ICommonPbParsedDataAndMessageCallback<WwOpenapi.FunViewDataResponse> {

    private fun handleReportResponse(errorCode: Int, errorMsg: String?, response: WwOpenapi.FunViewDataResponse?, msg: Message?) {
        Logger.info(view.logTag, "reportFunViewData ", errorCode, errorMsg)
        val cardData = response?.cardData
        // Errors and empty card data are only logged.
        if (errorCode == 0 && cardData != null && cardData.isNotEmpty()) {
            // The card data changed is the one the row holds when the answer arrives, found
            // through getFunViewData; with none, nothing is updated.
            val data = view.getFunViewData(view.messageItem) ?: return
            val str = String(cardData, Charsets.UTF_8)
            // The bytes are decoded as UTF-8 and compared with the current data, so an answer
            // equal to data.data causes no message update.
            if (str != data.data) {
                data.data = str
                ConversationService.getService().UpdateFunViewMessage(msg, data)
                Logger.info(view.logTag, "refresh UpdateFunViewMessage")
            }
        }
    }

    override fun onResult(errorCode: Int, errorMsg: String?, reponse: WwOpenapi.FunViewDataResponse?, msg: Message?) {
        handleReportResponse(errorCode, errorMsg, reponse, msg)
    }
}
