/*
 * Incoming mail file row that uses the incoming bubble layout and type 270; binding and clipping
 * come from the base class.
 */
package com.tencent.wework.msg.views

import android.content.Context

class MessageListMailFileIncomingItemView(context: Context?) : MessageListMailFileBaseItemView(context) {

    override fun setupViews() {
        super.setupViews()
    }

    override fun getLayoutId(): Int {
        return MessageListBaseItemView.ResourceIds.incomingLayout
    }

    override fun getType(): Int {
        return 270
    }
}
