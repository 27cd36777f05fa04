/*
 * Shows a message's card data as a FunView inside a message-list row and links the card's
 * gestures, data updates and menu to that row. On bindData, bindFunView asks the subclass for the
 * card data and turns it into DSL tree params, built from inline template bytes or else from a
 * template URL. It then binds those params to funView, refreshes the FunViewListener helper and
 * registers the row as a data observer under the params' DSL key. Touches on the getFunViewRoot
 * view go through a lazily created GestureDetector. A long press, or any FunView event, opens a
 * custom long-click listener first and otherwise the card's own operation menu. Observed node data
 * is applied through post, and refresh sends card actions to the server, where ReportCallback
 * writes changed card data back into the message.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wework.msg.controller.funview.FunViewDataAnalysis
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.wxfun.api.ITreeRefreshListener
import com.tencent.wxfun.business.EmptyInfo
import com.tencent.wxfun.business.FVBusinessInfo
import com.tencent.wxfun.business.interaction.IInteractionDataHelper
import com.tencent.wxfun.business.provider.RobotTemplateFileDSLTreeParams
import com.tencent.wxfun.impl.android.FunView
import com.tencent.wxfun.impl.android.FunViewDataObserverHandler
import com.tencent.wxfun.impl.android.IFunViewDataObserver
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.FunViewConfig
import com.tencent.wxfun.platform.data.FunViewData
import com.tencent.wxfun.platform.view.BaseFunView
import com.tencent.wxfun.provider.DSLTreeParams
import com.tencent.wxfun.provider.template.TemplateFile
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.DrawableIds
import unnamed.FunViewCallback
import unnamed.FunViewListener
import unnamed.Logger
import unnamed.StringIds

abstract class MessageListBaseFunViewCardView<T : MessageItem<*>> : MessageListCommonItemView<T>, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, View.OnTouchListener, IFunViewDataObserver, IInteractionDataHelper, ITreeRefreshListener, FunViewCallback {
    /**
     * Card view for the subclass to assign; every use in this class checks it for null first, so
     * while it is null a bind only updates the helper and the observer registration.
     */
    var funView: FunView? = null
    val logTag = "MessageListBaseFunViewCardView"
    /**
     * Created on the first touch in onTouch and reused after that.
     */
    private var gestureDetector: GestureDetector? = null
    private var longClickListener: View.OnLongClickListener? = null
    private var funViewHelper: FunViewListener? = null
    /**
     * DSL key this row last registered under; onDataChanged drops updates for any other key, and
     * registerDataObserver uses it to remove the old registration when the row is bound again.
     */
    private var viewTreeKey: String? = null

    abstract fun getSenderImageView(): PhotoImageView?

    abstract fun getFunViewRoot(): View

    override fun isLongClickEnabled(): Boolean = true

    open fun getCardMessage(): Message? = message

    override fun getInteractionExtraData(): Any? = null

    abstract override fun getType(): Int

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {}

    /**
     * Inline templateContent bytes win over templateUrl, and with neither it returns null so
     * bindFunView hides the card. Both branches fill FVBusinessInfo with the current vid, sender
     * and remote id (0 with no item), and turn a positive height into an EmptyInfo.
     */
    private fun buildDslParams(funViewData: WwRichmessage.FunViewData, t: MessageItem<*>?): DSLTreeParams? {
        val dslTreeParams: DSLTreeParams?
        Logger.info(logTag, "buildDslParams viewType=" + (t?.contentType) + ", templateUrl=" + funViewData.templateUrl
                + ", byteSize=" + (funViewData.templateContent?.size) + ", msgId=" + (t?.remoteId) + ", dataState=" + funViewData.dataState)
        Logger.info(logTag, "buildDslParams data=" + funViewData.data)
        Logger.info(logTag, "buildDslParams binding=" + funViewData.dataBinding)
        // The ?: 0 treats null and empty template bytes alike, so both fall through to the URL
        // check.
        if ((funViewData.templateContent?.size ?: 0) > 0) {
            val templateFile = TemplateFile(funViewData.templateContent)
            val data = funViewData.data ?: ""
            val dataBinding = funViewData.dataBinding ?: ""
            val vid = AccountProvider.get().currentVid
            val info = FVBusinessInfo(vid, 0, 0)
            info.senderId = t?.senderId ?: 0
            info.msgId = t?.remoteId ?: 0
            if (funViewData.height > 0) {
                info.setEmptyInfo(EmptyInfo(funViewData.height))
            }
            val params = RobotTemplateFileDSLTreeParams(templateFile, data, dataBinding, null, info)
            // Only the inline branch sets a DSL key, joined from remote id and sequence: remoteId
            // 42 with seqence 7 gives "42_7".
            params.setDslKey(t?.remoteId?.toString() + "_" + t?.seqence?.toString())
            params.setDataState(funViewData.dataState)
            dslTreeParams = params
        } else if (!funViewData.templateUrl.isNullOrEmpty()) {
            val templateFile = TemplateFile(funViewData.templateUrl,
                    funViewData.verifyInfo?.templateSize ?: 0,
                    funViewData.verifyInfo?.md5 ?: null)
            val data = funViewData.data ?: ""
            val dataBinding = funViewData.dataBinding ?: ""
            val vid = AccountProvider.get().currentVid
            val info = FVBusinessInfo(vid, 0, 0)
            info.senderId = t?.senderId ?: 0
            info.msgId = t?.remoteId ?: 0
            if (funViewData.height > 0) {
                info.setEmptyInfo(EmptyInfo(funViewData.height))
            }
            val params = RobotTemplateFileDSLTreeParams(templateFile, data, dataBinding, null, info)
            params.setDataState(funViewData.dataState)
            // The load record is queued through post, keyed by the context's hash and the remote
            // id, with "" when there is no item.
            post(Runnable {
                FunViewDataAnalysis.instance.recordLoad(context.hashCode().toString(), t?.remoteId?.toString()
                        ?: "", funViewData.templateUrl)
            })

            dslTreeParams = params
        } else {
            dslTreeParams = null
        }
        return dslTreeParams
    }

    /**
     * Returns the custom listener's own result, so a listener that returns false still lets the
     * default menu open; with no listener it is false.
     */
    private fun invokeCustomLongClick(): Boolean {
        return if (longClickListener != null) longClickListener!!.onLongClick(getMessageArea()) else false

    }

    /**
     * Removing the previous key first keeps a reused row from getting updates meant for the card
     * it showed before.
     */
    private fun registerDataObserver(dslKey: String) {
        viewTreeKey?.let { FunViewDataObserverHandler.removeDataObserver(it, this) }
        viewTreeKey = dslKey
        FunViewDataObserverHandler.addDataObserver(dslKey, this)
    }

    private fun handleLongPress() {
        if (!invokeCustomLongClick()) {
            onLongClick(getMessageArea())
        }
    }

    private fun hideFunView() {
        if (funView != null) {
            funView!!.visibility = View.GONE
        }
    }

    /**
     * In a muted conversation canSendRT becomes 0 and the remote conversation id goes in as
     * waitForSendConversationId; otherwise they are 1 and 0. The helper is created once and after
     * that only gets new params.
     */
    private fun updateFunViewHelper(item: MessageItem<*>, funViewData: WwRichmessage.FunViewData) {
        var waitForSendConversationId: Long = 0
        var canSendRT = 1
        if (ConversationEngine.getInstance().isConversationMuted(item.conversationId)) {
            waitForSendConversationId = item.remoteConversationId
            canSendRT = 0
        }
        val params = FunViewBusinessParams(item.senderId, canSendRT, waitForSendConversationId, 0, 0, 0, item.remoteId, funViewData.cardInfoData)
        if (funViewHelper == null) {
            val context = this.context
            val target = params
            val thisRef = this
            val thisRefWork = this
            funViewHelper = FunViewListener(context, target, null, thisRefWork, thisRef)
        } else {
            funViewHelper!!.setParams(params)
        }
    }

    override fun initViews() {
        super.initViews()
        // The touch listener is attached before the subclass lays out its card.
        getFunViewRoot().setOnTouchListener(this)
        initFunViewLayout()
    }

    abstract fun getFunViewData(item: MessageItem<*>?): WwRichmessage.FunViewData?

    abstract fun initFunViewLayout()

    /** The card's long-press menu takes the place of the common one. */
    override fun buildContextMenu(): Boolean {
        showMoreOperations()
        return true
    }

    /**
     * Walks moreOperationTypes in order and adds an entry only when its can-check passes; types
     * with no case here are left for appendOperations. With a null type list nothing past the
     * super call happens.
     */
    override fun showMoreOperations() {
        if (!canShowMoreOperations()) {
            return
        }

        super.showMoreOperations()
        val itemList = BaseDialogUtil.ItemList()
        val funViewTypes = moreOperationTypes
        if (funViewTypes != null) {
            for (type in funViewTypes) {
                when (type) {
                    101 -> if (canChangeShowType()) {
                        itemList.addItem(DrawableIds.changeShowTypeIcon, WwUtil.getString(StringIds.changeShowType), Runnable { this.changeShowType() })
                    }

                    108 -> if (canDelete()) {
                        itemList.addItem(DrawableIds.deleteIcon, WwUtil.getString(StringIds.delete), Runnable { this.deleteMessage() })
                    }

                    105 -> if (canForward()) {
                        itemList.addItem(DrawableIds.forwardIcon, WwUtil.getString(StringIds.forward), Runnable { this.forwardMessage() })
                    }

                    // Revoke needs both the global feature switch and canRevoke.
                    127 -> if (WwUtil.featureSwitch.isRevokeEnabled() && canRevoke()) {
                        itemList.addItem(DrawableIds.revokeIcon, WwUtil.getString(StringIds.revoke), Runnable { this.doRevoke() })
                    }

                    109 -> if (canRefreshCard()) {
                        itemList.addItem(DrawableIds.refreshCardIcon, WwUtil.getString(StringIds.refreshCard), Runnable { this.refreshCard() })
                    }
                }
            }

            appendOperations(itemList, funViewTypes)
            showOperationMenu(getMessageArea(), itemList)
            return
        }
    }

    override fun getInteractionMessageItem(): Any? = message

    /**
     * Built in the order 101 (only when supportsExtraOperation), 105, 127, 109, so by default it
     * is [105, 127, 109].
     */
    override fun getMoreOperationTypes(): IntArray? {
        val list = ArrayList<Int>()
        if (supportsExtraOperation()) {
            list.add(101)
        }
        list.add(105)
        list.add(127)
        list.add(109)
        return list.toIntArray()
    }

    override fun bindData(conversationItem: ConversationItem?, messageItem: MessageItem<*>?) {
        super.bindData(conversationItem, messageItem)
        bindFunView(messageItem)
    }

    /**
     * Asks the card to lay out again each time the row is attached to a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (funView != null) {
            funView!!.requestViewLayout()
        }
    }

    override fun onDataChanged(viewTreeKey: String, viewNodeKey: String, data: FunViewData) {
        // Updates for another tree, or with an empty tree or node key, are dropped; the rest run
        // through post.
        if (this.viewTreeKey == viewTreeKey && viewTreeKey.isNotEmpty() && viewNodeKey.isNotEmpty()) {
            post(Runnable { updateFunViewNode(viewTreeKey, viewNodeKey, data) })
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Returning true consumes the down event; without it Android sends no further events of the
     * gesture, and long press would never fire.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * Any FunView event counts as a long press, whatever info holds.
     */
    override fun onFunViewEvent(baseFunView: BaseFunView?, info: JSONObject?) {
        handleLongPress()
    }

    override fun onLongPress(e: MotionEvent) {
        handleLongPress()
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * After applying showText ("" when null) and data to the matching node, it removes the
     * observer for key. Later changes to that tree are then ignored until bindFunView registers
     * again.
     */
    private fun updateFunViewNode(key: String, nodeName: String, data: FunViewData) {
        if (this!!.funView != null) {
            val view = this!!.funView!!.findViewByNodeKey(nodeName)
            view?.updateValue(data.showText ?: "", data.data)
        }
        FunViewDataObserverHandler.removeDataObserver(key, this)
    }

    fun bindFunView(item: MessageItem<*>?) {
        // The FunView config is set again on every bind, before any params are built.
        FunViewConfig.setConfig(2, WwUtil.getFunViewFilePath())

        val funViewData = getFunViewData(item)
        if (funViewData == null) {
            hideFunView()
            return
        }
        val params = buildDslParams(funViewData, item)
        if (params == null) {
            hideFunView()
            return
        }

        if (this!!.funView != null) {
            this!!.funView!!.visibility = View.VISIBLE
        }
        // A tree with a positive remote id gets this row as its refresh listener, which is how
        // card actions reach refresh.
        if (item!!.remoteId > 0 && funView != null) {
            funView!!.setTreeRefreshParams(item.remoteId.toString(), this)
        }
        if (funView != null) {
            funView!!.bindDSLToView(params)
        }

        // The helper is updated after binding and then set as the tree listener, so the tree keeps
        // the params for this item.
        updateFunViewHelper(item, funViewData)
        if (funViewHelper != null && funView != null) {
            funView!!.setTreeListener(funViewHelper!!)
        }
        // Registration comes last, under the key the params carry.
        registerDataObserver(params.dslKey)
    }

    open fun supportsExtraOperation(): Boolean {
        return false
    }

    /** The card's show type can be switched where it offers the extra operation (menu entry 101). */
    open fun canChangeShowType(): Boolean = supportsExtraOperation()

    /** Switches the card between shown in full and folded away to its row. */
    fun changeShowType() {
        // A visible card is only hidden; otherwise a full rebind rebuilds it and registers the
        // observer again.
        if (funView?.visibility == View.VISIBLE) {
            hideFunView()
        } else {
            bindFunView(getMessageItem())
        }
    }

    /** The card can be built again from its message's card data (menu entry 109). */
    open fun canRefreshCard(): Boolean {
        return getFunViewData(getMessageItem()) != null
    }

    /** Builds the card again from its message's current card data. */
    fun refreshCard() {
        bindFunView(getMessageItem())
    }

    /**
     * The detector gets this class as its double-tap listener and has long press turned on; its
     * result goes back to Android, so the down is consumed because onDown returns true.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (gestureDetector == null) {
            gestureDetector = GestureDetector(getContext(), this)
            gestureDetector!!.setOnDoubleTapListener(this)
            gestureDetector!!.setIsLongpressEnabled(true)
        }
        return gestureDetector!!.onTouchEvent(event)
    }

    /**
     * @param action
     * 0: "cmd_id", i32, 上报数据的命令字
     * 1: "data", string, 上报的数据内容
     * example:{"cmd_id":111,"data":"hello"}
     */
    override fun refresh(action: JSONObject?) {
        Logger.info(logTag, "refresh messageId=" + getMessageItem().remoteId + ", dataState=" + (getMessageItem().messageEntity as? WwRichmessage.FunViewData)?.dataState)
        // 调用SDK接口上传数据到SaaS
        if (action == null || message == null) {
            return
        }
        val cmdId = action.optInt("cmd_id")
        val data = action.optString("data")
        // An action needs a cmd_id above 0 and non-empty data: {"cmd_id":111,"data":"hello"} is
        // sent, while a cmd_id of 0 is dropped.
        if (cmdId <= 0 || data.isNullOrEmpty()) {
            return
        }

        val request = WwOpenapi.FunViewDataRequest()
        request.data = data
        // cardInfoData is attached only when the message entity is FunViewData; otherwise it stays
        // null.
        request.cardInfoData = (messageItem.messageEntity as? WwRichmessage.FunViewData)?.cardInfoData
        // The result goes to ReportCallback, which may write the returned card data into this
        // row's message.
        ConversationService.getService().reportFunViewDataForSaas(message, cmdId, request, ReportCallback<T>(action, this))
    }

    /**
     * Replaces any earlier listener; handleLongPress tries it before the built-in menu.
     */
    open fun setCustomedLongClickListener(clicker: View.OnLongClickListener) {
        longClickListener = clicker
    }
}
