/*
 * Shows a sent schedule-share card on the outgoing side of the chat. It mirrors the incoming view,
 * with the same layout and clip type 5, but uses a 6dp right margin, type 249 and outgoing layout.
 * It keeps its own view cache.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.model.ViewGroupLayoutHelper.LayoutStyle2
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.msg.model.CalEventShareNewMessageItem
import unnamed.ResourceIds6
import unnamed.ViewUtil

/**
 * 这个View用于显示发出去的日程分享消息
 */
open class MessageListScheduleShareOutgoingItemView : MessageListScheduleShareBaseItemView<CalEventShareNewMessageItem> {
    private var viewCache6: HashMap<Int, View?>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setupViews() {
        super.setupViews()
        (getContentView() as LayoutStyle2?)?.setClipType(5, false)
        // The right margin matches the incoming view's left margin, so both bubbles sit 6dp in
        // from their own edge.
        ViewUtil.setMarginRight(getContentView(), dpToPx(6))
    }

    override fun getType() = 249

    override fun getContentLayoutId() = ResourceIds6.layoutResT4

    override fun getLayoutType() = ResourceIds.OUTGOING

    /**
     * The lookup result is stored even when null, so a missing id is searched for again on every
     * call.
     */
    override fun findCachedView(resID: Int): View? {
        if (viewCache6 == null) {
            viewCache6 = HashMap()
        }
        var view: View? = viewCache6!![resID]
                ?: this.findViewById(resID)
        viewCache6!![resID] = view
        return view
    }
}
