/*
 * Outgoing mail file row that uses the outgoing bubble layout and type 269; binding and clipping
 * come from the base class.
 */
package com.tencent.wework.msg.views

import android.content.Context

class MessageListMailFileOutgoingItemView(context: Context?) : MessageListMailFileBaseItemView(context) {

    override fun setupViews() {
        super.setupViews()
    }

    override fun getLayoutId(): Int {
        return MessageListBaseItemView.ResourceIds.outgoingLayout
    }

    override fun getType(): Int {
        return 269
    }
}
