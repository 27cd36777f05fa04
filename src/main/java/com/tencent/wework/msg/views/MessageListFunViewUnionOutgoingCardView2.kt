/*
 * Outgoing union card variant that inflates its content layout into itself. It hands long presses
 * to the nearest MessageListOutgoingTextItemView ancestor, and getCardMessage returns the message
 * stored by bindData before falling back to the inherited lookup.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.weworklocal.foundation.model.Message
import unnamed.ResourceIds6

/**
 * 对应MessageListFunViewUnionOutgoingCardView
 */
class MessageListFunViewUnionOutgoingCardView2 : MessageListFunViewUnionOutgoingCardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun inflateLayout(inflater: LayoutInflater?): View {
        // Because this view is passed as root, the layout is attached and this card is returned. A
        // null inflater throws.
        return inflater!!.inflate(getContentLayoutId(), this);
    }

    override fun initListeners() {
        super.initListeners()
        setCustomedLongClickListener(OnLongClickListener {
            // With no matching ancestor, the listener returns true, so the long press is consumed
            // and nothing else happens.
            val view: MessageListBaseItemView<*>? = findTextItemView()
            return@OnLongClickListener view?.onItemLongClick() ?: true
        })
    }

    override fun getContentLayoutId(): Int = ResourceIds6.message_item_card_funv_out1;

    // Walks up at most 30 ancestors looking for the enclosing text item view
    fun findTextItemView() : MessageListOutgoingTextItemView? {
        var view: MessageListOutgoingTextItemView? = null;
        var viewP: ViewParent? = this.parent;
        var count = 30
        // Example: if the match is the grandparent, the loop stops after two passes. Otherwise
        // count runs from 30 down to 0 and null comes back, and any passes beyond the root just
        // test null.
        while (view == null && count > 0) {
            count--;
            view = viewP as? MessageListOutgoingTextItemView
            viewP = viewP?.parent
        }

        return view
    }

    private var cardMessage: Message? = null
    override fun getCardMessage(): Message? {
        // The message stored in bindData takes priority, so the inherited lookup is used only
        // until a non-null item has been bound.
        return cardMessage ?: super.getCardMessage()
    }

    override fun bindData(data: ConversationItem?, item: MessageItem<*>?) {
        if (item != null) {
            // If the item is null, the message from the earlier bind stays.
            cardMessage = item.message
        }
        super.bindData(data, item)
    }
}
