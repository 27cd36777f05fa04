/*
 * Incoming-message variant of the meeting detail item view. It gives the base class the incoming
 * bubble background, the incoming card layout and type 273. After the base setup, it clips its
 * content view and sets the content's left margin from a dimension resource.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import com.tencent.wework.common.model.ViewGroupLayoutHelper
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.model.CalEventShareNewMessageItem
import unnamed.DimenIds
import unnamed.LayoutIds
import unnamed.ViewUtil

open class MessageListMeetingDetailIncomingItemView : MessageListMeetingDetailBaseItemView<CalEventShareNewMessageItem> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getBackgroundResourceId(): Int {
        return MessageListBaseItemView.BubbleType.bubble_incoming
    }

    override fun getContentLayoutId(): Int {
        return LayoutIds.item_meeting_locator_incoming
    }

    override fun setupViews() {
        super.setupViews()
        // A null content view skips the clip; a content view of any other type makes this cast
        // throw.
        val contentView = this.getContentView() as ViewGroupLayoutHelper.ClippableView?
        contentView?.setClipType(5, true)
        ViewUtil.setMargins(getContentView(), WwUtil.getDimensionPixelSize(DimenIds.meeting_card_margin_left), -1, -1, -1)
    }

    override fun getType(): Int {
        return 273
    }
}
