/*
 * Handles a FunView interaction event. Only JSONObject events that pass isValidInteraction go on,
 * and only if interceptInteraction returns false. Such an event is then packed with ids from the
 * data helper's message into a ReportAppEventReq and sent through the conversation service. When
 * the service answers, a success toast or error toast may be shown, and then the result code and
 * string go to the optional callback. Subclasses change the flow by overriding the validation,
 * interception, input JSON, success text and success-toast hooks.
 */
package unnamed

import android.content.Context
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

/**
 * FunView交互事件处理接口
 *
 */
abstract class BaseInteractionHandler : FunViewInteractionHandler {

    override fun handle(
        event: Any?,
        context: Context?,
        rootDomNode: BaseFunView?,
        params: FunViewBusinessParams?,
        dataHelper: IInteractionDataHelper?,
        callback: IInteractionCallback?
    ) {
        // Events that are not JSONObjects, fail validation or are intercepted never reach the
        // callback.
        if (event is JSONObject) {
           logReportKey(event)
            if (isValidInteraction(event)) {
                // A true return means the subclass has handled the event itself, so nothing is
                // reported.
                if (!interceptInteraction(
                        context,
                        event,
                        dataHelper,
                        rootDomNode,
                        params,
                        callback
                    )
                ) {
                    sendInteractionEvent(dataHelper, event, rootDomNode, params, callback)
                }
            }
        }
    }

    /**
     * 读取上报字段
     */
    fun logReportKey(data: JSONObject) {
        val tempString = data.optString("report_key")
        data.optString("report_strid")
        if (tempString != null && tempString.isNotEmpty()) {
        }
    }

    /**
     * 查找rootview
     */
    fun findRootView(rootDomNode: BaseFunView): BaseFunView? {
        // Recursion climbs parentNode links and returns the topmost ancestor, because the
        // recursive call never returns null for a non-null node. For a chain A <- B <- C, a call
        // on C returns A. Recursion depth equals the node's depth in the tree.
        var rv = rootDomNode
        if (rootDomNode.parentNode != null) {
            val v1=findRootView(rootDomNode.parentNode!!)
            if(v1 !=null){
                rv=v1;
            }
        }
        return rv
    }

    /**
     * 交互校验
     */
    open fun isValidInteraction(interaction: JSONObject): Boolean {
        // Both rules must hold: {"type":3,"data":"x"} passes, while a type of 0 or an empty data
        // string is rejected.
        val type = interaction.optInt("type")
        val data = interaction.optString("data")
        return type > 0 && data != null && data.isNotEmpty()
    }

    /**
     * 拦截交互行为
     */
    open fun interceptInteraction(
        context: Context?,
        action: JSONObject,
        dataHelper: IInteractionDataHelper?,
        rootDomNode: BaseFunView?,
        params: FunViewBusinessParams?,
        callback: IInteractionCallback?
    ): Boolean {
        return false
    }

    /**
     * 发送交互事件
     */
    open fun sendInteractionEvent(
        dataHelper: IInteractionDataHelper?,
        interaction: JSONObject,
        rootDomNode: BaseFunView?,
        params: FunViewBusinessParams?,
        callback: IInteractionCallback?
    ) {
        val type = interaction.optInt("type")
        val data = interaction.optString("data")
        // Null when there is no helper or its item is not a Message, and then every id below falls
        // back to 0.
        val message = dataHelper?.interactionMessageItem as? Message
        val param = WwOpenapi.ReportAppEventReq().apply {
            this.type = 29
            // The sender id fills both appid here and senderid in the nested event.
            appid = message?.info?.sender ?: 0L
            interactionEvent = WwOpenapi.InteractionEvent().apply {
                this.type = type
                // Kotlin's toByteArray encodes the string as UTF-8.
                this.data = data.toByteArray()
                this.msgid = message?.info?.remoteId ?: 0L
                this.senderid = message?.info?.sender ?: 0L
                this.updateMsgRemoteId = message?.info?.extras?.updateMsgRemoteId ?: 0L
                this.seq = message?.info?.seq ?: 0L
                // The base getInputJson returns null, so by default an empty string is sent.
                this.inputJson = getInputJson(rootDomNode) ?: ""
                this.roomid = params?.roomId ?: 0L
            }
        }
        ConversationEngine.getConversationService3().ReportStateAppTask1(MessageNano.toByteArray(param), message,
            object :ICommonStringCallback{
                override fun onResult(
                    resultCode: Int,
                    resultString: String?
                ) {
                    // A result code of 0 means success. The success toast appears only if a
                    // subclass enables it, and an error toast appears only when the result string
                    // is non-empty. The callback is told in both cases, after any toast.
                    if(resultCode ==0){
                        if(shouldShowSuccessToast()){
                            ToastUtil2.showToast(getSuccessText());
                        }
                    }else{
                        if(!StringUtil.isEmpty(resultString)){
                            ToastUtil2.showErrorToast(resultString, 0)
                        }
                    }
                    callback?.onInteractionHandleResult(resultCode, resultString)
                }
            })
    }

    /**
     * 获取input_json字段
     */
    open fun getInputJson(rootDomNode: BaseFunView?): String? {
        return null
    }

    /**
     * 点击完的成功提示文案
     */
    open fun getSuccessText(): String {
        return WwUtil.getString(ResourceIds11.common_success)
    }

    /**
     * 是否显示点击后的提示
     */
    open fun shouldShowSuccessToast(): Boolean {
        // False here, so the base handler shows no success toast.
        return false
    }
}
