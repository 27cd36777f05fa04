/*
 * Outgoing meeting-detail list item that uses the meeting detail layout and reports the outgoing
 * style and type 274. After the parent's clip setup it adjusts the clipping and margins of its
 * content view.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.model.ViewGroupLayoutHelper
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.model.CalEventShareNewMessageItem
import unnamed.DimenRes
import unnamed.LayoutIds
import unnamed.ViewUtil

open class MessageListMeetingDetailOutgoingItemView
	: MessageListMeetingDetailBaseItemView<CalEventShareNewMessageItem>
{

	var viewCache: HashMap<Int, View?>? = null

	constructor(context: Context) : super(context)

	// Runs super first so clip type 5 and the message_item_margin value are applied on top of the
	// parent's settings; -1 is passed in the other three margin positions.
	override fun applyClipType()
	{
		super.applyClipType()
		val clippable = this.getContentView() as ViewGroupLayoutHelper.Clippable?
		if (clippable != null)
		{
			clippable.setClipType(5, true)
		}
		ViewUtil.setMargins(this.getContentView(), -1, -1, WwUtil.getDimensionPixelSize(
				DimenRes.message_item_margin
		), -1)
	}

	override fun getLayoutType(): Int
	{
		return MessageListBaseItemView.STYLE_OUTGOING
	}

	override fun getContentLayoutId(): Int
	{
		return LayoutIds.message_list_meeting_detail_item
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

	// Memoises findViewById results in viewCache; an id with no view is looked up again each time
	// because a stored null reads as missing.
	override fun findCachedView(id: Int): View?
	{
		if (this.viewCache == null)
		{
			this.viewCache = HashMap()
		}

		var view: View? = this.viewCache!![id]
		if (view == null)
		{
			view = findViewById(id)
			this.viewCache!![id] = view
		}

		return view
	}

	override fun getType(): Int {
		return 274
	}

}
