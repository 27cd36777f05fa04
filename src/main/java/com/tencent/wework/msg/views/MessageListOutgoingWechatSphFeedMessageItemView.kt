/*
 * Outgoing variant of the feed message item that reports the outgoing style and type 264. After
 * the parent's clip setup it applies clip type 3 and a 6 dp bottom padding.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.view.View
import com.tencent.wework.common.model.ViewGroupLayoutHelper
import com.tencent.wework.common.utils.WwUtil

class MessageListOutgoingWechatSphFeedMessageItemView(context: Context?)
	: MessageListWechatSphFeedMessageBaseItemView(context)
{

	var viewCache: HashMap<Int, View?>? = null

	override fun applyClipType()
	{
		super.applyClipType()
		// The safe cast skips the clip type when the content view is not Clippable.
		val clippable = this.getContentView() as? ViewGroupLayoutHelper.Clippable
		clippable?.setClipType(3, false)
		// Keeps the current left, top and right padding and replaces only the bottom with 6 dp
		// converted to pixels.
		this.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, WwUtil.dip2px(6.0f))
	}

	override fun getLayoutType(): Int  = MessageListBaseItemView.STYLE_OUTGOING

	override fun findCachedView(id: Int): View? {
		if (viewCache == null) {
			viewCache = HashMap()
		}

		var v = viewCache!![id]
		if (v == null) {
			v = findViewById(id)
			viewCache!![id] = v
		}

		return v
	}

	override fun getType(): Int = 264

}
