/*
 * Shows an incoming meeting-card message item that keeps the bound Message, so the card getters
 * read from it and fall back to the parent class when data is missing. bindData stores the
 * message, lets the parent bind, and then sends one view statistic per instance.
 * setDetailJoinViewBg recolours the header, join area and join button by meeting state. All view
 * lookups go through findCachedView, which memoises findViewById results in viewCache.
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

class MessageListMeetingDetailIncomingItemView2(context: Context, attributeSet: AttributeSet)
	:MessageListMeetingDetailIncomingItemView(context, attributeSet)
{
	/**
	 * Set by bindData from the bound MessageItem; a null item leaves the previous value in place.
	 */
	@JvmField var message: Message? = null
	/**
	 * Becomes true after the first report and is never reset here, so rebinding this instance to
	 * another message sends no new report.
	 */
	var statsReported: Boolean = false
	var viewCache: HashMap<Int, View?>? = null

	/**
	 * With a non-null root, inflate attaches the layout to this view and returns this view, not
	 * the inflated child; a null inflater throws at the !! operator.
	 */
	override fun inflateLayout(inflater: LayoutInflater?): View {
		return inflater!!.inflate(this.getContentLayoutId(), this)
	}

	override fun getContentLayoutId(): Int {
		return LayoutIds.message_list_meeting_detail_item
	}

	override fun getCardMessage(): Message? {
		val message = this.message
		if (message != null)
		{
			return this.message
		}

		return super.getCardMessage()
	}

	/**
	 * Walks message.info, extraContent and its meetingCardMsg extension; if any link or the
	 * content itself is null, the parent's content is returned instead.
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
	 * Same lookup as getMeetingCardContent, but for contentType, converted with toInt before
	 * returning.
	 */
	override fun getMeetingCardContentType(): Int {
		val message = this.message
		if (message != null)
		{
			val contentType = message.info?.extraContent?.getExtension(WwMessage.meetingCardMsg)?.contentType
			if (contentType != null)
			{
				return contentType.toInt()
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

			// Sends 1 when isNormalExit is true and 2 otherwise, with the meeting id passed
			// through toUint64String; both are read after super.bindData has run.
			SS.report("nmeeting_tollcard_view",
					if (this.isNormalExit) 1L else 2L,(MeetingManager.getInstance().toUint64String(this.getMeetingId()))
			)
		}
	}

	/**
	 * The container's width limit is set to 0 first, in every state. States 1 and 3 give the
	 * header and join layout the plain colour. State 2 gives them the highlight colour and picks
	 * the join button drawable by dark mode. States 1 and 3 leave the button as it was, and any
	 * other state changes only the width limit.
	 */
	override fun setDetailJoinViewBg(meetingState: Int) {
		(this.findCachedView(ViewIds.meeting_detail_container) as BaseLinearLayout).setWidthLimit(0)
		when (meetingState) {
			1 -> {
				var bls = this.findCachedView(
                        ViewIds.meeting_detail_header
                ) as BaseLinearLayout?
				if (bls != null) {
					bls.setBackgroundResource(ColorRes.meeting_detail_bg)
				}
				bls = this.findCachedView(
						ViewIds.meeting_detail_join_layout
				) as BaseLinearLayout?
				if (bls != null) {
					bls.setBackgroundResource(ColorRes.meeting_detail_bg)
				}
			}
			2 -> {
				val wwBLLayiyout = this.findCachedView(
					ViewIds.meeting_detail_header
				) as BaseLinearLayout?
				if (wwBLLayiyout != null) {
					wwBLLayiyout.setBackgroundResource(ColorRes.meeting_detail_bg_highlight)
				}

				val wwBLLayiyout1 = this.findCachedView(
					ViewIds.meeting_detail_join_layout
				) as BaseLinearLayout?
				if (wwBLLayiyout1 != null) {
					wwBLLayiyout1.setBackgroundResource(ColorRes.meeting_detail_bg_highlight)
				}

				if (WwUtil.isDarkMode()) {
					val at2 = this.findCachedView(
							ViewIds.meeting_detail_join_button
					) as AlphaTextView?
					if (at2 != null) {
						at2.setBackground(WwUtil.getDrawable(DrawableRes.meeting_join_button_bg_dark))
					}
				} else {
					val at3 = this.findCachedView(
							ViewIds.meeting_detail_join_button
					) as AlphaTextView?
					if (at3 != null) {
						at3.setBackground(WwUtil.getDrawable(DrawableRes.meeting_join_button_bg))
					}
				}
			}
			3 -> {
				val linearLayout = this.findCachedView(
					ViewIds.meeting_detail_header
				) as BaseLinearLayout?
				if (linearLayout != null) {
					linearLayout.setBackgroundResource(ColorRes.meeting_detail_bg)
				}

				val linearLayout1 = this.findCachedView(
					ViewIds.meeting_detail_join_layout
				) as BaseLinearLayout?
				if (linearLayout1 != null) {
					linearLayout1.setBackgroundResource(ColorRes.meeting_detail_bg)
				}
			}
		}
	}

	override fun useCardLayout(): Boolean {
		return true
	}

	/**
	 * A HashMap get returns null both for a missing id and for a stored null, so an id
	 * findViewById cannot resolve is searched again on every call.
	 */
	override fun findCachedView(id: Int): View? {
		if (this.viewCache == null) {
			this.viewCache = HashMap()
		}

		var v = this.viewCache!![id]
		if (v == null) {
			v = this.findViewById<View>(id)
			this.viewCache!![id] = v
		}

		return v
	}
}
