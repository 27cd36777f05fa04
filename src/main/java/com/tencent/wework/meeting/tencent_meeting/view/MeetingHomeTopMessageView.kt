/*
 * Shows the messages of one looked-up conversation as a collapsible panel: a header with the
 * newest message, a count badge or delete icon, and an expandable list. On construction it looks
 * up the conversation by key, stores its read anchor, then loads history. Each history result
 * flows through the same chain: message models are rebuilt, the header and panel visibility are
 * refreshed, the list rows are rebuilt, and the badge is updated. Scrolling near the list end
 * pages older messages, using the last message seen as the cursor. Visibility changes are passed
 * to an optional Callback, and delete or clear actions report back through result codes.
 */
package com.tencent.wework.meeting.tencent_meeting.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.meeting.tencent_meeting.util.MeetingTopMessageLinkTouchMovementMethod
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message
import unnamed.AbstractItemList
import unnamed.ClickableCellSpan
import unnamed.ColorIds
import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.ListItemAnimator
import unnamed.ItemViewHolder2
import unnamed.LayoutRes
import unnamed.ListItem3
import unnamed.LoadMoreController
import unnamed.Logger3
import unnamed.MeetingHomeTopMessage
import unnamed.MeetingHomeTopMessageUtil
import unnamed.StringRes
import unnamed.ThreadUtil
import unnamed.TouchLoadMoreHelper
import unnamed.ViewIds
import unnamed.setOnThrottleClickListener

/**
 *会议置顶消息界面
 */
class MeetingHomeTopMessageView : FrameLayout, View.OnClickListener, LoadMoreController {
    /**
     * Log tag passed to every Logger3 call in this view.
     */
    private val tag = "MeetingHomeTopMessageView"
    private var conversation: Conversation? = null
    /**
     * Cursor for paging: after each load it holds the last non-null message of the batch, and the
     * next history request starts from it.
     */
    private var currentMessage: Message? = null
    /**
     * Message shown in the header row and targeted by the header delete action; set only while
     * null, so it becomes the first non-null message of a batch after being cleared.
     */
    private var latestMessage: Message? = null
    /**
     * Read position from the conversation extras, defaulting to 0; compared against each message
     * to decide whether its unread marker is shown.
     */
    private var readAnchor: Long = 0L
    /**
     * True only when the last batch held at least 20 entries and did not come back with status 16.
     */
    private var hasMoreHistory: Boolean = false


    /**
     * Cell models for messages that passed the content-type filter; dataSource is rebuilt from
     * this list, so the two must be changed together.
     */
    private val messages = mutableListOf<MeetingHomeTopMessage>()
    private var adapter: AbstractItemList
    /**
     * Rows bound to adapter, one per entry of messages, in the same order.
     */
    private var dataSource: MutableList<ListItem3<MeetingHomeTopMessage>> = mutableListOf()
    private var callback: Callback? = null
    private var expanded = false
    private var refreshing = false
    private var loadingMore = false
    private var firstLoad = true
    /**
     * Number of trailing rows within which scrolling triggers the next page load.
     */
    private val preloadThreshold = 5

    constructor(context: Context) : super(context) { initViews() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initViews() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initViews() }

    /**
     * Kotlin runs init blocks before each secondary constructor body, so adapter already exists
     * when initViews binds it to the RecyclerView.
     */
    init {
        adapter = AbstractItemList()
    }

