/*
 * An abstract message-list item view that shows a template message as a FunView card and turns
 * FunView events and touches on the content into long presses. On bindData, bindMessageItem builds
 * DSL tree params from the message entity with buildDslParams and binds them to the FunView. It
 * then attaches a FunViewListener carrying business params and registers this view as a data
 * observer under the params' dslKey. A data change is posted to the UI thread, updates one node,
 * and then removes the observer. A long press first goes to an optional custom listener and falls
 * back to the base onLongClick.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.WwTemplateMessage
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wework.msg.controller.funview.FunViewDataAnalysis
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.FunViewTemplateMessageItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wxfun.business.EmptyInfo
import com.tencent.wxfun.business.FVBusinessInfo
import com.tencent.wxfun.business.interaction.IInteractionDataHelper
import com.tencent.wxfun.business.json.JsonDSLTreeParams
import com.tencent.wxfun.business.provider.RobotTemplateFileDSLTreeParams
import com.tencent.wxfun.business.utils.RobotJsonConverter
import com.tencent.wxfun.impl.android.FunView
import com.tencent.wxfun.impl.android.FunViewDataObserverHandler
import com.tencent.wxfun.impl.android.IFunViewDataObserver
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.monitor.VLog
import com.tencent.wxfun.platform.FunViewConfig
import com.tencent.wxfun.platform.data.FunViewData
import com.tencent.wxfun.platform.view.BaseFunView
import com.tencent.wxfun.provider.DSLTreeParams
import com.tencent.wxfun.provider.template.TemplateFile
import unnamed.DimenRes2
import unnamed.FunViewCallback
import unnamed.FunViewListener
import unnamed.ViewIds4

/**
 * 所有FunView消息的父View
 *
 */
