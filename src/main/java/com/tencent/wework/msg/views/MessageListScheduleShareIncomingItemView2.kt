/*
 * Shows a received schedule-share card that is built from XML, since only the AttributeSet
 * constructor exists. It inflates its layout straight into itself and makes the whole view
 * clickable. bindData copies the conversation and message ids into public fields before the base
 * binding runs. scheduleShareCardMessageID later rebuilds a MessageID from those fields. After
 * binding, it hides the alpha image and replaces three backgrounds.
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
 * 这个View用于显示接收到的日程分享消息
 */
class MessageListScheduleShareIncomingItemView2: MessageListScheduleShareIncomingItemView {

    /**
     * These fields hold the ids of the last non-null item bound and stay 0 until then.
     */
    var conversationId: Long = 0
    var remoteConversationId: Long = 0
    /**
     * This field is filled from the item's contentType.
     */
    var conversationType: Int = 0

    var localId: Long = 0
    var remoteId: Long = 0
    var subId: Int = 0

    private var viewCache5: HashMap<Int, View?>? = null

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet)

    override fun inflateLayout(inflater: LayoutInflater?): View {
        // Passing this as root attaches the inflated children directly to this view, and inflate
        // returns the root rather than a new child.
        return inflater!!.inflate(getContentLayoutId(), this)
    }

    override fun setupViews() {
        super.setupViews()
        // A tap anywhere on the view goes through onItemClick.
        setOnClickListener { onItemClick() }
    }

    /**
     * Each read builds a new MessageID from the current field values, so it reflects only the most
     * recent bindData.
     */
    override val scheduleShareCardMessageID: MessageID get() {
        val messageID = MessageID()

        messageID.setConversationLocalId(conversationId)
        messageID.setConversationRemoteId(remoteConversationId)
        messageID.setConversationType(conversationType)

        messageID.setLocalId(localId)
        messageID.setRemoteId(remoteId)
        messageID.setSubId(subId)

        return messageID
    }

    override fun bindData(conversationItem: ConversationItem?, messageItem: MessageItem<*>?) {
        // A null item keeps the ids from the previous binding.
        if (messageItem != null) {
            conversationId = messageItem.conversationId
            remoteConversationId = messageItem.remoteConversationId
            conversationType = messageItem.contentType

            localId = messageItem.localId
            remoteId = messageItem.remoteId
            subId = messageItem.subId
        }
        super.bindData(conversationItem, messageItem)

        // Runs after super.bindData, so the hidden image and these backgrounds replace whatever
        // the base binding set.
        findCachedView(ViewIds4.cal_share_alpha_image_view)?.let{ (it as AlphaImageView?)?.visibility = View.INVISIBLE }
        (findCachedView(ViewIds4.message_list_schedule_item_view) as BaseLinearLayout)
                .background = WwUtil.getDrawable(DrawableRes2.schedule_item_bg)
        (findCachedView(ViewIds4.message_list_cal_share_main_content_bg_view) as LinearLayout)
                .background = WwUtil.getDrawable(DrawableRes2.cal_share_content_bg)
        (findCachedView(ViewIds4.message_list_cal_share_bottom_view) as LinearLayout)
                .background = WwUtil.getDrawable(DrawableRes2.cal_share_content_bg)

    }

    /**
     * This override replaces the parent's, so every findCachedView call on this view, including
     * calls from inherited code, uses viewCache5.
     */
    override fun findCachedView(resID: Int): View? {
        if (viewCache5 == null) {
            viewCache5 = HashMap()
        }
        var view: View? = viewCache5!!.get(resID)
                ?: this.findViewById(resID)
        viewCache5!![resID] = view
        return view
    }
}
