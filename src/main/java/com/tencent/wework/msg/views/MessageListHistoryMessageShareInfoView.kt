/*
 * Renders a centered, non-clickable row for a room history share message. After the base class
 * binds the conversation and message, the item's content goes into one text view. A second text
 * view is shown or hidden based on whether the item's extra content, decoded as UTF-8, is
 * non-empty. Views are looked up by id once and kept in a per-instance map.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.model.RoomHistoryMessageItem
import unnamed.ResourceIds6
import unnamed.ViewIds4
import unnamed.ViewUtil
import java.util.HashMap

class MessageListHistoryMessageShareInfoView(context: Context?) : MessageListBaseItemView<RoomHistoryMessageItem>(context) {

    /**
     * Created lazily by findCachedView and maps view ids to the views found for this row instance.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun getType(): Int {
        return 173
    }

    override fun getLayoutId(): Int {
        return MessageListBaseItemView.ResourceIds.centerLayout
    }

    override fun getContentLayoutId(): Int {
        return ResourceIds6.historyMessageShareInfoContent
    }

    override fun isClickEnabled(): Boolean {
        return false
    }

    override fun bindData(conversationItem: ConversationItem?, messageItem: MessageItem<*>?) {
        super.bindData(conversationItem, messageItem)

        // Reads the typed item that super.bindData stored, so the super call has to come first.
        val item = this.messageItem
        if (item != null) {
            val contentView = findCachedView(ViewIds4.historyShareContent) as ConfigurableTextView?
            if (contentView != null) {
                contentView.text = item.content
            }
            // The extra text is set only when setVisibleOrGone returns true, and the condition
            // passed to it is that the decoded extra content is non-empty.
            if (ViewUtil.setVisibleOrGone(findCachedView(ViewIds4.historyShareExtraContent) as ConfigurableTextView?, !TextUtils.isEmpty(unnamed.StringUtil3.utf8String(item.extraContent)))) {
                val extraContentView = findCachedView(ViewIds4.historyShareExtraContent) as ConfigurableTextView?
                if (extraContentView != null) {
                    extraContentView.text = unnamed.StringUtil3.utf8String(item.extraContent)
                }
            }
        }
    }

    // 缓存 findViewById 的结果
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry means either the id was never looked up or the earlier lookup found
        // nothing, so a null result leads to findViewById again on the next call.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
