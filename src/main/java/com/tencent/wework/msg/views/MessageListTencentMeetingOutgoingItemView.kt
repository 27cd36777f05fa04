/*
 * Outgoing-side meeting card: view type 278, the outgoing bubble background, the shared card
 * content layout, clip type 5 on the content view and a right card margin. It keeps its own lookup
 * map, which replaces the base class's cache.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.tencent.wework.common.model.ViewGroupLayoutHelper
import com.tencent.wework.common.utils.WwUtil

import java.util.HashMap

import unnamed.DimenRes2
import unnamed.ResourceIds6
import unnamed.ItemHolder
import unnamed.ViewUtil

class MessageListTencentMeetingOutgoingItemView : MessageListTencentMeetingCardBaseItemView {

    constructor(context: Context):super(context)
    override fun onTPFEvent(lq: ItemHolder?) {
        super.onTPFEvent(lq)
    }

    constructor(context: Context, attrs: AttributeSet):super(context, attrs)

    override fun getType(): Int {
        return 278
    }

    override fun setupViews() {
        super.setupViews()
        val vgl = this.getContentView()
        // A non-null content view must be a LayoutStyle2, or the cast throws.
        if (vgl != null) {
            (vgl as ViewGroupLayoutHelper.LayoutStyle2).setClipType(5, false)
        }
        ViewUtil.setMarginRight(this.getContentView(), WwUtil.getDimensionPixelSize(DimenRes2.cardMargin))
    }

    override fun getBackgroundResourceId(): Int {
        return MessageListBaseItemView.ResourceIds.outgoingBubble
    }

    override fun getContentLayoutId(): Int {
        return ResourceIds6.meetingCardContent
    }
    private var viewCache45: HashMap<Int, View?>? = null

    /**
     * Same lookup rules as the base: a stored null reads as a miss and is searched again.
     */
    override fun findViewCached(paramInt: Int): View? {
        if (viewCache45 == null) {
            viewCache45 = HashMap()
        }
        var view = viewCache45!![paramInt]
        if (view == null) {
            view = findViewById(paramInt)
            viewCache45!![paramInt] = view
        }

        return view
    }
}
