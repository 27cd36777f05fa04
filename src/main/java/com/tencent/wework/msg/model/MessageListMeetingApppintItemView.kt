/*
 * Renders a meeting-appointment card in the message list, choosing between an invitation layout
 * and a notification layout from the bound item's notify type. bindData reads the invitor id, then
 * routes type 1 to updateInvitorCard and every other type to setNotifyCardView. Both paths set the
 * content line, then fill the member, notice, remark and attachment rows through the shared
 * findCachedView lookup. User names come from asynchronous user-manager queries, so titles and
 * member lists may be written again after binding returns. A tap shows a meeting-provider dialog
 * or opens the meeting detail screen.
 */
package com.tencent.wework.msg.model

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.msg.views.MessageListBaseItemView
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import kotlin.math.abs
import unnamed.ConfigManager
import unnamed.ConversationManager
import unnamed.DateUtil
import unnamed.DialogUtil
import unnamed.DrawableRes
import unnamed.FeatureSwitch
import unnamed.Logger
import unnamed.NumberFormatter
import com.tencent.wework.msg.views.ResourceIds
import unnamed.StringIds
import unnamed.TextEllipsizeHelper
import unnamed.ToastUtil
import unnamed.UserManagerProvider
import unnamed.VoipMeetingJumpRouter
import unnamed.ViewIds
import unnamed.ViewUtil
import unnamed.toUtf8String

class MessageListMeetingApppintItemView(context: Context) : MessageListBaseItemView<MeetingAppointCardMessageItem>(context) {
    /**
     * Set on every bindData from the item's invitor; 0 when the item has none, which skips all
     * card filling.
     */
    private var invitorId: Long = 0// 邀请人
    /**
     * One scene object reused for each invitor lookup made by this view.
     */
    private val userScene: UserSceneType = UserSceneType(11, 0L)

    /**
     * Any bOpenVideo other than 1, including a null item or data, yields the audio label.
     */
    private fun getMeetingTypeData(): String {
        return when (messageItem?.mData?.bOpenVideo) {
            1 -> WwUtil.getString(StringIds.voip_meeting_video)
            else -> WwUtil.getString(StringIds.voip_meeting_audio)
        }
    }

    /**
     * Same rule as getMeetingTypeData: only bOpenVideo == 1 picks the video icon; the result feeds
     * the icon span after each title.
     */
    private fun getMeetingTypeDrawable(): Int {
        return when (messageItem?.mData?.bOpenVideo) {
            1 -> DrawableRes.icon_meeting_video
            else -> DrawableRes.icon_meeting_audio
        }
    }

