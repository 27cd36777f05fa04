/*
 * Outgoing variant of the calendar-event share row: it reports view type 255, uses the outgoing
 * bubble background and the shared time-title resource, and after base setup sets clip type 3 on
 * its content view when that view is a clippable layout.
 */
package com.tencent.wework.msg.views

import android.content.Context
import com.tencent.wework.common.model.ViewGroupLayoutHelper
import com.tencent.wework.msg.views.ResourceIds

class MessageListCalEventShareOutgoingItemView : MessageListCalEventShareBaseItemView {

    override fun getType(): Int = 255

    override val resIdTimeTitle: Int
        get() = ResourceIds.timeTitle

    override fun getBackgroundResourceId(): Int = MessageListBaseItemView.ResourceIds.outgoingBubble

    constructor(context: Context) : super(context) {}

    override fun initViews() {
        super.initViews()
        val layoutMode = getContentView() as ViewGroupLayoutHelper.ClippableLayout?
        if (layoutMode != null) {
            layoutMode.setClipType(3, true)
        }
    }
}
