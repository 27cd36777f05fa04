/*
 * Shows a received schedule-share card on the incoming side of the chat. It reuses the shared card
 * layout, clips the content bubble with clip type 5 and adds a 6dp left margin. It keeps its own
 * view cache for findCachedView.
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
 * 这个View用于显示接收到的日程分享消息
 */
open class MessageListScheduleShareIncomingItemView : MessageListScheduleShareBaseItemView<CalEventShareNewMessageItem> {
    private var viewCache4: HashMap<Int, View?>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setupViews() {
        super.setupViews()
        (getContentView() as LayoutStyle2?)?.setClipType(5, false)
        ViewUtil.setMarginLeft(getContentView(), dpToPx(6))
    }

    override fun getType() = 250

    override fun getContentLayoutId() = ResourceIds6.layoutResT4

    override fun getLayoutType() = ResourceIds.INCOMING

    /**
     * The lookup result is stored even when null, so a missing id is searched for again on every
     * call rather than being treated as known-absent.
     */
    override fun findCachedView(resID: Int): View? {
        if (viewCache4 == null) {
            viewCache4 = HashMap()
        }
        var view: View? = viewCache4!![resID]
                ?: this.findViewById(resID)
        viewCache4!![resID] = view
        return view
    }
}
