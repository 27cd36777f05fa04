/*
 * Hosts a multi-message content item and caps its own height, showing a tappable expand mask, when
 * the measured content exceeds the list's maximum and the message has not been expanded. onMeasure
 * measures the inner content, stores contentHeight and evaluates hasExpandMask against the shared
 * MessageListLayoutHelper. onLayout and onPostInit then sync the mask's visibility. Tapping the
 * mask adds messageID to the helper, after which hasExpandMask turns false and the mask is hidden.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.msg.api.MessageID
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.MessageListLayoutHelper
import unnamed.ViewIds
import unnamed.ViewUtil

/**
 * 多条消息时的图文消息内容子View
 */

open class MessageListPicTxtMessageContentView(context: Context, attrs: AttributeSet) : BaseRelativeLayout(context, attrs)
{
	var viewCache: HashMap<Int, View?>? = null

	/**
	 * x is used as the mask's left margin and y as its right margin. They are read once, when the
	 * mask is inflated, so later changes to this point do not reach an existing mask.
	 */
	val maskLeftRightMargin = Point(0, 0)

	var maskView: View? = null

	var messageID: MessageID? = null

	// An explicitly set value wins; otherwise the mask is needed when the content is taller than the allowed height
	var hasExpandMask: Boolean? = null
		get() {
			// Example: with listViewMaxHeight 600 and a contentHeight of 900 for an id the helper
			// does not contain, the result is true. Once the id is added, or while contentHeight
			// is still 0 before any measure, it is false.
			var hasExpand = false

			val expandOverride = field
			if (expandOverride == null) {
				val getLayoutHelper = MessageListLayoutHelper.instanceRef
				if (getLayoutHelper != null) {
					val getLayoutHelper2 = getLayoutHelper.get()
					if (getLayoutHelper2 != null) {
						val contentView = this.contentView
						if (contentView != null)
						{
							if (!getLayoutHelper2.containsMessageId(this.messageID) &&
									this.contentHeight > getLayoutHelper2.listViewMaxHeight) {
								Logger.log("MessageListPicTxtMessageContentView", "hasExpandMask hasExpandMask", field)

								hasExpand = true
							}
						}
					}
				}
			}
			else
			{
				hasExpand = expandOverride
			}

			return hasExpand
		}

	/**
	 * Updated in onMeasure from the content view's measured height.
	 */
	var contentHeight = 0

	val contentView: MessageListMultipleMessageContentItemView?
		get() = this.findCachedView(ViewIds.multiple_message_content) as MessageListMultipleMessageContentItemView?

	override fun createContentView(inflater: LayoutInflater?): View?
	{
		return inflater?.inflate(LayoutIds.message_list_pic_txt_message_content, this)
	}

	override fun onPostInit() {
		super.onPostInit()

		var hasMessageId = this.hasExpandMask
		if (hasMessageId != null)
		{
			ViewUtil.setVisibleOrGone(this.ensureMaskView(hasMessageId), hasMessageId)
		}
	}

	/**
	 * Inflates the mask from its stub only on the first call with true, wiring the click handler
	 * and margins once; with false and no mask yet it returns null.
	 */
	fun ensureMaskView(hasExpandMask: Boolean): View? {
		if (hasExpandMask && maskView == null) {
			val inflateView = ViewUtil.findOrInflate(
				this, ViewIds.expand_mask_stub, ViewIds.expand_mask
			)
			if (inflateView != null) {
				// Marks this message as expanded in the helper and re-runs onPostInit so the
				// mask's visibility follows the new hasExpandMask value.
				inflateView.setOnClickListener {
					val getLayoutHelper = MessageListLayoutHelper.instanceRef
					if (getLayoutHelper != null) {
						val getLayoutHelper2 = getLayoutHelper.get()
						if (getLayoutHelper2 != null) {
							getLayoutHelper2.addMessageId(messageID)
						}
					}

					onPostInit()
				}

				val margin = maskLeftRightMargin
				ViewUtil.setMargins(inflateView, margin.x, -1, margin.y, -1)

				maskView = inflateView
			}
		}

		return maskView
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int)
	{
		super.onLayout(changed, l, t, r, b)
		// Re-syncs mask visibility after each layout pass, using the contentHeight from the
		// preceding measure.
		this.onPostInit()
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
	{
		val getListViewMaxHeight = MessageListLayoutHelper.instanceRef
		if (getListViewMaxHeight != null)
		{
			val getListViewMaxHeight2 = getListViewMaxHeight.get()
			if (getListViewMaxHeight2 != null)
			{
				val contentView = this.contentView
				if (contentView != null)
				{
					// The content is measured with the incoming specs first to get its full
					// height, before the mask decision and the parent's measure.
					contentView.measure(widthMeasureSpec, heightMeasureSpec)
					this.contentHeight = contentView.getMeasuredHeight()

					val hasExpandMask = this.hasExpandMask

					if (hasExpandMask != null)
					{
						ViewUtil.setVisibleOrGone(this.ensureMaskView(hasExpandMask), hasExpandMask)
					}

					if (hasExpandMask ?: false)
					{
						// AT_MOST with listViewMaxHeight lets this view be shorter than the limit
						// but never taller.
						super.onMeasure(
							widthMeasureSpec,
							MeasureSpec.makeMeasureSpec(
								getListViewMaxHeight2
									.listViewMaxHeight, MeasureSpec.AT_MOST
							)
						)
						return
					}
				}
			}
		}

		// Reached when the helper, its referent or the content view is missing, or when no mask is
		// needed; the incoming height spec is used unchanged.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
	}

	/**
	 * contentView goes through this lookup on every access; ids that resolve to no view are
	 * searched again each time.
	 */
	fun findCachedView(id: Int): View? {
		if (viewCache == null) {
			viewCache = HashMap()
		}

		var cachedView = viewCache!![id]
		if (cachedView == null)
		{
			cachedView = findViewById(id)
			viewCache!![id] = cachedView
		}

		return cachedView
	}
}
