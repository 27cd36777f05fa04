/*
 * Incoming variant of the calendar-event share row: it reports view type 254, uses the incoming
 * bubble background and the shared time-title resource, and after base setup sets clip type 2 on
 * its content view when that view is a clippable layout.
 */
package com.tencent.wework.msg.views

import android.content.Context
import com.tencent.wework.common.model.ViewGroupLayoutHelper
import com.tencent.wework.msg.views.ResourceIds

class MessageListCalEventShareIncomingItemView : MessageListCalEventShareBaseItemView {

    override fun getType(): Int = 254

    override val resIdTimeTitle: Int
        get() = ResourceIds.timeTitle

    override fun getBackgroundResourceId(): Int = MessageListBaseItemView.ResourceIds.incomingBubble

    constructor(context: Context) : super(context) {}

    override fun initViews() {
        super.initViews()
        val layoutMode = getContentView() as ViewGroupLayoutHelper.ClippableLayout?
        if (layoutMode != null) {
            layoutMode.setClipType(2, true)
        }
    }
}