    /**
     * Order matters: the layout must be inflated before initData, whose results call findViewById,
     * and before initRecyclerView looks up the list.
     */
    private fun initViews() {
        // 初始设置为被收起
        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.BELOW, ViewIds.o1)
        }
        // Inflates into this FrameLayout itself, so all later findViewById calls search the
        // inflated children.
        inflate(context, LayoutRes.w, this)
        // 查找信息数据
        initData()
        // 初始化列表
        initRecyclerView()

        findViewById<PhotoImageView>(ViewIds.z).setOnThrottleClickListener(this)
        findViewById<ConfigurableTextView>(ViewIds.M).setOnThrottleClickListener(this)
        findViewById<PhotoImageView>(ViewIds.O)?.setOnThrottleClickListener(this)
        findViewById<ConfigurableTextView>(ViewIds.v3)?.setOnThrottleClickListener(this)
        findViewById<View>(ViewIds.S)?.setOnThrottleClickListener(this)
        findViewById<LinearLayout>(ViewIds.T)?.setOnThrottleClickListener(this)
        // hide loading bar
        findViewById<ProgressBar>(ViewIds.B0)?.isVisible = false
    }

    private fun initData() {
        // With no conversation yet, the lookup result sets the conversation and read anchor and
        // starts the first history load; nothing is loaded if the lookup fails or returns no
        // conversations.
        val conv = conversation ?: run {
            // 尚无会话时，先查询会话
            val conversationKeys = MeetingHomeTopMessageUtil.buildMeetingConversationKeys()
            ConversationService.getService().GetConversationListByKey(conversationKeys, object : IConversationListCallback{
                override fun onResult(state: Int, convs: Array<out Conversation>?) {
                    if (state == 0 && convs != null && convs.isNotEmpty()) {
                        this@MeetingHomeTopMessageView.conversation = convs[0]
                        Logger3.info(tag,"initData() readAnchor" , readAnchor)
                        // Missing info, extras or anchor all fall back to 0.
                        readAnchor = this@MeetingHomeTopMessageView.conversation?.info?.extras?.readedAnchor ?: 0L
                        this@MeetingHomeTopMessageView.conversation?.let { loadHistoryMessages(it) }
                    }
                }
            })
            // Returns from initData so the synchronous load below runs only when a conversation is
            // already known.
            return
        }
        loadHistoryMessages(conv, currentMessage)
    }

    /*** 渲染消息文本，有跳转时追加可点击的链接 */
    private fun renderMessageText(messageTextView: TextView?, model: MeetingHomeTopMessage, linkColor: Int) {
        // jumpType 0 shows the bare title; any other value appends a resource string and the
        // button text, and only the button text is clickable. For example, if title plus that
        // string is 15 characters and buttonText is 4, the span covers 15 to 19.
        when (model.jumpType) {
            0 -> {
                messageTextView?.text = model.title
            }
            else -> {
                val spanTitle1 = SpannableStringBuilder(model.title)
                                         .append(WwUtil.getString(StringRes.L))
                val clickableStart = spanTitle1.length
                spanTitle1.append(model.buttonText)
                spanTitle1.setSpan(ClickableCellSpan(model, linkColor), clickableStart,
                                  clickableStart + model.buttonText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                messageTextView?.apply {
                    // The custom movement method is set so the span receives touches;
                    // highlightColor controls the pressed colour.
                    movementMethod = MeetingTopMessageLinkTouchMovementMethod.instance
                    highlightColor = WwUtil.getColor(ColorRes.N)
                    text = spanTitle1
                }
            }
        }
    }

    /**
     * Rebuilds every row from messages on each call, so loads and appends both end by binding the
     * full list again.
     */
    private fun buildDataSource() {
        dataSource.clear()

        messages.forEach {
            // Each row is an anonymous ListItem3 holding its model as data, so the delete handler
            // can remove exactly this row object.
            dataSource.add(object : ListItem3<MeetingHomeTopMessage>(it){
                override fun onCreateViewHolder(viewGroup: ViewGroup?, viewType: Int): ItemViewHolder2 {
                    val layoutView = LayoutInflater.from(viewGroup!!.context).inflate(LayoutRes.u, viewGroup, false)
                    val holder = ItemViewHolder2(layoutView, viewType).apply {
                        this.setChildClickable(ViewIds.z, true)
                        this.setChildClickable(ViewIds.M, false)
                        this.setChildClickable(ViewIds.p1, true)
                        this.setChildClickable(ViewIds.m, false)
                    }
                    return holder
                }

                // The views are looked up in the row's own itemView, so ids shared with the header
                // resolve to the row's children, not to the panel's.
                override fun onBindViewHolder(viewHolder: ItemViewHolder2?, item1: ListItem3<*>?, item2: ListItem3<*>?, item3: ListItem3<*>?) {
                    // 单条消息组件
                    val itemView = viewHolder!!.itemView
                    val imageView: ImageView = itemView.findViewById(ViewIds.z)
                    val countTextView: TextView = itemView.findViewById(ViewIds.M)
                    val messageTextView: TextView = itemView.findViewById(ViewIds.p1)
                    val unreadView: View = itemView.findViewById(ViewIds.m)
                    // Keeps a reference to this row so the delete callback below can remove it
                    // from dataSource.
                    val item = this

                    // Both the row and its text open the same cell action, so taps on text outside
                    // the clickable span still respond.
                    itemView.setOnThrottleClickListener { MeetingHomeTopMessageUtil.handleCellClick(data) }
                    messageTextView.setOnThrottleClickListener { MeetingHomeTopMessageUtil.handleCellClick(data) }
                    countTextView.isVisible = false
                    imageView.isVisible = true
                    renderMessageText(messageTextView, data, WwUtil.getColor(ColorRes.k))
                    // The unread marker uses readAnchor at bind time, so a refreshed anchor shows
                    // only after the rows are bound again.
                    unreadView.isVisible =  MeetingHomeTopMessageUtil.isMessageUnread(readAnchor, data.message)

                    // Deleting from a row removes only that row on success; it does not reload
                    // history as the header delete does.
                    imageView.setOnThrottleClickListener {
                        Logger3.info(tag, "deleteMessage")
                        MeetingHomeTopMessageUtil.deleteMessage2(
                            conversation, data.message, object : ICommonResultCallback{
                                override fun onResult(result: Int) {
                                    if (result == 0) {
                                        // The row is removed from both dataSource and messages.
                                        messages.remove(data)
                                        dataSource.remove(item)
                                        adapter.notifyDataSetChanged()
                                        // The header then shows the first remaining row, or
                                        // nothing when the list is now empty.
                                        latestMessage = (dataSource.firstOrNull()?.data as? MeetingHomeTopMessage)?.message
                                        updateSingleMessageView()
                                        updateCountAndButtons()
                                        // When the last row is gone, both panel containers are
                                        // hidden and the host is told to hide.
                                        if (dataSource.size <= 0) {
                                            findViewById<LinearLayout>(ViewIds.T).isVisible = false
                                            findViewById<LinearLayout>(ViewIds.A0).isVisible = false
                                            callback?.onHide()
                                        }
                                    } else {
                                        Logger3.error(tag, "deleteMessage error", result)
                                    }
                                }
                            }
                        )
                    }
                }
            })
        }
        // Binding after the loop makes the adapter see the full rebuilt list in one refresh.
        adapter.bindData(dataSource)
        adapter.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(ViewIds.Z1).run {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = ListItemAnimator()
            adapter = this@MeetingHomeTopMessageView.adapter
            /** 上拉刷新 */
            TouchLoadMoreHelper(context, this, this@MeetingHomeTopMessageView)
            // Only vertical movement triggers the near-bottom check; horizontal-only scroll events
            // are ignored.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy != 0) checkLoadMore()
                }
            })
        }
    }

    private fun isNearBottom(): Boolean {
        val recyclerView = findViewById<RecyclerView>(ViewIds.Z1)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager){
            // With 30 rows and a threshold of 5, this is true once position 24 is visible. With 6
            // or fewer rows the bound is negative, so it is true even when no position is visible
            // (-1).
            return layoutManager.findLastVisibleItemPosition() >=
                    adapter.itemCount - 1 - preloadThreshold
        }
        return false
    }

    private fun setLoadingViewVisibility(isVisiblity: Boolean) {
        findViewById<ProgressBar>(ViewIds.B0)?.isVisible = isVisiblity
    }

    /**
     * Lets the host react when the panel has messages to show or becomes empty; onShow and onHide
     * may each fire more than once.
     */
    interface Callback {
        fun onShow()
        fun onHide()
    }

    fun setTopMessageViewCallBack(callback: Callback) {
        this.callback = callback
    }

    fun isExpanded() = expanded

    fun setExpand(expand: Boolean) {
        expanded = expand
    }

    /*** 收起置顶消息列表弹框*/
    fun showTopMessageDialog() {
        // Restores the collapsed WRAP_CONTENT height below ViewIds.o1, undoing the MATCH_PARENT
        // set by expandMessageList.
        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.BELOW, ViewIds.o1)
        }
        // 重新加载会话未读状态
        updateConversationUnread()
        // Refreshes from the current messages at once; updateConversationUnread reloads them about
        // 200 ms later and the panel refreshes again then.
        refreshTopMessageView()
        expanded = false
        // The MotionLayout call is posted so it runs after the new layout params have been laid
        // out.
        findViewById<LinearLayout>(ViewIds.T).post {
            findViewById<MotionLayout>(ViewIds.q1).s0()
        }
        setLoadingViewVisibility(false)
    }

    fun markMessageRead() {
        // Skips the call when no header message is loaded, so an empty panel never marks the
        // conversation read.
        if (latestMessage != null) {
            Logger3.info(tag, "markMessageView")
            MeetingHomeTopMessageUtil.markConversationRead(conversation)
        }
    }

    /*** 展开置顶消息列表*/
    fun expandMessageList() {
        // Measured before the height switches to MATCH_PARENT: with height 120 and window y 300,
        // logoY is 420, the bottom of the collapsed panel.
        val logoY = this.height + this.locationInWindow.y

        // Invisible rather than gone, so these containers keep their space during the re-layout
        // and appear only after it completes.
        findViewById<LinearLayout>(ViewIds.T).isInvisible = true
        findViewById<LinearLayout>(ViewIds.w0).isInvisible = true
        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply {
            addRule(RelativeLayout.BELOW, ViewIds.o1)
        }

        // Posted so the expanded state, visibility and MotionLayout setup run after the
        // MATCH_PARENT layout pass.
        findViewById<LinearLayout>(ViewIds.T).post {
            this.setExpand(true)
            // 布局完成后恢复可见
            findViewById<LinearLayout>(ViewIds.T).isVisible = true
            findViewById<LinearLayout>(ViewIds.w0).isVisible = true

            findViewById<RecyclerView>(ViewIds.Z1).isVerticalScrollBarEnabled = false // 展开时禁用滚动条
            val motionLayout = findViewById<MotionLayout>(ViewIds.q1)
            motionLayout.c0(ViewIds.w2)
                .z(ViewIds.w0, logoY)

            // Starts the motion at progress 0 before the chained setup above runs.
            motionLayout.progress = 0f

            // 启用滚动条
            motionLayout.r0(object : Runnable {
                override fun run() {
                    motionLayout.findViewById<RecyclerView>(ViewIds.Z1).isVerticalScrollBarEnabled = true
                }
            })

            // 更新RecyclerView数据
            adapter.notifyDataSetChanged()
        }
        // Runs straight away, before the posted block; the report counts the rows present at the
        // moment of expansion.
        setLoadingViewVisibility(false)
        SS.report(79506198, "nmeeting_push_click_zk", dataSource.size)
    }

    /**
     * Empties both lists and rebinds the empty dataSource, so the adapter shows no rows after a
     * clear.
     */
    fun hideTopMessageView() {
        messages.clear()
        dataSource.clear()
        findViewById<LinearLayout>(ViewIds.A0).isVisible = false
        findViewById<LinearLayout>(ViewIds.T).isVisible = false
        callback?.onHide()
        expanded = false
        adapter.bindData(dataSource)
        setLoadingViewVisibility(false)
    }

    /**
     * A null message starts from the beginning of the history; any other message continues from
     * it. A successful result replaces messages instead of appending.
     */
    private fun loadHistoryMessages(conversation: Conversation, message: Message? = null) {
        MeetingHomeTopMessageUtil.getHistoryMessages(conversation, message, object : IGetHistoryMessageCallback {
            override fun onResult(status: Int, messageArray: Array<Message?>?) {
                // Status 16 is handled like success for the rows but also ends paging below; any
                // other status leaves all state and views as they were.
                if (status == 0 || status == 16) {
                    messages.clear()
                    messageArray?.run {
                        Logger3.info(tag, "getHistoryMessage messages size", size)
                        forEach {
                            if (it == null) return@forEach
                            if (latestMessage == null) latestMessage = it
                            currentMessage = it
                            // Only messages with content type 584 become rows, while latestMessage
                            // and currentMessage advance over every non-null message, whatever its
                            // type.
                            if (it.info.contentType == 584) {
                                messages.add(MeetingHomeTopMessageUtil.buildCellModel(it))
                            }
                        }
                        // A batch of 19 or fewer entries, nulls included, stops further paging.
                        hasMoreHistory = size >= 20
                        if (status == 16) hasMoreHistory = false
                    }
                    // Header first, then panel visibility, then rows, then the badge, which reads
                    // the size of the rebuilt dataSource.
                    updateSingleMessageView()
                    refreshTopMessageView()
                    buildDataSource()
                    updateCountAndButtons()
                    // 上报首次展示消息的数据
                    if (firstLoad) {
                        // firstLoad makes this report fire once per view, on its first successful
                        // load.
                        firstLoad = false
                        SS.report(79506198, "nmeeting_push_show", dataSource.size)
                    }
                }
                refreshing = false
            }
        })
    }

    /*** 更新底部单条消息提示 */
    private fun updateSingleMessageView() {
        // With no latestMessage the header keeps its previous content and listener.
        latestMessage?.let {
            val instance = MeetingHomeTopMessageUtil
            val model = instance.buildCellModel(it)
            val unreadView: View = findViewById(ViewIds.m)
            unreadView.isVisible =  instance.isMessageUnread(readAnchor, it)
            renderMessageText(findViewById<ConfigurableTextView>(ViewIds.p1), model, WwUtil.getColor(ColorIds.j0))

            // The listener is reinstalled on each update; it reads messages.size when tapped, so
            // it follows later loads, and with one or zero rows it opens the model built here.
            findViewById<RelativeLayout>(ViewIds.D)?.run {
                setOnThrottleClickListener {
                    if (messages.size > 1) {
                        if (!isExpanded()) {
                            expandMessageList()
                        }
                    } else {
                        instance.handleCellClick(model)
                    }
                }
            }
        }
    }

    /**
     * Driven by dataSource.size: 0 or 1 shows the icon and hides the badge; 2 to 10 shows the
     * count; 11 or more shows a resource string on another background.
     */
    private fun updateCountAndButtons() {
        val msgCount = dataSource.size
        when {
            // Zero rows asks the host to hide, while the panel containers themselves are left to
            // the callers.
            msgCount == 0 -> {
                findViewById<ImageView>(ViewIds.z).isVisible = true
                findViewById<TextView>(ViewIds.M).isVisible = false
                callback?.onHide()
            }
            msgCount == 1 -> {
                findViewById<ImageView>(ViewIds.z).isVisible = true
                findViewById<TextView>(ViewIds.M).isVisible = false
                callback?.onShow()
            }
            else -> {
                // 多于1条的时候，展示点击的icon
                findViewById<ImageView>(ViewIds.z).isVisible = false
                findViewById<TextView>(ViewIds.M).isVisible = true
                callback?.onShow()
                // msgCount is at least 2 here, so only the first two branches can match.
                when (msgCount) {
                    in 2..10 -> {
                        findViewById<TextView>(ViewIds.M).text  = msgCount.toString()
                        findViewById<TextView>(ViewIds.M).background = WwUtil.getDrawable(DrawableRes.H0)
                    }
                    in 11..Int.MAX_VALUE -> {
                        findViewById<TextView>(ViewIds.M).text = WwUtil.getString(StringRes.U5)
                        findViewById<TextView>(ViewIds.M).background = WwUtil.getDrawable(DrawableRes.N0)
                    }
                    else -> {
                        findViewById<ImageView>(ViewIds.z).isVisible = true
                        findViewById<TextView>(ViewIds.M).isVisible = false
                    }
                }
                // 重新设置宽高
                findViewById<ConfigurableTextView>(ViewIds.M).post {
                    // Posted so the height is measured first; setting width to height keeps the
                    // numeric badge as wide as it is tall.
                    if (msgCount in 2..10) {
                        findViewById<TextView>(ViewIds.M).width = findViewById<TextView>(ViewIds.M).height
                    }
                }
            }
        }
    }



    /**
     * After 200 ms it looks the conversation up again, takes the fresh read anchor, clears
     * latestMessage and reloads from the start, so the header and unread markers reflect the new
     * state.
     */
    fun updateConversationUnread() {
        // 延迟200毫秒后刷新会话
        ThreadUtil.postDelayed({
            ConversationService.getService().GetConversationListByKey(
                MeetingHomeTopMessageUtil.buildMeetingConversationKeys(),
                object : IConversationListCallback{
                    override fun onResult(state: Int, convs: Array<out Conversation>?) {
                        if (state == 0 && convs != null && convs.isNotEmpty()) {
                            conversation = convs[0]
                            // Cleared so the reload's first message becomes the header message.
                            latestMessage = null
                            // 从新加载已读状态
                            readAnchor = conversation?.info?.extras?.readedAnchor ?: 0L
                            Logger3.info(tag,"updateConvUnread() readAnchor" , readAnchor)
                            // 从新加载置顶消息数据
                            conversation?.let { loadHistoryMessages(it, null) }
                        }
                    }
                }
            )
        }, 200)
    }

    /**
     * Resets to the collapsed state: ViewIds.A0 is shown and ViewIds.T hidden when there are
     * messages, and both are hidden when there are none.
     */
    fun refreshTopMessageView() {
        if (messages.size <= 0) {
            findViewById<LinearLayout>(ViewIds.T).isVisible = false
            expanded = false
            findViewById<LinearLayout>(ViewIds.A0).isVisible = false
            callback?.onHide()
        } else {
            findViewById<LinearLayout>(ViewIds.A0).isVisible = true
            findViewById<LinearLayout>(ViewIds.T).isVisible = false
            expanded = false

            // Posted so onShow reaches the host after this layout change.
            this@MeetingHomeTopMessageView.post {
                callback?.onShow()
            }

            // 有多条的时候背景改变
            if (messages.size > 1) {
                // Two or more messages use one background for ViewIds.S, a single message the
                // other.
                findViewById<View>(ViewIds.S).background = WwUtil.getDrawable(DrawableRes.t0)
            } else {
                findViewById<View>(ViewIds.S).background = WwUtil.getDrawable(DrawableRes.L0)
            }
        }
    }

    override fun checkLoadMore(): Boolean {
        // Returns true whenever the list is near its end, even if loadMoreMessages then returns
        // early with nothing to load.
        return if (isNearBottom()) { loadMoreMessages(); true } else { false }
    }

    /**
     * One listener serves every view registered in initViews and dispatches on the id of the
     * clicked view.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.z -> {
                // latestMessage is the message the header shows. The list reloads
                // from the start whatever the result.
                MeetingHomeTopMessageUtil.deleteMessage2(conversation, latestMessage, object : ICommonResultCallback {
                    override fun onResult(result: Int) {
                        if (result != 0) {
                            Logger3.error(tag, "deleteMessage error", result)
                        }
                        conversation?.let {
                            latestMessage = null
                            loadHistoryMessages(it)
                        }
                    }
                })
            }
            ViewIds.M -> expandMessageList()
            ViewIds.S -> {
                // Same rule as the header tap. When expanded, or with one message, it opens
                // latestMessage, the message the header shows.
                if (messages.size > 1 && !expanded) {
                    expandMessageList()
                } else {
                    latestMessage?.let {
                        MeetingHomeTopMessageUtil.handleCellClick(MeetingHomeTopMessageUtil.buildCellModel(it))
                    }
                }
            }
            // Both ids collapse the panel through the same path.
            ViewIds.O, ViewIds.T -> showTopMessageDialog()
            ViewIds.v3 -> {
                // The panel is emptied whatever the clear result, since the result code is only
                // logged.
                MeetingHomeTopMessageUtil.clearConvMessages(conversation, object : ICommonResultCallback {
                    override fun onResult(result: Int) {
                        Logger3.info(tag, "onClick() clearAllMessage")
                        hideTopMessageView()
                    }
                })
            }
        }
    }

    private fun loadMoreMessages() {
        // Stops when paging has ended or a page request is still in flight, so rapid scroll events
        // start at most one request.
        if (!hasMoreHistory || loadingMore) return

        Logger3.info(tag, "onLoadMore", hasMoreHistory)
        loadingMore = true
        setLoadingViewVisibility(true)

        // The spinner is shown before this check, so with no conversation no request is made.
        conversation?.let { conv ->
            // 加载更多历史消息
            MeetingHomeTopMessageUtil.getHistoryMessages(conv, currentMessage, object : IGetHistoryMessageCallback {
                // The parameter shadows the messages field, hence the qualified this@ reference
                // when adding rows.
                override fun onResult(status: Int, messages: Array<Message?>?) {
                    if (status == 0 || status == 16 ) {
                        messages?.run {
                            forEach { message ->
                                if (message == null) return@forEach
                                if (latestMessage == null) {
                                    latestMessage = message
                                }
                                currentMessage = message
                                if (message.info.contentType == 584) {
                                    // Unlike loadHistoryMessages, results are appended without
                                    // clearing, so older pages go after the rows already shown.
                                    this@MeetingHomeTopMessageView.messages.add(MeetingHomeTopMessageUtil.buildCellModel(message))
                                }
                            }
                            hasMoreHistory = size >= 20
                            if (status == 16) hasMoreHistory = false
                            Logger3.info(tag, "onLoadMore getHistoryMessage", size, hasMoreHistory)
                        }
                        // Rebuilds rows only; the header and badge are not updated by a page load.
                        buildDataSource()
                    }
                    // Cleared on every result, failures included, so a failed page can be retried
                    // by scrolling again.
                    loadingMore = false
                    // The spinner stays up 400 ms longer than the request.
                    ThreadUtil.postDelayed({ this@MeetingHomeTopMessageView.setLoadingViewVisibility(false) }, 400)
                }
            })
        }
    }

    /**
     * Always true, so the load-more helper never disables paging itself; hasMoreHistory and
     * loadingMore are what gate it.
     */
    override fun enableLoadMore(): Boolean {
        return true
    }

    fun doNothing() {

    }

}
