/*
 * Shows a meeting-appointment notification card in the message list, filling its text views from a
 * MeetingAppointCardMessageItem. bindData clears the inviter lines and starts an asynchronous
 * lookup of the inviter. It then binds the title, notice description, remark and attachment, in
 * that order. The title carries an audio or video icon chosen by the meeting's bOpenVideo flag,
 * and tapping the card opens the meeting detail screen. Views are found by id through a lazily
 * created cache shared by every bind step.
 */
package com.tencent.wework.msg.model

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.msg.views.MessageListBaseItemView
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.DrawableRes2
import unnamed.LayoutIds
import unnamed.NumberFormatter
import unnamed.ResourceIds11
import unnamed.UserManagerProvider
import unnamed.ViewIds4
import unnamed.ViewUtil
import unnamed.VoipMeetingJumpRouter
import unnamed.toUtf8StringAlt

class MessageListMeetingAddNotifyItemView(context: Context) : MessageListBaseItemView<MeetingAppointCardMessageItem>(context) {


    override fun getBubbleType(): Int {
        return MessageListBaseItemView.ResourceIds.meetingNotify
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.message_list_meeting_add_notify
    }

    override fun bindData(conversationItem: ConversationItem, messageItem: MessageItem<*>) {
        super.bindData(conversationItem, messageItem)
        // The inviter vid is kept in a field and copied to a local, so the callback can tell
        // whether this view was rebound after the request. A missing item gives 0.
        invitorVid = getMessageItem()?.mInvitor ?: 0L
        val requestedVid = invitorVid
        (findCachedView(ViewIds4.meetingRemindTv) as ConfigurableTextView).text = ""
        (findCachedView(ViewIds4.creatorTv) as ConfigurableTextView).text = ""
        UserManagerProvider.getUserManager().getUserByIdWithScene(longArrayOf(invitorVid), userScene, object : IGetUserByIdCallback {
            override fun onResult(resultCode: Int, users: Array<User>?) {
                // Results are dropped when empty, or when invitorVid no longer matches the
                // requested vid, as happens after the view is bound to another message.
                if (users != null && users.isNotEmpty() && invitorVid == requestedVid) {
                    val displayName = users[0].getDisplayName()
                    (findCachedView(ViewIds4.meetingRemindTv) as ConfigurableTextView).text = WwUtil.getString(ResourceIds11.meeting_remind)
                    (findCachedView(ViewIds4.creatorTv) as ConfigurableTextView).text = WwUtil.formatString(ResourceIds11.meeting_creator_format, displayName)
                }
            }
        })

        bindTitle()
        bindNoticeDesc()
        bindRemark()
        bindAttach()

    }

    private var invitorVid = 0L

    fun bindAttach() {
        // A blank attachment hides its view; otherwise the view is shown with the attachment text.
        if (!getMessageItem().mAttach.isBlank()) {
            ViewUtil.setVisibleOrGone(findCachedView(ViewIds4.meetingAttachTv) as ConfigurableTextView, true)
            (findCachedView(ViewIds4.meetingAttachTv) as ConfigurableTextView).setText(getMessageItem().mAttach)
        } else {
            ViewUtil.setVisibleOrGone(findCachedView(ViewIds4.meetingAttachTv) as ConfigurableTextView, false)
        }
    }


    fun bindTitle() {

        // A missing item, data or theme yields an empty title, so only the type placeholder and
        // icon appear.
        val title = getMessageItem()?.mData?.theme?.toUtf8StringAlt() ?: ""

        val builder = SpannableStringBuilder(title)
        builder.append(WwUtil.getString(ResourceIds11.meeting_type_placeholder))
        // The placeholder string is appended once as plain text and once as the text under an
        // image span carrying the meeting-type icon.
        builder.append(NumberFormatter.imageSpan(getMeetingTypeDrawable(), WwUtil.getString(ResourceIds11.meeting_type_placeholder)))

        (findCachedView(ViewIds4.meetingTitleTv) as ConfigurableTextView).setText(builder)
    }


    private var viewCache: HashMap<Int, View?>? = null

    private val userScene = UserSceneType(11, 0)

    private fun getMeetingTypeData(): String {
        val openVideo = getMessageItem()?.mData?.bOpenVideo
        // Any value other than 1, including null, counts as an audio meeting.
        return if (openVideo == null || openVideo != 1) {
            WwUtil.getString(ResourceIds11.voip_meeting_audio)
        } else {
            WwUtil.getString(ResourceIds11.voip_meeting_video)
        }
    }


    private fun getMeetingTypeDrawable(): Int {
        val openVideo = getMessageItem()?.mData?.bOpenVideo
        return if (openVideo == null || openVideo != 1) {
            DrawableRes2.icon_meeting_audio
        } else {
            DrawableRes2.icon_meeting_video
        }
    }

    fun bindNoticeDesc() {
        // Same show-or-hide rule as bindAttach, applied to the notice description in the time
        // view.
        if (!getMessageItem().mNoticeDesc.isBlank()) {
            ViewUtil.setVisibleOrGone(findCachedView(ViewIds4.meetingTimeTv) as ConfigurableTextView, true)
            (findCachedView(ViewIds4.meetingTimeTv) as ConfigurableTextView).setText(getMessageItem().mNoticeDesc)
        } else {
            ViewUtil.setVisibleOrGone(findCachedView(ViewIds4.meetingTimeTv) as ConfigurableTextView, false)
        }
    }

    fun bindRemark() {
        // Same show-or-hide rule as bindAttach, applied to the remark.
        if (!getMessageItem().mRemark.isBlank()) {
            ViewUtil.setVisibleOrGone(findCachedView(ViewIds4.meetingRemarkTv) as ConfigurableTextView, true)
            (findCachedView(ViewIds4.meetingRemarkTv) as ConfigurableTextView).setText(getMessageItem().mRemark)
        } else {
            ViewUtil.setVisibleOrGone(findCachedView(ViewIds4.meetingRemarkTv) as ConfigurableTextView, false)
        }
    }

    override fun hasBubbleBackground(): Boolean {
        return true
    }

    override fun canRecall(): Boolean {
        return false
    }

    override fun getType(): Int {
        return 190
    }

    override fun onContentClick() {
        // Without meeting data the click does nothing; otherwise meetingId and providerType route
        // to the detail screen.
        this.messageItem.mData?.let {
            VoipMeetingJumpRouter.get().jumpToDetailActivity(WwUtil.appContext, it.meetingId, it.providerType)
        }
    }


    // Looks up views by id once and caches them.
    fun findCachedView(i: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![i]
        // A null entry, whether the id was never looked up or has no view, triggers findViewById
        // again, so missing views are retried on every call.
        if (view == null) {
            view = findViewById(i)
            viewCache!![i] = view
        }
        return view
    }


}