abstract class MessageListFunViewBaseView
    : MessageListCommonItemView<FunViewTemplateMessageItem>,
    GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener,
    View.OnTouchListener,
    IFunViewDataObserver,
    IInteractionDataHelper,
    FunViewCallback {

    // Looked up in initViews, and every later use is null-safe, so a layout without this id just
    // shows nothing.
    private var funView: FunView? = null
    // Only set when bindMessageItem accepts a valid item, so a rejected bind leaves the previous
    // item here.
    private var templateItem: FunViewTemplateMessageItem? = null  // 当前绑定的模板消息

    // Created lazily on the first touch in onTouch and reused afterwards.
    private var gestureDetector: GestureDetector? = null
    // When this listener returns true, the default onLongClick is skipped.
    private var customLongClickListener: View.OnLongClickListener? = null

    // Created on the first successful bind; later binds keep the same instance and only swap its
    // params.
    private var treeListener: FunViewListener? = null
    // Key of the latest observer registration; onDataChanged ignores notifications for any other
    // tree key.
    private var viewTreeKey: String? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

    abstract override fun getType(): Int

    override fun initViews() {
        super.initViews()

        this.funView = findViewById<FunView>(ViewIds4.fun_view)
        val cardLayout = findViewById<View>(ViewIds4.fun_view_card)
        if (cardLayout != null) {
            val cardLp: ViewGroup.LayoutParams? = cardLayout.layoutParams
            if (cardLp != null) {
                // 设定卡片宽度
                cardLp.width = WwUtil.getDimensionPixelSize(DimenRes2.fun_view_card_width)
            }
        }
        val llContent = findViewById<LinearLayout>(ViewIds4.ll_content)
        if (llContent != null) {
            // Routes touches on the content area into the gesture detector, which is how a long
            // press on the card reaches handleLongPress.
            llContent.setOnTouchListener(this)
        }
        FunViewConfig.setConfig(2, WwUtil.isDebugEnabled())
    }

    private fun buildDslParams(item: WwTemplateMessage.TemplateMessage): DSLTreeParams? {
        // Built from the bound item's remote id and sequence, e.g. remoteId 42 and seqence 7 give
        // "42_7". If templateItem were null, both parts would become "null".
        val itemKey = this.templateItem?.remoteId.toString() + "_" + this.templateItem?.seqence.toString()

        // The preprocessed data feeds only the JSON branch and the logs; both template-file
        // branches pass the raw templateData.
        val tempData: String? = RobotJsonConverter.preHandleData(item.templateData)
        VLog.i("FunViewCard-212 data=" +tempData)
        VLog.i("FunViewCard-212 dataBinding=" + item.dataBinding)

        // Type 0 uses templateContent bytes when they are non-empty, otherwise templateUrl when it
        // is non-empty, otherwise null. Type 1 uses JSON DSL, and any other type gives null, so
        // bindMessageItem binds nothing.
        return when (item.type) {
            0 -> {
                // 走二进制模板流程
                if (item.templateContent != null && item.templateContent.isNotEmpty()) {
                    VLog.i("FunViewCard-212 use bin msgTime=" + (messageItem as FunViewTemplateMessageItem).sendTime + ", key=" + itemKey + ", template=" + item.templateContent?.size)
                    val template = TemplateFile(item.templateContent)
                    val data = item.templateData ?: ""
                    val dataBinding = item.dataBinding ?: ""

                    val info = FVBusinessInfo(IAccount.get().currentVid, 0, 0)
                    // A positive height sets an EmptyInfo with it; zero or negative leaves
                    // emptyInfo unset.
                    if (item.height > 0) {
                        info.emptyInfo = EmptyInfo(item.height)
                    }
                    // Sender and message ids fall back to 0 when there is no messageItem.
                    info.senderId = this.messageItem?.senderId ?: 0
                    info.msgId = this.messageItem?.remoteId ?: 0

                    val params = RobotTemplateFileDSLTreeParams(
                        template,
                        data,
                        dataBinding,
                        null,
                        info
                    )
                    // This key later becomes the observer key in registerDataObserver, tying data
                    // notifications to this card.
                    params.dslKey = itemKey
                    params as DSLTreeParams
                } else if (null != item.templateUrl && item.templateUrl.length > 0) {
                    VLog.i("FunViewCard-212 use file msgTime=" + (messageItem as FunViewTemplateMessageItem).sendTime + ", key=" + itemKey + ", template=" + item.templateUrl)
                    val template = TemplateFile(item.templateUrl, 0, null)
                    val data = item.templateData ?: ""
                    val dataBinding = item.dataBinding ?: ""

                    val info = FVBusinessInfo(IAccount.get().currentVid, 0, 0)
                    if (item.height > 0) {
                        info.emptyInfo = EmptyInfo(item.height)
                    }
                    info.senderId = this.messageItem?.senderId ?: 0
                    info.msgId = this.messageItem?.remoteId ?: 0

                    val params = RobotTemplateFileDSLTreeParams(
                        template,
                        data,
                        dataBinding,
                        null,
                        info
                    )
                    params.dslKey = itemKey
                    // Only the URL branch records a load. It runs posted, after the current work,
                    // with the context hash, remote id (or "") and template URL (or "").
                    this.post(object : Runnable {
                        override fun run() {
                            FunViewDataAnalysis.instance.recordLoad(
                                this@MessageListFunViewBaseView.context.hashCode().toString(),
                                this@MessageListFunViewBaseView.messageItem?.remoteId?.toString() ?: "",
                                (this@MessageListFunViewBaseView.messageItem as FunViewTemplateMessageItem).messageEntity?.templateUrl ?: ""
                            )
                        }
                    })
                    params
                } else {
                    null
                }
            }
            1 -> {
                // 使用DSL的json数据
                VLog.i("FunViewCard-212 use json msgTime=" + (messageItem as FunViewTemplateMessageItem).sendTime + ", key=" + itemKey + ", template=" + item.templateContent?.toUtf8String())
                // Null template content or data is passed as an empty string. The content bytes
                // are decoded as UTF-8.
                JsonDSLTreeParams(
                    itemKey,
                    item.templateContent?.toUtf8String() ?: "",
                    tempData ?: ""
                )
            }
            else -> null
        }
    }

    private fun handleLongPress() {
        // The custom listener gets the first chance. The base onLongClick on the content view runs
        // only when no listener is set or it returns false.
        if (!callCustomLongClick()) {
            this.onLongClick(getContentView())
        }
    }

    private fun setupTreeListener(item: MessageItem<*>) {
        val mute = ConversationEngine.getInstance()
            .isConversationMuted2(item.conversationId)
        val params = FunViewBusinessParams(
            item.senderId,
            if (mute) 0 else 1,
            if (mute) item.remoteConversationId else 0L,
            0L,
            0L,
            0L,
            item.remoteId
        )
        if (this.treeListener == null) {
            this.treeListener =
                FunViewListener(
                    this.context,
                    params,
                    null,
                    this@MessageListFunViewBaseView,
                    this@MessageListFunViewBaseView
                )
        } else {
            // Reusing the listener means the FunView keeps the same tree listener object across
            // rebinds; only its params change.
            this.treeListener?.setParams(params)
        }
    }

    // 有自定义长按监听时交给它处理，并返回其结果
    private fun callCustomLongClick(): Boolean {
        return customLongClickListener?.onLongClick(getContentView()) ?: false
    }

    fun setCustomedLongClickListener(clicker: View.OnLongClickListener) {
        customLongClickListener = clicker
    }

    override fun onFunViewEvent(view: BaseFunView?, event: JSONObject?) {
        // Every FunView event is treated as a long press, whatever the view or event payload.
        handleLongPress()
    }

    override fun getInteractionMessageItem(): Any? {
        return this.message
    }

    override fun getInteractionExtraData(): Any? {
        return null
    }

    // Returns the same five operation codes in this fixed order as a new array on each call.
    override fun getMoreOperationTypes(): IntArray {
        val operations: MutableList<Int> = ArrayList()
        operations.add(109)
        operations.add(105)
        operations.add(999)
        operations.add(127)
        operations.add(108)
        return operations.toIntArray()
    }

    fun getSenderImageView(): PhotoImageView? {
        return photoImageView
    }

    override fun bindData(convInfo: ConversationItem?, item: MessageItem<*>?) {
        super.bindData(convInfo, item)
        // Base binding runs first, then the FunView content is bound for the same item.
        bindMessageItem(item)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        funView?.requestViewLayout()
    }

    private fun bindMessageItem(item: MessageItem<*>?) {
        // Items of another type or that fail isMessageValid leave the old FunView content,
        // listener and observer in place.
        if (item is FunViewTemplateMessageItem && item.isMessageValid()) {
            this.templateItem = item as FunViewTemplateMessageItem
            val template = buildDslParams(item.messageEntity)

            if (template != null) {
                // The DSL is bound before the tree listener is attached and before the observer is
                // registered, so notifications can only arrive after the tree exists.
                this.funView?.bindDSLToView(template)
                setupTreeListener(item)
                this.treeListener?.let { funView?.setTreeListener(it) }
                // Registers under dslKey, which for template-file params is the itemKey set in
                // buildDslParams.
                this.registerDataObserver(template.dslKey)
            }
        }
    }

    override fun onLongPress(e: MotionEvent) {
        handleLongPress()
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (gestureDetector == null) {
            // This view acts as both gesture and double-tap listener, with long press enabled, so
            // onLongPress can trigger.
            gestureDetector = GestureDetector(this.context, this)
            gestureDetector!!.setOnDoubleTapListener(this)
            gestureDetector!!.setIsLongpressEnabled(true)
        }
        // The detector's result is returned as the touch result, so the down event is consumed
        // because onDown returns true.
        return gestureDetector!!.onTouchEvent(event)
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Claiming the down event keeps the rest of the touch sequence coming to this listener,
        // without which the detector could not report a long press.
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // Taps, scrolls, flings and double taps are not handled here and return false; only long
        // press has behaviour.
        return false
    }

    override fun onScroll(
        e1: MotionEvent?, e2: MotionEvent,
        distanceX: Float, distanceY: Float
    ): Boolean {
        return false
    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent,
        velocityX: Float, velocityY: Float
    ): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }
    // FunView数据变化通知
    override fun onDataChanged(viewTreeKey: String, viewNodeKey: String, data: FunViewData) {
        // Only the currently registered tree key with a non-empty node key is handled. The update
        // is posted because the notification may come off the UI thread.
        if (this.viewTreeKey == viewTreeKey && viewTreeKey.isNotEmpty() && viewNodeKey.isNotEmpty()) {
            this.post(object : Runnable {
                override fun run() {
                    updateNodeValue(viewTreeKey, viewNodeKey, data)
                }
            })
        }
    }

    private fun updateNodeValue(key: String, targetViewKey: String, data: FunViewData) {
        // A node key with no matching view is skipped silently. A null showText is shown as an
        // empty string.
        funView?.findViewByNodeKey(targetViewKey)?.updateValue(data.showText ?: "", data.data)
        // Removing the observer after one update means only the first matching change per bind is
        // applied, until the next bind registers again.
        FunViewDataObserverHandler.removeDataObserver(key, this)
    }

    private fun registerDataObserver(key: String) {
        // Overwritten on every bind, so only the latest key matches in onDataChanged; the
        // registration under the earlier key is removed first.
        viewTreeKey?.let { FunViewDataObserverHandler.removeDataObserver(it, this) }
        viewTreeKey = key
        FunViewDataObserverHandler.addDataObserver(key, this)
    }
}