    /**
     * Created lazily on first lookup and kept for the view's lifetime, so each id is searched in
     * the hierarchy once.
     */
    private var viewCache : HashMap<Int, View?>? = null
    /**
     * A null result is stored too, but reading it back gives null again, so ids missing from the
     * layout are searched anew on each call.
     */
    fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        if (view == null) {
            view = findViewById<View>(resId)
            viewCache!![resId] = view
        }
        return view
    }

    /**
     * Only the VS_TOP block is toggled; the invitation path shows it and the notification path
     * hides it.
     */
    fun setMeetingCardVisible(isDisplay: Boolean) {
        if (isDisplay) {
            ViewUtil.setVisibleOrGone(findCachedView(ViewIds.VS_TOP) as BaseLinearLayout?, true)
        } else {
            ViewUtil.setVisibleOrGone(findCachedView(ViewIds.VS_TOP) as BaseLinearLayout?, false)
        }
    }

    override fun onItemClick() {
        // The two config checks run in order, and each ends the click after its dialog, so the
        // detail screen opens only when both are off.
        if (ConfigManager.getInstance().localTencentMeetingEnable()) {
            DialogUtil.showDialog(context,
                    null,
                    WwUtil.getString(StringIds.local_tencent_meeting_tip),
                    WwUtil.getString(StringIds.local_tencent_meeting_tip_button),
                    null)
            return
        }
        if (ConfigManager.getInstance().tencentMeetingEnable()) {
            ConversationManager.getInstance().isSelf(messageItem?.mData?.creator
                    ?: 0L)
            DialogUtil.showDialog(context,
                    null,
                    WwUtil.getString(StringIds.tencent_meeting_tip),
                    WwUtil.getString(StringIds.tencent_meeting_tip_button),
                    null)
            return
        }

        val meetingData: VoipConference.MeetingAppoint? = messageItem.mData
        val notifyType = messageItem.mNotifyType
        // No appointment data means nothing to open, so the click does nothing.
        if (meetingData == null) {
            return
        }
        // Offline taps only toast; the detail screen gets the meeting id and provider type from
        // the appointment.
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.showToast(StringIds.network_unavailable_tip)
        } else {
            VoipMeetingJumpRouter.getInstance().jumpToDetailActivity(WwUtil.appContext, meetingData.meetingId, meetingData.providerType)
        }
    }

    override fun getType(): Int {
        return 167
    }

    override fun getLayoutId(): Int {
        return MessageListBaseItemView.LayoutType.CARD
    }

    override fun getContentLayoutId(): Int {
        return ResourceIds.message_list_meeting_card_content
    }

    /**
     * Meeting cards cannot be forwarded.
     */
    override fun canForward(): Boolean {
        return false
    }

    override fun hasBubbleBackground(): Boolean {
        return true
    }

    override fun bindData(conversationItem: ConversationItem, messageItem: MessageItem<*>) {
        super.bindData(conversationItem, messageItem)
        // Read after super.bindData so that messageItem already holds the new item.
        this.invitorId = this.messageItem?.mInvitor ?: 0L
        // An invitor of 0 or below, or missing data, leaves the card's views as the previous
        // binding left them.
        if (invitorId > 0 && this.messageItem.mData != null) {
            Logger.log(TAG, "updateDataItem() notify_type=", this.messageItem.mNotifyType)
            if (this.messageItem.mNotifyType == 1) {
                updateInvitorCard()
            } else{
                setNotifyCardView(this.messageItem.mNotifyType)
            }
        }
    }

    private fun setNotifyCardView(notifyType: Int) {
        setMeetingCardVisible(false)
        val creatorData = messageItem.mData
        // A card whose meeting creator is the signed-in user gets a self title with the theme and
        // the reminder offset. The other cards name the invitor.
        if (creatorData != null && creatorData.creator == FeatureSwitch.getSelfId()) {
            val meetingData = messageItem.mData
            if (meetingData != null) {
                val title = WwUtil.getString(StringIds.meeting_notify_self_title,
                        messageItem.mData?.theme?.toUtf8String(),
                        DateUtil.formatDuration(abs(meetingData.reminderTime).toLong()))
                val span = SpannableStringBuilder(title)
                span.append(WwUtil.getString(StringIds.meeting_type_icon_text))
                span.append(NumberFormatter.createIconSpan(getMeetingTypeDrawable(), WwUtil.getString(StringIds.meeting_type_icon_text)))
                (findCachedView(ViewIds.TV_CONTENT) as ConfigurableTextView).setText(span)
            }
        } else {
            // Shows the title at once with whatever name ConversationManager already has, possibly
            // null, before the network lookup answers.
            val refreshName = Runnable {
                val user = ConversationManager.getInstance().getUser(invitorId)
                setNotifyTitle(notifyType, user?.displayName)
            }
            refreshName.run()
            // When the lookup returns at least one user, the title is rebuilt with the first
            // user's display name; an empty or null answer keeps the first title.
            UserManagerProvider.getUserManager().getUserByIdWithScene(longArrayOf(invitorId), userScene, object : IGetUserByIdCallback {
                override fun onResult(errCode: Int, users: Array<out User>?) {
                    Logger.log(TAG, "setNotifyCardView", "update users",
                            invitorId,
                            errCode,
                            WwUtil.describeArray(users))

                    if (users != null && users.isNotEmpty()) {
                        setNotifyTitle(notifyType, users[0]?.displayName)
                    }
                }
            })
        }

        // The detail rows are filled after the title is set. They do not wait for the name lookup.
        updateMemberText()
        updateNoticeText()
        updateRemarkText()
        updateAttachText()
    }

    fun setNotifyTitle(notifyType: Int, name: String?) {
        val span = SpannableStringBuilder()

        // Types 4, 5, 6, 9 and 10 each have their own template of name and theme; any other value,
        // such as 2, falls to the reminder template, which also takes the formatted reminder
        // offset.
        val title = when (notifyType) {
            4 -> {
                WwUtil.getString(StringIds.meeting_notify_title_type4, name, messageItem.mData?.theme?.toUtf8String())
            }
            5 -> {
                WwUtil.getString(StringIds.meeting_notify_title_type5, name, messageItem.mData?.theme?.toUtf8String())
            }
            6 -> {
                WwUtil.getString(StringIds.meeting_notify_title_type6, name, messageItem.mData?.theme?.toUtf8String())
            }
            9 -> {
                WwUtil.getString(StringIds.meeting_notify_title_type9, name, messageItem.mData?.theme?.toUtf8String())
            }
            10 -> {
                WwUtil.getString(StringIds.meeting_notify_title_type10, name, messageItem.mData?.theme?.toUtf8String())
            }
            else -> {
                WwUtil.getString(StringIds.meeting_notify_remind_title, name, messageItem.mData?.theme?.toUtf8String(),
                        messageItem.mData?.let { DateUtil.formatDuration(abs(it.reminderTime).toLong()) } ?: "")
            }
        }

        span.append(title)
        // The placeholder text is appended before its icon span, so the meeting-type icon sits
        // after the title.
        span.append(WwUtil.getString(StringIds.meeting_type_icon_text))
        span.append(NumberFormatter.createIconSpan(getMeetingTypeDrawable(), WwUtil.getString(StringIds.meeting_type_icon_text)))
        (findCachedView(ViewIds.TV_CONTENT) as ConfigurableTextView).setText(span)
    }

    fun updateInvitorCard() {
        // Captured so the callback can tell whether the view was rebound to another item while the
        // lookup ran.
        val boundItem = messageItem
        UserManagerProvider.getUserManager().getUserByIdWithScene(longArrayOf(invitorId), userScene, object : IGetUserByIdCallback {
            override fun onResult(errCode: Int, users: Array<out User>?) {
                // A recycled view drops a stale answer, so the avatar and title of one item never
                // land on another.
                if (boundItem !== messageItem) {
                    return
                }
                if (users != null && users.size > 0) {
                    (findCachedView(ViewIds.CIV_AVATAR) as PhotoImageView?)?.setContact(users[0]?.headUrl)
                    (findCachedView(ViewIds.TV_TITLE) as ConfigurableTextView?)?.text = WwUtil.getString(StringIds.meeting_invite_title, users[0].displayName, getMeetingTypeData())
                }
            }
        })

        // Runs at once, before the invitor answer arrives; avatar and invite title fill in later.
        setMeetingCardVisible(true)
        updateTitleText()
        updateMemberText()
        updateNoticeText()
        updateRemarkText()
        updateAttachText()
    }

    fun updateTitleText() {
        val text = this.messageItem.mData?.theme
        // A null theme gives an empty builder, so only the type icon is shown.
        val span = SpannableStringBuilder(text?.toUtf8String())
        span.append(WwUtil.getString(StringIds.meeting_type_icon_text)).append(NumberFormatter.createIconSpan(getMeetingTypeDrawable(), WwUtil.getString(StringIds.meeting_type_icon_text)))
        (findCachedView(ViewIds.TV_CONTENT) as ConfigurableTextView).setText(span)
    }

    fun updateMemberText() {
        // Local to each call, so names from one callback never mix with another call's.
        val nameBuilder = StringBuilder()

        // Only the first ten members are looked up, the creator is left out
        UserManagerProvider.getUserManager().getUserByIdWithScene(WwUtil.toLongArray(this
                .messageItem?.mData
                ?.members
                ?.take(10)
                ?.map { it.memberVid }
                ?.filter { it != this.messageItem?.mData?.creator }), 4, 0L, object : IGetUserByIdCallback {
            override fun onResult(errCode: Int, users: Array<out User>) {
                for (member in users) {
                    // Blank display names are skipped, and the separator is added only between
                    // kept names.
                    val name = member.getDisplayName("", true, StringIds.meeting_member_display_name)
                    if (!name.isNullOrBlank()) {
                        if (nameBuilder.isNotBlank()) {
                            nameBuilder.append(WwUtil.getString(StringIds.meeting_member_separator))
                        }
                        nameBuilder.append(name)
                    }
                }

                val span = SpannableStringBuilder().apply {
                    append(WwUtil.getString(StringIds.meeting_members_prefix))

                    // With no names the row is hidden, though the prefix-only span is still set on
                    // it.
                    if (nameBuilder.isEmpty()) {
                        ViewUtil.setVisibleOrGone(findCachedView(ViewIds.TV_NOTIFY_MEMBERS) as ConfigurableTextView?, false)
                    } else {
                        ViewUtil.setVisibleOrGone(findCachedView(ViewIds.TV_NOTIFY_MEMBERS) as ConfigurableTextView?, true)
                        append(nameBuilder)
                    }
                }

                (findCachedView(ViewIds.TV_NOTIFY_MEMBERS) as ConfigurableTextView).text = span
                // The non-creator count string is handed to the ellipsize helper along with the
                // full span and the members row.
                TextEllipsizeHelper.applyEllipsizedText(
                        span,
                        findCachedView(ViewIds.TV_NOTIFY_MEMBERS) as ConfigurableTextView?,
                        WwUtil.getString(StringIds.meeting_members_count,
                                messageItem?.mData?.members
                                        ?.filter { it.memberVid != messageItem?.mData?.creator }?.size),
                        object : TextEllipsizeHelper.Callback {
                            override fun onTextReady(sequence: CharSequence?) {
                                // A null result keeps the full span that was set just before.
                                if (sequence == null)
                                    return
                                (findCachedView(ViewIds.TV_NOTIFY_MEMBERS) as ConfigurableTextView)
                                        .text = sequence
                            }
                        }
                )
            }

        })


    }

    fun updateNoticeText() {
        // The notice row is shown only for non-blank text. Blank or whitespace-only text hides it,
        // so rows from an earlier binding do not linger.
        if (!this.messageItem.mNoticeDesc.isBlank()) {
            ViewUtil.setVisibleOrGone(findCachedView(ViewIds.TV_NOTIFY_NOTICE) as ConfigurableTextView?, true)
            (findCachedView(ViewIds.TV_NOTIFY_NOTICE) as ConfigurableTextView).text = this.messageItem.mNoticeDesc
        } else {
            ViewUtil.setVisibleOrGone(findCachedView(ViewIds.TV_NOTIFY_NOTICE) as ConfigurableTextView?, false)
        }
    }

    fun updateRemarkText() {
        // Same show-or-hide rule as the notice row, applied to the remark.
        if (!this.messageItem.mRemark.isBlank()) {
            ViewUtil.setVisibleOrGone(findCachedView(ViewIds.TV_NOTIFY_REMARK) as ConfigurableTextView?, true)
            (findCachedView(ViewIds.TV_NOTIFY_REMARK) as ConfigurableTextView).text = this.messageItem.mRemark
        } else {
            ViewUtil.setVisibleOrGone(findCachedView(ViewIds.TV_NOTIFY_REMARK) as ConfigurableTextView?, false)
        }
    }

    fun updateAttachText() {
        // Same show-or-hide rule, applied to the attachment text.
        if (!this.messageItem.mAttach.isBlank()) {
            ViewUtil.setVisibleOrGone(findCachedView(ViewIds.TV_NOTIFY_ATTACH) as ConfigurableTextView?, true)
            (findCachedView(ViewIds.TV_NOTIFY_ATTACH) as ConfigurableTextView).text = this.messageItem.mAttach
        } else {
            ViewUtil.setVisibleOrGone(findCachedView(ViewIds.TV_NOTIFY_ATTACH) as ConfigurableTextView?, false)
        }
    }

    companion object {
        /**
         * Log tag passed to each Logger call in this class.
         */
        private val TAG = "MessageListMeetingApppintItemView"
    }
}
