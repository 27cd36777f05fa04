/*
 * Shows a chat message as a card whose layout comes from a template, either raw bytes or a URI,
 * drawn by the FunView engine, and handles refresh actions coming back from the card. bindData
 * calls bindFunViewMessage. That method picks the template source, builds the tree params from the
 * message's data, binding and business info, and calls bindCardParams to create or update the
 * shared funViewHelper. It then hands the tree to the engine view and shows it. Refresh actions
 * are reported to the conversation service. Local messages only log the result, while other
 * messages write new card data back into the stored message when it differs.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wework.msg.controller.funview.FunViewDataAnalysis
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.FunViewEngineCardMessageItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataAndMessageCallback
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.wxfun.api.ITreeRefreshListener
import com.tencent.wxfun.business.EmptyInfo
import com.tencent.wxfun.business.FVBusinessInfo
import com.tencent.wxfun.business.interaction.IInteractionDataHelper
import com.tencent.wxfun.business.provider.RobotTemplateFileDSLTreeParams
import com.tencent.wxfun.impl.android.FunView
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.monitor.VLog
import com.tencent.wxfun.platform.FunViewConfig
import com.tencent.wxfun.platform.view.BaseFunView
import com.tencent.wxfun.provider.template.TemplateFile
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus
import unnamed.BaseDialogUtil
import unnamed.DrawableRes2
import unnamed.FunViewCallback
import unnamed.FunViewListener
import unnamed.Logger7
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.ViewIds4

/**
 * The view plays three roles: it supplies interaction data (the message), it receives tree refresh
 * actions through refresh, and it receives engine events through onFunViewEvent. The helper built
 * in bindCardParams gets this view twice, once as each callback.
 */
