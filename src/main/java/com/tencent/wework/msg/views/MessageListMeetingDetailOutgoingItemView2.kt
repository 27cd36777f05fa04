/*
 * Outgoing counterpart of the meeting-card item: it holds the bound Message and serves card
 * content and content type from its meetingCardMsg extension, deferring to the parent class when
 * that data is absent. bindData records the message before calling the parent and then sends a
 * single view statistic per instance. setDetailJoinViewBg styles the header, join layout and join
 * button by meeting state. Views are fetched through findCachedView and its detailViewCache map.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AlphaTextView
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.model.Message
import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.LayoutIds
import unnamed.MeetingManager
import unnamed.ViewIds

class MessageListMeetingDetailOutgoingItemView2(context: Context, attributeSet: AttributeSet)
	: MessageListMeetingDetailOutgoingItemView(context, attributeSet)
{
	/**
	 * Replaced only when bindData receives a non-null item, so binding with null keeps the earlier
	 * message.
	 */
	@JvmField var message: Message? = null
	/**
	 * Set on the first bindData and not cleared here, so later binds of this instance skip the
	 * report.
	 */
	var statsReported: Boolean = false
	var detailViewCache: HashMap<Int, View?>? = null

	/**
	 * Inflates into this view; with a non-null root, inflate attaches the layout and returns the
	 * root.
	 */
	override fun inflateLayout(inflater: LayoutInflater?): View {
		return inflater!!.inflate(this.getContentLayoutId(), this)
	}

	override fun getContentLayoutId(): Int {
		return LayoutIds.message_list_meeting_detail_item
	}

	override fun getCardMessage(): Message?
	{
		val message = this.message
		if (message != null)
		{
			return this.message
		}

		return super.getCardMessage()
	}

	/**
	 * Returns the meetingCardMsg content when every safe-call link from info down to content is
	 * non-null; otherwise it returns the parent's content.
	 */
	override fun getMeetingCardContent(): ByteArray
	{
		val message = this.message
		if (message != null)
		{
			val content = message.info?.extraContent?.getExtension(WwMessage.meetingCardMsg)?.content
			if (content != null)
			{
				return content
			}
		}

		return super.getMeetingCardContent()
	}

	/**
	 * Reads contentType through the same chain and returns it as Int, or the parent's value when
	 * any link is null.
	 */
	override fun getMeetingCardContentType(): Int {
		val message = this.message
		if (message != null)
		{
			val content = message.info?.extraContent?.getExtension(WwMessage.meetingCardMsg)?.contentType
			if (content != null)
			{
				return content.toInt()
			}
		}

		return super.getMeetingCardContentType()
	}

	override fun bindData(item1: ConversationItem?, item2: MessageItem<*>?) {
		if (item2 != null)
		{
			this.message = item2.message
		}
		// The message is stored before super.bindData, so the getters above already return it if
		// binding reads them.
		super.bindData(item1, item2)
		// Reports the card view only once per view instance
		if (!this.statsReported) {
			this.statsReported = true

			// Event value is 1 for a normal exit and 2 otherwise; the third argument is the
			// meeting id as produced by toUint64String.
			SS.report("nmeeting_tollcard_view",
					if (this.isNormalExit) 1L else 2L,
					MeetingManager.getInstance().toUint64String(
							this.getMeetingId())
			)
		}
	}

	/**
	 * Width limit 0 is applied to the container first in every state. Example: state 2 in dark
	 * mode gives the header and join layout the highlight colour and the button the dark join
	 * drawable. State 1 or 3 resets both areas to the plain colour without touching the button.
	 */
	override fun setDetailJoinViewBg(meetingState: Int) {
		(this.findCachedView(ViewIds.meeting_detail_container) as BaseLinearLayout)
				.setWidthLimit(0)
		when (meetingState) {
			1 -> {
				var linearLayout = this.findCachedView(ViewIds.meeting_detail_header
				) as BaseLinearLayout?
				if (linearLayout != null) {
					linearLayout.setBackgroundResource(ColorRes.meeting_detail_bg)
				}
				linearLayout = this.findCachedView(ViewIds.meeting_detail_join_layout
				) as BaseLinearLayout?
				if (linearLayout != null) {
					linearLayout.setBackgroundResource(ColorRes.meeting_detail_bg)
				}
			}
			2 -> {
				val bL = this.findCachedView(ViewIds.meeting_detail_header
				) as BaseLinearLayout?
				if (bL != null) {
					bL.setBackgroundResource(ColorRes.meeting_detail_bg_highlight)
				}
				val bL1 = this.findCachedView(ViewIds.meeting_detail_join_layout
				) as BaseLinearLayout?
				if (bL1 != null) {
					bL1.setBackgroundResource(ColorRes.meeting_detail_bg_highlight)
				}

				if (WwUtil.isDarkMode()) {
					val aText = this.findCachedView(ViewIds.meeting_detail_join_button
					) as AlphaTextView?
					if (aText != null) {
						aText.background = WwUtil.getDrawable(
								DrawableRes.meeting_join_button_bg_dark
						)
					}
				} else {
					val aText = this.findCachedView(ViewIds.meeting_detail_join_button
					) as AlphaTextView?
					if (aText != null) {
						aText.background = WwUtil.getDrawable(
								DrawableRes.meeting_join_button_bg
						)
					}
				}
			}
			3 -> {
				val bL = this.findCachedView(ViewIds.meeting_detail_header
				) as BaseLinearLayout?
				if (bL != null) {
					bL.setBackgroundResource(ColorRes.meeting_detail_bg)
				}
				val bL1 = this.findCachedView(ViewIds.meeting_detail_join_layout
				) as BaseLinearLayout?
				if (bL1 != null) {
					bL1.setBackgroundResource(ColorRes.meeting_detail_bg)
				}
			}
		}
	}

	override fun useCardLayout(): Boolean {
		return true
	}

	/**
	 * Overrides the inherited lookup, so calls on this instance fill detailViewCache rather than
	 * the inherited viewCache; unresolved ids are stored as null and searched again next time.
	 */
	override fun findCachedView(id: Int): View? {
		if (detailViewCache == null) {
			detailViewCache = HashMap()
		}

		var v = detailViewCache!![id]
		if (v == null) {
			v = this.findViewById<View>(id)
			detailViewCache!![id] = v
		}

		return v
	}
}
