/*
 * Renders a meeting appointment card in a message list and opens the meeting detail on tap.
 * bindData stores the invitor vid from the bound item, then takes one of three paths. With no
 * invitor or no meeting data it clears the card. For notify type 1 it shows the invitor row
 * through updateInvitorView. For any other type it builds a notification title through
 * setNotifyCardView. Every path ends by refreshing the participant, notice, remark and attach
 * rows. Invitor names come from asynchronous user lookups whose callbacks drop their result if the
 * view has since been bound to another message item, and all child views are reached through
 * findCachedView, which memoizes findViewById results in viewCache.
 */
package com.tencent.wework.msg.model

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.msg.views.MessageListBaseItemView
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import kotlin.math.abs
import unnamed.AccountProvider
import unnamed.ConfigManager2
import unnamed.DateUtil2
import unnamed.DialogUtil
import unnamed.DrawableRes2
import unnamed.Logger2
import unnamed.NumberFormatter
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.TextEllipsizeHelper
import unnamed.UserManagerProvider
import unnamed.ViewIds4
import unnamed.ViewUtil
import unnamed.VoipMeetingJumpRouter
import unnamed.toUtf8String

/**
 * The update methods below all read the messageItem held by the base class, so what they draw
 * follows whichever item was last bound.
 */
class MessageListMeetingAppointmentItemView(
    context: Context
) : MessageListBaseItemView<MeetingAppointCardMessageItem>(context) {
    
    override fun getBubbleType(): Int {
        return MessageListBaseItemView.ResourceIds.meetingCard
    }
    
    override fun hasBubbleBackground(): Boolean {
        return true
    }
    
    override fun getLayoutResId(): Int {
        return ResourceIds6.message_list_meeting_appointment_item;
    }
    
    override fun getType(): Int {
        return 167;
    }
    
    override fun canForward(): Boolean {
        return false;
    }
    
    /**
     * Copied from mInvitor in bindData, with 0 when absent; bindData treats any value <= 0 as no
     * invitor, and both user lookups query exactly this one id.
     */
    var invitorVid: Long = 0
    /**
     * Created lazily by findCachedView on its first call; maps view ids to the views found under
     * this item.
     */
    var viewCache: HashMap<Int, View?>? = null
    /**
     * Passed to both getUserByIdWithScene lookups; the same instance is reused for every query.
     */
    val sceneType = UserSceneType(11, 0L)
    
    /**
     * Used for notify type 1: requests the invitor user asynchronously, then synchronously shows
     * the invitor row and fills the title and text rows, so the avatar and invitor text can be
     * filled in later than the rest.
     */
    fun updateInvitorView() {
        // Captures the item bound now so that a late callback for a rebound view can tell it is
        // stale.
        val boundItem = messageItem
        UserManagerProvider.get().getUserByIdWithScene(
            longArrayOf(invitorVid),
            sceneType,
            object : IGetUserByIdCallback {
                override fun onResult(code: Int, users: Array<out User>?) {
                    // Identity check: a different bound item means the view was rebound while the
                    // lookup ran, and writing this user would show the wrong invitor.
                    if (messageItem !== boundItem) {
                        return
                    }
                    // With a null or empty result the avatar and invitor text keep whatever they
                    // showed before.
                    if (!users.isNullOrEmpty()) {
                        findCachedView(ViewIds4.message_list_meeting_card_invitor_avatar)?.let {
                            it as PhotoImageView
                            it.setContact(users[0]?.headUrl)
                        }
                        findCachedView(ViewIds4.message_list_meeting_card_invitor_text)?.let {
                            it as ConfigurableTextView
                            // The invitor text combines the first user's display name with the
                            // video or audio label from meetingTypeData.
                            it.setText(
                                WwUtil.getString(
                                    ResourceIds11.meeting_invitor_desc,
                                    users[0].displayName,
                                    meetingTypeData
                                )
                            )
                        }
                    }
                }
            }
        )
        setNotifyContainerVisible(true)
        updateAppointmentTypeText()
        updateParticipantsText()
        updateNoticeText()
        updateRemarkText()
        updateAttachText()
    }
    
    /**
     * Title for notify type 1: the meeting theme decoded with toUtf8String, then the placeholder
     * string, then an image span of the meeting type icon built over another copy of the
     * placeholder.
     */
    fun updateAppointmentTypeText() {
        val themeName = messageItem?.mData?.theme?.toUtf8String()
        val sp = SpannableStringBuilder(themeName)
        sp.append(WwUtil.getString(ResourceIds11.meeting_type_icon_placeholder))
        sp.append(
            NumberFormatter.buildImageSpan(
                meetingTypeDrawable,
                WwUtil.getString(
                    ResourceIds11.meeting_type_icon_placeholder
                )
            )
        )
        
        val meetingTitleTv = findCachedView(ViewIds4.message_list_meeting_card_title) as ConfigurableTextView
        meetingTitleTv.text = sp
    }
    
    /**
     * Builds the participants row from the display names of at most the first 10 members, minus
     * the creator, followed by every external id from wxidList, joined with name_separator. For
     * example, 12 members with the creator among the first 10 and 2 external ids give up to 9 + 2
     * names, while the count shown is 11.
     */
    fun updateParticipantsText() {
        val participantsNameSb = StringBuilder()
        messageItem?.mData?.members?.let { members ->
            val participantWxIds =
                members
                    .take(10)
                    .map { it.memberVid }
                    .filter { !(messageItem != null && messageItem?.mData != null && it == messageItem?.mData?.creator) }
                    .toMutableList()
            
            // 还有external members
            messageItem?.mData?.wxidList?.forEach {
                participantWxIds.add(it.xid)
            }
            
            participantWxIds.forEach {
                // Ids with no user item, a null display name or a blank one are skipped without
                // adding a separator.
                ConversationEngine.getInstance().getUserItem(it)?.displayName?.let {
                    if (it.isNotBlank()) {
                        // The separator goes only between names, never before the first one.
                        if (participantsNameSb.isNotBlank()) {
                            participantsNameSb.append(WwUtil.getString(ResourceIds11.name_separator))
                        }
                        participantsNameSb.append(it)
                    }
                }
            }
        }
        
        val participantsNameTextPrefix =
            SpannableStringBuilder(WwUtil.getString(ResourceIds11.meeting_participants_prefix))
        
        // When no name was collected the row is hidden, but the text and ellipsize calls below
        // still run on the bare prefix.
        if (participantsNameSb.isEmpty()) {
            ViewUtil.setVisibleOrGone(
                findCachedView(ViewIds4.message_list_meeting_card_text_1) as ConfigurableTextView?,
                false
            )
        } else {
            ViewUtil.setVisibleOrGone(
                findCachedView(ViewIds4.message_list_meeting_card_text_1) as ConfigurableTextView?,
                true
            )
            participantsNameTextPrefix.append(participantsNameSb)
        }
        
        val participantsNameTv =
            findCachedView(ViewIds4.message_list_meeting_card_text_1) as ConfigurableTextView
        participantsNameTv.text = participantsNameTextPrefix
        // Counts non-creator members over the whole list, not just the first 10, and ignores
        // external ids; it is null when members is null.
        val count = messageItem?.mData?.members?.filter {
            !(messageItem != null && messageItem?.mData != null && it.memberVid == messageItem?.mData?.creator)
        }?.size
        
        // The ellipsizer gets the full prefixed text and the count string; its callback replaces
        // the text set above only when it delivers a non-null result.
        TextEllipsizeHelper.ellipsize(
            participantsNameTextPrefix,
            findCachedView(ViewIds4.message_list_meeting_card_text_1) as ConfigurableTextView?,
            WwUtil.getString(ResourceIds11.meeting_participants_count, count),
            object : TextEllipsizeHelper.Callback {
                override fun onResult(result: CharSequence?) {
                    result?.let {
                        (findCachedView(ViewIds4.message_list_meeting_card_text_1) as ConfigurableTextView)
                            .text = it
                    }
                }
                
            }
        )
    }
    
    /**
     * bOpenVideo equal to 1 picks the video label; any other value, or missing data, picks audio.
     */
    private val meetingTypeData: String
        get() = when (messageItem?.mData?.bOpenVideo) {
            1 -> WwUtil.getString(ResourceIds11.voip_meeting_video)
            else -> WwUtil.getString(ResourceIds11.voip_meeting_audio)
        }
    
    /**
     * Shows text_0 with mNoticeDesc, or hides it when the description is blank.
     */
    fun updateNoticeText() {
        if (messageItem.mNoticeDesc.isBlank()) {
            ViewUtil.setVisibleOrGone(
                findCachedView(ViewIds4.message_list_meeting_card_text_0) as ConfigurableTextView?,
                false
            )
        } else {
            ViewUtil.setVisibleOrGone(
                findCachedView(ViewIds4.message_list_meeting_card_text_0) as ConfigurableTextView?,
                true
            )
            (findCachedView(ViewIds4.message_list_meeting_card_text_0) as ConfigurableTextView).text =
                messageItem.mNoticeDesc
        }
    }
    
    /**
     * Same show-or-hide rule as updateNoticeText, applied to mAttach in text_3.
     */
    fun updateAttachText() {
        if (messageItem.mAttach.isBlank()) {
            ViewUtil.setVisibleOrGone(
                findCachedView(ViewIds4.message_list_meeting_card_text_3) as ConfigurableTextView?,
                false
            )
        } else {
            ViewUtil.setVisibleOrGone(
                findCachedView(ViewIds4.message_list_meeting_card_text_3) as ConfigurableTextView?,
                true
            )
            (findCachedView(ViewIds4.message_list_meeting_card_text_3) as ConfigurableTextView).text =
                messageItem.mAttach
        }
    }
    
    /**
     * Same show-or-hide rule as updateNoticeText, applied to mRemark in text_2.
     */
    fun updateRemarkText() {
        if (messageItem.mRemark.isBlank()) {
            ViewUtil.setVisibleOrGone(
                findCachedView(ViewIds4.message_list_meeting_card_text_2) as ConfigurableTextView?,
                false
            )
        } else {
            ViewUtil.setVisibleOrGone(
                findCachedView(ViewIds4.message_list_meeting_card_text_2) as ConfigurableTextView?,
                true
            )
            (findCachedView(ViewIds4.message_list_meeting_card_text_2) as ConfigurableTextView).text =
                messageItem.mRemark
        }
    }
    
    /**
     * Only the notify type 1 path passes true; bindData's empty case and setNotifyCardView hide
     * the invitor layout.
     */
    fun setNotifyContainerVisible(visible: Boolean) {
        ViewUtil.setVisibleOrGone(
            findCachedView(ViewIds4.message_list_meeting_card_invitor_layout) as BaseLinearLayout?,
            when {
                visible -> true
                else -> false
            }
        )
    }
    
    /**
     * Chosen by the same bOpenVideo rule as meetingTypeData, so the icon and the label agree.
     */
    private val meetingTypeDrawable: Int
        get() = when (messageItem?.mData?.bOpenVideo) {
            1 -> DrawableRes2.meeting_type_video_icon
            else -> DrawableRes2.meeting_type_audio_icon
        }
    
    override fun bindData(
        conversationItem: ConversationItem,
        messageItem: MessageItem<*>
    ) {
        // Runs ahead of every read of this.messageItem below.
        super.bindData(conversationItem, messageItem)
        // A null mInvitor becomes 0, which the check below treats as no invitor.
        invitorVid = this.messageItem?.mInvitor ?: 0L
        
        // With no invitor or no meeting data, the title and invitor row are cleared and the text
        // rows reflect this message only.
        if (invitorVid <= 0 || this.messageItem?.mData == null) {
            setNotifyContainerVisible(false)
            (findCachedView(ViewIds4.message_list_meeting_card_title) as ConfigurableTextView).text = ""
            updateParticipantsText()
            updateNoticeText()
            updateRemarkText()
            updateAttachText()
            return
        }
        
        Logger2.log(
            TAG,
            "updateDataItem() notify_type=",
            this.messageItem.mNotifyType
        )
        
        // Notify type 1 gets the invitor row; every other type, including unlisted ones, goes to
        // setNotifyCardView, which uses the type to pick the title.
        when (this.messageItem.mNotifyType) {
            1 -> {
                updateInvitorView()
            }
            else -> {
                setNotifyCardView(this.messageItem.mNotifyType)
            }
        }
    }
    
    /**
     * Picks a title template by notify type: 2 and any unlisted type use meeting_notify_title with
     * the invitor name, the theme and the reminder duration. Types 4, 5, 6, 9 and 10 use their own
     * templates with only the name and the theme. A null invitorName is passed to the format
     * unchanged.
     */
    fun updateTitleWithName(meetingType: Int, invitorName: String?) {
        val title = when (meetingType) {
            2 -> {
                WwUtil.getString(
                    ResourceIds11.meeting_notify_title,
                    invitorName,
                    messageItem.mData?.theme?.toUtf8String(),
                    messageItem.mData?.let {
                        // abs makes the duration positive whatever the sign of reminderTime;
                        // without meeting data the duration argument is an empty string.
                        DateUtil2.formatDuration(abs(it.reminderTime))
                    } ?: "",
                )
            }
            4 -> {
                WwUtil.getString(
                    ResourceIds11.meeting_notify_title_4,
                    invitorName,
                    messageItem.mData?.theme?.toUtf8String()
                )
            }
            10 -> {
                WwUtil.getString(
                    ResourceIds11.meeting_notify_title_10,
                    invitorName,
                    messageItem.mData?.theme?.toUtf8String()
                )
            }
            9 -> {
                WwUtil.getString(
                    ResourceIds11.meeting_notify_title_9,
                    invitorName,
                    messageItem.mData?.theme?.toUtf8String()
                )
            }
            6 -> {
                WwUtil.getString(
                    ResourceIds11.meeting_notify_title_6,
                    invitorName,
                    messageItem.mData?.theme?.toUtf8String()
                )
            }
            5 -> {
                WwUtil.getString(
                    ResourceIds11.meeting_notify_title_5,
                    invitorName,
                    messageItem.mData?.theme?.toUtf8String()
                )
            }
            else -> {
                WwUtil.getString(
                    ResourceIds11.meeting_notify_title,
                    invitorName,
                    messageItem.mData?.theme?.toUtf8String(),
                    messageItem.mData?.let {
                        DateUtil2.formatDuration(abs(it.reminderTime))
                    } ?: ""
                )
            }
        }
        // Adds the same placeholder and icon suffix as updateAppointmentTypeText.
        val sp = SpannableStringBuilder(title)
        sp.append(WwUtil.getString(ResourceIds11.meeting_type_icon_placeholder))
        sp.append(
            NumberFormatter.buildImageSpan(meetingTypeDrawable, WwUtil.getString(ResourceIds11.meeting_type_icon_placeholder))
        )
        
        val titleTv = findCachedView(ViewIds4.message_list_meeting_card_title) as ConfigurableTextView
        titleTv.text = sp
    }
    
    /**
     * Used for every notify type except 1, so the invitor row is hidden. When the current account
     * is the creator and the type is 2, the title is meeting_remind_title with the theme and
     * duration only. Otherwise the title is first drawn from the locally held user item, then
     * redrawn when the async lookup returns a user.
     */
    private fun setNotifyCardView(meetingType: Int) {
        setNotifyContainerVisible(false)
        
        // The creator of the meeting gets the reminder title without an invitor name
        if (messageItem?.mData?.creator == AccountProvider.get().vid
            && meetingType == 2
        ) {
            messageItem?.mData?.let {
                val title = WwUtil.getString(
                    ResourceIds11.meeting_remind_title,
                    messageItem.mData?.theme?.toUtf8String(),
                    DateUtil2.formatDuration(abs(it.reminderTime))
                )
                val sp = SpannableStringBuilder(title)
                sp.append(WwUtil.getString(ResourceIds11.meeting_type_icon_placeholder))
                sp.append(
                    NumberFormatter.buildImageSpan(
                        meetingTypeDrawable,
                        WwUtil.getString(
                            ResourceIds11.meeting_type_icon_placeholder
                        )
                    )
                )
                (findCachedView(ViewIds4.message_list_meeting_card_title) as ConfigurableTextView).text = sp
            }
        } else {
            // run() executes the block at once on the calling thread, so the title is set before
            // the lookup starts; getUserItem may return null, leaving invitorName null.
            Runnable {
                val invitor = ConversationEngine.getInstance().getUserItem(
                    invitorVid
                )
                updateTitleWithName(
                    meetingType,
                    invitor?.displayName
                )
            }.run()
            // Same stale-item guard as in updateInvitorView.
            val boundItem = messageItem
            UserManagerProvider.get().getUserByIdWithScene(
                longArrayOf(invitorVid),
                sceneType,
                object : IGetUserByIdCallback {
                    override fun onResult(code: Int, users: Array<out User>?) {
                        if (messageItem !== boundItem) {
                            return
                        }
                        Logger2.log(
                            TAG,
                            "setNotifyCardView",
                            "update users",
                            invitorVid,
                            code,
                            WwUtil.toLogString(users)
                        )
                        // An empty result keeps the title drawn from the local user item.
                        if (!users.isNullOrEmpty()) {
                            updateTitleWithName(meetingType, users[0]?.displayName)
                        }
                    }
                })
        }
        // The text rows are refreshed in both branches, after the title.
        updateParticipantsText()
        updateNoticeText()
        updateRemarkText()
        updateAttachText()
    }
    
    /**
     * With localTencentMeetingEnable on, a tap only shows a tip dialog. Otherwise it opens the
     * meeting detail with the meeting id and provider type, and does nothing without meeting data.
     */
    override fun onItemClick() {
        if (ConfigManager2.get().localTencentMeetingEnable()) {
            DialogUtil.showMessageDialog(
                context,
                null,
                WwUtil.getString(ResourceIds11.local_tencent_meeting_tip),
                WwUtil.getString(ResourceIds11.dialog_confirm_text),
                null
            )
            return
        }
        messageItem?.mData?.let {
            VoipMeetingJumpRouter.get().jumpToDetailActivity(
                WwUtil.appContext,
                it.meetingId,
                it.providerType
            )
        }
    }
    
    // Looks a view up by id once and caches the result, null included
    fun findCachedView(id: Int): View? {
        // The map is created on the first call and reused afterwards.
        val viewMap = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        // A null lookup result is stored, but reading it back yields null again, so findViewById
        // runs anew for such ids; views that were found are returned from the map from then on.
        return viewMap[id] ?: findViewById<View>(id).also { viewMap[id] = it }
    }
    
    companion object {
        private const val TAG = "MessageListMeetingAppointmentItemView"
    }
}