class MessageListFunViewEngineCardItemView(
    context: Context
) : MessageListCommonItemView<FunViewEngineCardMessageItem>(context), IInteractionDataHelper, ITreeRefreshListener, FunViewCallback {

    private val viewEngine: FunView by lazy { findViewById<FunView>(ViewIds4.funViewEngine) }
    private val viewRoot: FrameLayout by lazy {
        findViewById<FrameLayout>(MessageListBaseItemView.ResourceIds.funViewRoot)
    }
    /**
     * Created by the first bindCardParams call and kept after that. Later binds only swap its
     * params, so the tree listener attached to viewEngine stays the same object across rebinds.
     */
    var funViewHelper: FunViewListener?= null
    /**
     * Main-thread scope with a supervisor job, tagged with the class name so its coroutines are
     * identifiable.
     */
    val coroutineScope = MainScope() + CoroutineName("MessageListFunViewEngineCardItemView")

    override fun onViewRecycled() {
        val item = messageItem
        if (item is FunViewEngineCardMessageItem && item.messageEntity != null) {
        }
    }

    override fun getLayoutId(): Int {
        return MessageListBaseItemView.ResourceIds.funViewEngineCard
    }

    /**
     * Chooses the notification fields from the mute state. For example, a muted conversation with
     * remote id 42 yields FunViewBusinessParams(senderId, 0, 42, 0, 0, 0, remoteId, cardInfoData).
     * An unmuted one yields 0 in place of 42 and 1 in place of the first 0.
     */
    fun bindCardParams(f: MessageItem<*>?, info: WwRichmessage.FunViewData) {
        val item = f
        // The !! throws when f is null. bindFunViewMessage only calls this after checking that the
        // item is a card item.
        val isMuted = ConversationEngine.getInstance().isConversationMuted2(item!!.conversationId)
        val applet: Long
        val showNotification: Int
        if (isMuted) {
            applet = item.remoteConversationId
            showNotification = 0
        } else {
            applet = 0
            showNotification = 1
        }
        val param = FunViewBusinessParams(item.senderId, showNotification, applet, 0, 0, 0, item.remoteId, info.cardInfoData)
        if (funViewHelper == null) {
            funViewHelper = FunViewListener(context, param, null, this, this)
        } else {
            funViewHelper?.setParams(param)
        }
    }

     override fun getContentLayoutId(): Int {
        return ResourceIds6.funViewEngineCard
    }

    /**
     * False for any other item type, including a null item.
     */
    fun isLocalCardMessage(): Boolean {
        return (messageItem is FunViewEngineCardMessageItem) && (
                (messageItem as FunViewEngineCardMessageItem).isLocalMessage())
    }

    /**
     * A null or non-card item hides the engine view and returns early. The order matters: config
     * first, then the template, then the params and helper, and only then the bind and the VISIBLE
     * state.
     */
    fun bindFunViewMessage(f: MessageItem<*>?) {
        if (f !is FunViewEngineCardMessageItem) {
            viewEngine.visibility = View.GONE
            return
        }
        // The current theme mode is pushed into the engine config on every bind, before the tree
        // is built, so a theme change takes effect on the next bind.
        FunViewConfig.setConfig(2, WwUtil.getThemeMode())

        val item = f as FunViewEngineCardMessageItem
        // A missing entity or missing fields become empty strings, so the logs and the tree params
        // never receive null.
        val data = item.messageEntity?.data ?: ""
        val dataBinding = item.messageEntity?.dataBinding ?: ""
        VLog.i("FunViewCard messageType=${item.contentType}, " +
                "template=${item.messageEntity?.templateUrl}, " +
                "byteSize=${item.messageEntity?.templateContent?.size}, " +
                "height=${item.messageEntity?.height}")
        VLog.i("FunViewCard data=${data}")
        VLog.i("FunViewCard data_binding=${dataBinding} \n\n")

        val templateFile :TemplateFile?
        //如果templateContent不为空，使用字节模板
        //如果templateUrl不为空，使用uri模板
        if (item.messageEntity?.templateContent?.isNotEmpty() == true) {
            templateFile = TemplateFile(item.messageEntity?.templateContent ?: ByteArray(0))
            }else if (item.messageEntity?.templateUrl?.isNotEmpty() == true) {
                // A URI template also carries the expected size and md5 from verifyInfo. A missing
                // verifyInfo gives size 0 and a null md5.
                templateFile = TemplateFile(item.messageEntity?.templateUrl ?: "",
                    item.messageEntity?.verifyInfo?.templateSize ?: 0,
                    item.messageEntity?.verifyInfo?.md5)
                }else {
                templateFile = null
            }

        // With neither bytes nor a URL, the card stays hidden, and no helper or refresh listener
        // is set for this bind.
        if (templateFile == null) {
            viewEngine.visibility = View.GONE
            return
        }

        val fvBusinessInfo = FVBusinessInfo(IAccount.get().currentVid, 0, 0)
        // The message height is passed as the empty-state size; it is 0 when the entity or height
        // is missing.
        val emptyInfo = EmptyInfo(item.messageEntity?.height ?: 0)
        fvBusinessInfo.setEmptyInfo(emptyInfo)
        fvBusinessInfo.setSenderId(item.senderId)
        fvBusinessInfo.setMsgId(item.remoteId)

        val dslTreeParams = RobotTemplateFileDSLTreeParams(templateFile, data, dataBinding, businessInfo = fvBusinessInfo)
        dslTreeParams.setDataState(item.messageEntity?.dataState ?: 0);

        // Only byte templates get a DSL key, made from remoteId and seqence. For example, remoteId
        // 1001 and seqence 7 give "1001_7". URI templates get no key.
        if (templateFile.templateType == TemplateFile.TemplateType.BYTES){
            dslTreeParams.setDslKey("${item.remoteId}" + "_" + "${item.seqence}")
        }

        // This call must come before setTreeListener. On the first bind funViewHelper is still
        // null until this call creates it, and without it no listener would be attached.
        bindCardParams(f, item.messageEntity)
        funViewHelper?.run { viewEngine.setTreeListener(this) }
        // Keys refresh routing by the message's remoteId, with this view as the listener, so the
        // card's actions arrive in refresh().
        viewEngine?.setTreeRefreshParams(item.remoteId.toString(),this)
        viewEngine?.bindDSLToView(dslTreeParams)
        viewEngine?.requestLayout()
        viewEngine?.visibility = View.VISIBLE
        // The post runs after this bind returns, on the UI thread. Only URI templates record a
        // load, keyed by the context hash, the message id and the template URL.
        post {
            if(templateFile.templateType == TemplateFile.TemplateType.URI) {
                FunViewDataAnalysis.instance.recordLoad(context.hashCode().toString(),
                    (f as FunViewEngineCardMessageItem).remoteId.toString(),
                    (f as FunViewEngineCardMessageItem).messageEntity?.templateUrl ?: "")
            }
        }
    }

    /**
     * Every engine event opens the operations menu; the event data is not read.
     */
    override fun onFunViewEvent(view: BaseFunView?, data: JSONObject?) {
        showMoreOperations()
    }

    /**
     * Stops when canShowMoreOperations is false, otherwise runs the base behaviour first. Type 109
     * adds the rebind entry only when isOperationEnabled is true. appendOperations then adds the
     * remaining entries before the menu is shown on the host activity.
     */
    override fun showMoreOperations() {
        if (!canShowMoreOperations()) {
            return
        }
        super.showMoreOperations()

        val operations = moreOperationTypes
        if (operations != null) {
            val list = BaseDialogUtil.ItemList()
            for (t in operations) {
                if (t == 109 && isOperationEnabled()) {
                    list.addItem(DrawableRes2.moreOperationIcon, WwUtil.getString(ResourceIds11.moreOperationText)
                    ) { onMoreOperationClick() }
                }
            }
            appendOperations(list, operations)
            showOperationMenu(getHostActivity(), list)
        }
    }

    /** The more-operation entry (type 109) shows the card again from its message. */
    fun onMoreOperationClick() {
        bindFunViewMessage(messageItem)
    }

    /**
     * The message is the only interaction data; getInteractionExtraData supplies none.
     */
    override fun getInteractionMessageItem(): Any? {
        return message
    }

    override fun isFunViewCard(): Boolean {
        return true
    }

    override fun getInteractionExtraData(): Any? {
        return null
    }

    fun getSenderImageView(): PhotoImageView? {
        return photoImageView
    }

    override fun bindData(conversationItem: ConversationItem?, messageItem: MessageItem<*>?) {
        // Writes the log event only for that one conversation remote id; binding is the same for
        // every conversation.
        if (conversationItem?.remoteId?.toInt() == 10011) {
            Logger7.log("FunViewCard", "checkin_auto_rule_show")
        }
        bindFunViewMessage(messageItem)
    }

    /**
     * Continues only with a non-null action, a message, a cmd_id above 0 and non-empty data. For
     * example, {"cmd_id":3,"data":"x"} goes on to report, while a cmd_id of 0 or an empty data
     * string returns here.
     */
    override fun refresh(action: JSONObject?) {
        VLog.i("FunViewCard refresh msgId=${(messageItem as FunViewEngineCardMessageItem).remoteId}")

        if (action == null || getMessage() == null) {
            return
        }

        val cmdId = action.optInt("cmd_id")
        val data = action.optString("data")

        if (cmdId <= 0 || data.isNullOrEmpty()) {
            return
        }

        // The request copies the message id, sender, sequence and card info from the bound item,
        // so the report can be matched to this card.
        val rsp = WwOpenapi.FunViewDataRequest()
        rsp.data = data
        rsp.messageId = (messageItem as FunViewEngineCardMessageItem).remoteId
        rsp.senderId = (messageItem as FunViewEngineCardMessageItem).senderId
        rsp.seq = (messageItem as FunViewEngineCardMessageItem).seqence
        rsp.cardInfoData = (messageItem as FunViewEngineCardMessageItem).messageEntity?.cardInfoData

        // 本地消息与 saas 消息走不同的上报接口
        if (isLocalCardMessage()) {
            // The local path uses the shared logging callback, so the response never changes the
            // card.
            ConversationService.getService().reportFunViewData(message, cmdId, rsp, ReportLogCallback.EMPTY_CALLBACK)
            return
        }

        // A new callback is created for each report, capturing the item bound at this moment.
        ConversationService.getService().reportFunViewDataForSaas(
            message, cmdId, rsp, CardDataUpdateCallback(action, this))
    }

    /**
     * Returns a single type, 109, which showMoreOperations turns into the rebind entry.
     */
    override fun getMoreOperationTypes(): IntArray? {
        return intArrayOf(
            109
        )
    }

    override fun getType(): Int {
        return 248;
    }

    fun setCustomedLongClickListener(listener: View.OnLongClickListener) {

    }
    /**
     * On a successful report the callback stores new card data in the message entity and persists
     * it. The displayed card is not rebound here.
     */
    class CardDataUpdateCallback<T>(action: JSONObject?, val view: MessageListFunViewEngineCardItemView)
        : ICommonPbParsedDataAndMessageCallback<T?>{

            private val boundItem = view.messageItem

            override fun onResult(
                code: Int,
                msg: String?,
                result: T?,
                message: Message?
            ) {
                Logger7.log("MessageListFunViewEngineCardItemView", "saas reportFunViewData ", code, msg);
                // A null result leaves cardData null, which leads to the early return below.
                val rsp = result as WwOpenapi.FunViewDataResponse?
                val cardData = rsp?.cardData

                // A non-zero code or missing or empty card data leaves the stored message
                // untouched.
                if (code != 0 || cardData == null || cardData.isEmpty()) {
                    return
                }
                // Uses the item the view held when the report was sent.
                val item = boundItem
                if (item is FunViewEngineCardMessageItem) {
                    val data = item.messageEntity
                    if (data != null) {
                        // The response bytes are decoded with the platform default charset before
                        // comparing them with the stored data string.
                        val newData = String(cardData)
                        // 卡片数据有变化时才更新本地消息
                        if (newData != data.data) {
                            data.data = newData
                            // The entity is changed in place before the update call, so the held
                            // item already shows the new data. The message passed is the one
                            // delivered to this callback.
                            ConversationService.getService().UpdateFunViewMessage(message, data)

                            Logger7.log("MessageListFunViewEngineCardItemView", "refresh UpdateFunViewMessage");
                        }
                    }
                }
            }
    }

    /**
     * Logs only the result code and message of a local report.
     */
    class ReportLogCallback<T> : ICommonPbParsedDataCallback<T?> {
        companion object {
            /**
             * A single shared instance; it keeps no state, so every local report can use it.
             */
            val EMPTY_CALLBACK = ReportLogCallback<WwOpenapi.FunViewDataResponse>()
        }

        private fun logReportResult(code: Int, msg: String?, response: WwOpenapi.FunViewDataResponse?) {
            Logger7.log("MessageListFunViewEngineCardItemView", "reportFunViewData ", code, msg);
        }

        override fun onResult(
            code: Int,
            msg: String?,
            result: T?
        ) {
            logReportResult(code, msg, result as WwOpenapi.FunViewDataResponse?)
        }
    }

}
