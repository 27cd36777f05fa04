/*
 * Shows an outgoing schedule-share card with its own background drawables, and rebuilds the card's
 * MessageID from values it copies off each bound message. bindData copies six identifiers into
 * private fields, hands off to the base class, then hides the share image and swaps three
 * backgrounds. The scheduleShareCardMessageID getter reads those fields back. findCachedView keeps
 * view lookups in a map, so repeated binds do not search the view tree again.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AlphaImageView
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.msg.api.MessageID
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem

import unnamed.DrawableRes2
import unnamed.ViewIds4

/**
 * 发出会议卡片日历消息的ItemView.
 */
class MessageListScheduleShareOutgoingItemView2(context: Context, attributeSet: AttributeSet) : MessageListScheduleShareOutgoingItemView(context, attributeSet) {

    // 保存的用来构造日程分享卡片MessageID的参数
    private var conversationLocalId = 0L
    private var conversationRemoteId = 0L
    private var conversationType = 0
    private var localId = 0L
    private var remoteId = 0L
    private var subId = 0

    /**
     * Inflates the content layout attached to this view, so the returned View is this layout
     * itself; a null inflater throws.
     */
    override fun inflateLayout(layoutInflater: LayoutInflater?): View =
        layoutInflater!!.inflate(getContentLayoutId(), this)

    override fun initViews() {
        super.initViews()
        // Clicks anywhere on the item are routed to onItemClick.
        setOnClickListener { onItemClick() }
    }

    /**
     * Builds a new MessageID on every read; until a non-null item has been bound, all six values
     * are zero.
     */
    override val scheduleShareCardMessageID: MessageID get() =
            MessageID().apply {
                conversationLocalId = this@MessageListScheduleShareOutgoingItemView2.conversationLocalId
                conversationRemoteId = this@MessageListScheduleShareOutgoingItemView2.conversationRemoteId
                conversationType = this@MessageListScheduleShareOutgoingItemView2.conversationType
                localId = this@MessageListScheduleShareOutgoingItemView2.localId
                remoteId = this@MessageListScheduleShareOutgoingItemView2.remoteId
                subId = this@MessageListScheduleShareOutgoingItemView2.subId
            }


    override fun bindData(conversation: ConversationItem?, item: MessageItem<*>?) {
        // Saved before super.bindData so the ID matches this item during that call; a null item
        // keeps the previous item's values.
        if (item != null) {
            conversationLocalId = item.conversationId
            conversationRemoteId = item.remoteConversationId
            conversationType = item.contentType
            localId = item.localId
            remoteId = item.remoteId
            subId = item.subId
        }
        super.bindData(conversation, item)

        // INVISIBLE rather than GONE, so the image still takes its space in the layout and the
        // card keeps its size.
        findCachedView<AlphaImageView>(ViewIds4.message_list_cal_share_image_view)?.visibility = View.INVISIBLE

        // 改了scheduleItemView的背景
        findCachedView<BaseLinearLayout>(ViewIds4.message_list_schedule_item_view)!!.background = WwUtil.getDrawable(DrawableRes2.message_list_schedule_item_bg)

        // 改了mainContentBgView和bottomView的背景
        findCachedView<LinearLayout>(ViewIds4.message_list_cal_share_main_content_bg_view)!!.background = WwUtil.getDrawable(DrawableRes2.message_list_cal_share_content_bg)
        // The bottom view gets the same drawable as the main content; each of these !! lookups
        // throws if the layout lacks that view.
        findCachedView<LinearLayout>(ViewIds4.message_list_cal_share_bottom_view)!!.background = WwUtil.getDrawable(DrawableRes2.message_list_cal_share_content_bg)
    }

    // 缓存findViewById的结果
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Creates the cache on first use and stores every lookup. A null result is stored too, but
     * because the elvis treats null as a miss, that id is searched again on each later call. The
     * cast is unchecked, so a wrong T fails only where the caller uses the view.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("findCachedTypedView")
    private fun <T : View> findCachedView(id: Int): T? = ((viewCache ?: HashMap<Int, View?>().also { viewCache = it })[id] ?: findViewById<View>(id).also { viewCache!![id] = it }) as T?

}
