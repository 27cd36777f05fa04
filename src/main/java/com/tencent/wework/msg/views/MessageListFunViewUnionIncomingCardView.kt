/*
 * Incoming union fun-view card: reports view type 246 and pairs the incoming item layout with the
 * message_item_card_funv_in2 content layout.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import unnamed.ResourceIds6

open class MessageListFunViewUnionIncomingCardView : MessageListFunViewUnionBaseCardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getType(): Int {
        return 246
    }

    override fun getLayoutId() = MessageListBaseItemView.ResourceIds.item_incoming

    override fun getContentLayoutId(): Int = ResourceIds6.message_item_card_funv_in2;
}
