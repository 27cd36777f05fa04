/*
 * Sends a fun-view interaction to the conversation service as an app-state report. handle accepts
 * only a JSONObject payload and passes it to reportInteraction, which builds a ReportAppEventReq
 * from the interaction fields plus optional extra data from the data helper, serializes it and
 * submits it with the helper's message item. When the service answers, each subclass decides
 * through shouldShowResultToast whether the user sees a success or failure toast, and the outcome
 * then goes to the caller's callback.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.business.interaction.IInteractionDataHelper
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.view.BaseFunView

abstract class BaseInteractionReporter : FunViewInteractionHandler {
    
    override fun handle(
        data: Any?,
        context: Context?,
        funView: BaseFunView?,
        businessParams: FunViewBusinessParams?,
        dataHelper: IInteractionDataHelper?,
        callback: IInteractionCallback?
    ) {
        // Payloads of any other type are dropped without calling the callback.
        if (data !is JSONObject) {
            return
        }
        reportInteraction(data, dataHelper, callback)
    }
    
    fun reportInteraction(
        data: JSONObject,
        dataHelper: IInteractionDataHelper?,
        callback: IInteractionCallback?
    ) {
        // Both keys are required; if either is missing nothing is sent and the callback is never
        // called.
        if (data.has("interaction_data") && data.has("interaction_type")) {
            val request = buildReportRequest(data, dataHelper)
            // The message item is passed only when the helper holds a Message; otherwise null is
            // sent.
            val msgItem = dataHelper?.interactionMessageItem as? Message
            
            ConversationEngine
                .getConversationService3()
                .ReportStateAppTask(MessageNano.toByteArray(request), msgItem, object : ICommonStringCallback {
                    override fun onResult(status: Int, error: String?) {
                        if (shouldShowResultToast()) {
                            if (status == 0) {
                                ToastUtil2.showToast(WwUtil.getString(StringRes.reportSucceeded), Toast.LENGTH_SHORT)
                            } else {
                                ToastUtil2.showToast(WwUtil.getString(StringRes.reportFailed), Toast.LENGTH_SHORT)
                            }
                        }
                        // The callback gets the raw status and error whether or not a toast was
                        // shown.
                        callback?.onInteractionHandleResult(status, error)
                    }
                })
        }
    }
    
    fun buildReportRequest(
        data: JSONObject,
        dataHelper: IInteractionDataHelper?
    ): WwOpenapi.ReportAppEventReq {
        val eventReq = WwOpenapi.ReportAppEventReq()
        eventReq.type = 25
        eventReq.sectionsEvent = WwOpenapi.SectionsEvent()
        
        // The request always carries exactly one interaction, built from the payload's type and
        // data fields.
        val interactions = ArrayList<WwOpenapi.SectionsEvent.Interaction>()
        val interaction = WwOpenapi.SectionsEvent.Interaction()
        interaction.interactionType = data.getInt("interaction_type")
        // The interaction data string is sent as its byte encoding, which Kotlin's toByteArray
        // produces as UTF-8 by default.
        interaction.interactionData = data.getString("interaction_data").toByteArray()
        interactions.add(interaction)
        
        eventReq.sectionsEvent.interactions = interactions.toTypedArray()
        // Extra data is attached only when it is a SectionsEvent.ExtendData; any other type is
        // ignored.
        dataHelper?.interactionExtraData?.let {
            if (it is WwOpenapi.SectionsEvent.ExtendData) {
                eventReq.sectionsEvent.extendData = it
            }
        }
        
        return eventReq
    }
    
    /**
     * Lets each subclass decide whether the report result is toasted; the callback runs either
     * way.
     */
    abstract fun shouldShowResultToast(): Boolean
}
