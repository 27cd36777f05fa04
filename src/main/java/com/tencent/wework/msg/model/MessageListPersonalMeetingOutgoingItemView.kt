/*
 * Builds the sent-message version of the personal meeting row. It uses OUTGOING style, clip type 3
 * on its content view, the shared personal_meeting_item layout and view type 178.
 * PersonalMeetingShareMessageItem.getViewType returns 178 for outgoing messages. Its own view
 * cache replaces the base map, so every findCachedView call from bindData reads this map.
 */
package com.tencent.wework.msg.model

import android.content.Context
import android.view.View
import com.tencent.wework.common.model.ViewGroupLayoutHelper
import com.tencent.wework.msg.views.MessageListBaseItemView
import unnamed.LayoutIds

class MessageListPersonalMeetingOutgoingItemView : MessageListPersonalMeetingBaseItemView {
    private var viewCache30: HashMap<Int, View?>? = null

    constructor(context: Context) : super(context) {}

    public override fun getItemStyle(): Int =
        MessageListBaseItemView.ItemStyle.OUTGOING

    override fun applyClipType() {
        super.applyClipType()

        // The nullable cast means a missing content view skips setClipType without throwing.
        val layoutStype = getContentView() as ViewGroupLayoutHelper.LayoutStyle?
        layoutStype?.setClipType(3, true)
    }

    override fun getLayoutResId(): Int =
        LayoutIds.personal_meeting_item

    override fun findCachedView(id: Int): View? {
        // Lazily creates this class's own map, so the base class's viewCache stays null.
        var map = viewCache30
        if (map == null) {
            map = HashMap<Int, View?>()
            viewCache30 = map
        }
        var view = map[id]
        if (view == null) {
            view = findViewById(id)
            map[id] = view
        }
        return view
    }

    override fun getType(): Int {
        return 178
    }
}
