/*
 * Outgoing union fun-view card: reports view type 247 and pairs the outgoing item layout with the
 * message_item_card_funv_out2 content layout.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import unnamed.ResourceIds6

open class MessageListFunViewUnionOutgoingCardView : MessageListFunViewUnionBaseCardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getType(): Int {
        return 247
    }

    override fun getLayoutId() = MessageListBaseItemView.ResourceIds.item_outgoing

    override fun getContentLayoutId(): Int = ResourceIds6.message_item_card_funv_out2;
}
