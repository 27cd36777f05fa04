/*
 * Shows in-app floating cards for meeting rings and missed VoIP calls, only while an activity is
 * in the foreground, and turns a tap on a card into navigation to a meeting detail page or a chat.
 * Every card shown is kept in floatWindows, and each show method destroys all earlier cards before
 * adding its own, so after a show the list holds just that one card. Each show reports a
 * statistics event, and the tap callback reports a click event, navigates, then calls
 * resumeMeetingOrVoip. The VoIP tap path picks a one-to-one or group chat by comparing the
 * conversation id with the inviter id, and falls back to the inviter's chat when the group can't
 * be fetched or the user isn't a member.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.shadow.ShadowWrapper
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingRingMsg
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.statistics.SS
import com.tencent.wework.uitest.RoundedFrameLayout
import unnamed.ActivityStackManager2
import unnamed.DrawableRes12
import unnamed.LivingRoomJumper
import unnamed.LayoutRes9
import unnamed.Logger3
import unnamed.MeetingManager
import unnamed.MessageManager
import unnamed.ConversationManager2
import unnamed.AccountProvider
import unnamed.VoipManager
import unnamed.StringUtil
import unnamed.StringRes12
import unnamed.ViewIds13
import unnamed.toUnsignedStringOrFallback

object MeetingMissedCallNotificationUtil {
    /** The object, under the name Java callers (MeetingApiImpl) reach it by. */
    @JvmField
    val instance: MeetingMissedCallNotificationUtil = this

    private const val TAG = "MeetingMissedCallNotificationUtil"
    private const val REPORT_ID = 79506198
    private const val EID_SHOW_MEETING = "nmeeting_ingmeetpush_show"
    private const val EID_CLICK_MEETING = "nmeeting_ingmeetpush_click"
    private const val EID_SHOW_VOIP = "nmeeting_ingvoippush_show"
    private const val EID_CLICK_VOIP = "nmeeting_ingvoippush_cick"

    /**
     * Cards added by the two show methods; entries leave only through destroyAllWindows.
     */
    private val floatWindows = mutableListOf<FloatWindow>()

    /**
     * Destroys each card, then removes it through the iterator so the list shrinks while it is
     * being walked without a concurrent-modification error; an empty list is a no-op.
     */
    fun destroyAllWindows() {
        if (floatWindows.isNotEmpty()) {
            val iterator = floatWindows.iterator()
            while (iterator.hasNext()) {
                iterator.next().destroyWindow()
                iterator.remove()
            }
        }
    }

    /**
     * A null message gives an empty title, and a missing uiInfo is treated as uiType 0, which also
     * gives an empty title; only types 1, 2 and 3 produce text.
     */
    fun buildTitle(
        ringMsg: TxhyMeetingRingMsg?
    ): CharSequence {
        if (ringMsg == null) {
            return ""
        }
        val uiInfo = ringMsg?.uiInfo
        val uitype = uiInfo?.uiType ?: 0
        when (uitype) {
            1,2 -> {
                return when {
                    uitype == 1 -> WwUtil.getString(StringRes12.meeting_state_host_start)
                    uitype == 2 -> WwUtil.getString(StringRes12.meeting_state_attendee_start)
                    else -> ""
                }
            }
            // Type 3 builds "inviter + source + invite suffix", optionally colouring the source
            // segment with the host's colour.
            3 -> {
                val inviter = uiInfo?.inviter?.name ?: ""
                val source = uiInfo?.host?.sourceInfo.toUtf8String()
                val builder = SpannableStringBuilder(inviter)
                builder.append(source)
                    .append(WwUtil.getString(StringRes12.meeting_ring_invite_suffix))
                val colourInfo = uiInfo?.host?.colourInfo.toUtf8String()
                // The colour may come without a leading '#', so one is added: "FF0000" becomes
                // "#FF0000" before parsing.
                if (!StringUtil.isEmpty(colourInfo)) {
                    var str = colourInfo
                    if (!str.startsWith("#")) {
                        str = "#" + str
                    }
                    // Color.parseColor throws on an unknown format; the exception is swallowed, so
                    // the title is still returned, just without the coloured span.
                    try {
                        // Span bounds example: an inviter "abc" (length 3) and a source of length
                        // 5 give a span over characters 3 to 8, exactly the source text.
                        val color = Color.parseColor(str)
                        // colour only the source part that follows the inviter name
                        builder.setSpan(ForegroundColorSpan(color), inviter.length, inviter.length + source.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    } catch (ignore: Exception) {
                    }
                }
                return builder
            }
            else -> {
                return ""
            }
        }
    }

    /**
     * Returns an empty string when the message, its uiInfo or its theme is missing.
     */
    fun getTheme(ringMsg: TxhyMeetingRingMsg?): CharSequence {
        if (ringMsg == null) {
            return ""
        }
        val uiInfo = ringMsg?.uiInfo ?: null
        return uiInfo?.theme ?: ""
    }

    /**
     * Only a VOIP card that is still attached counts; a VOIP card left in the list after detaching
     * gives false. The scan stops at the first match and the result is logged.
     */
    fun isVoipWindowShowing(): Boolean {
        var hasNotiWindowShowing = false
        var i = 0
        val isize = floatWindows.size
        while (i < isize) {
            val floatWindow = floatWindows[i]
            if (WindowType.VOIP == floatWindow.getWindowType()) {
                if (floatWindow.isWindowAttached()) {
                    hasNotiWindowShowing = true
                    break
                }
            }
            ++i
        }
        Logger3.info(
            TAG,
            "hasVoipNotiWindowShowing = " + hasNotiWindowShowing + " "
        )
        return hasNotiWindowShowing
    }

    /**
     * Looks up the one-to-one conversation with the inviter asynchronously; the message list opens
     * only when the callback reports errorCode 0, and any other code is just logged.
     */
    private fun jumpToPersonMessageListActivity(context: Context, invitorVid: Long, backConvList: Boolean) {
        Logger3.info(TAG, "jumpToPersonMessageListActivity invitorVid = " + invitorVid)
        ConversationManager2.get()
            .fetchConversationByKey(
                // 0: one-to-one conversation
                ConversationID(0, invitorVid),
                object : ICreateConversationCallback {
                    override fun onResult(
                        errorCode: Int, conv: Conversation
                    ) {
                        Logger3.info(
                            TAG,
                            "jumpToPersonMessageListActivity convType = person, " +
                                    "fetchConversationByKey errorCode = " + errorCode +
                                    " conv is null " + (conv == null)
                        )
                        if (errorCode == 0) {
                            MessageManager.get().startActivityByConversation_MessageListActivity(context, ConversationManager2.get().getLocalId(conv.getInfo()), backConvList)
                        }
                    }
                }, false)
    }

    /**
     * With a VoIP call active nothing happens. Otherwise an ongoing meeting is minimised, and the
     * case of no meeting, no group live and no iLink meeting is logged as an error.
     */
    private fun resumeMeetingOrVoip() {
        Logger3.info(
            TAG,
            "meetingOrVoipMinized", VoipManager.get().isVoipWorking(), MeetingManager.get().isInMeeting()
        )

        if (!VoipManager.get().isVoipWorking()) {
            if (MeetingManager.get().isInMeeting()) {
                TencentMeetingPluginApi.switchCurrentMeetingToMinimized()
            } else if (!LivingRoomJumper.get().isGroupLiving() && !MeetingManager.get().isInILinkMeeting()) {
                Logger3.error(TAG, "meetingOrVoipMinized error")
            }
        }
    }

    /**
     * Returns without showing anything when no activity is in the foreground. The view is inflated
     * with the given context, but the window is shown with the application context.
     */
    fun showMissedCallNotification(context: Context, ringMsg: TxhyMeetingRingMsg?) {
        Logger3.info(TAG, "showMissedCallMeetingNotification", ringMsg)

        if (!ActivityStackManager2.get().hasForegroundActivity()) {
            return
        }
        val view = LayoutInflater.from(context).inflate(LayoutRes9.meeting_missed_call_notification, null)
        val tvTitle = view.findViewById<TextView>(ViewIds13.notificationTitle)
        tvTitle.setText(
            buildTitle(ringMsg)
        )
        val tvContent = view.findViewById<TextView>(ViewIds13.notificationContent)
        tvContent.text = getTheme(ringMsg)
        val frameLayout = view.findViewById<RoundedFrameLayout>(ViewIds13.notificationContainer)
        // The shadow differs only in strength: 0.28 in light mode, 0.42 in dark mode.
        if (!WwUtil.isDarkMode()) {
            ShadowWrapper.applyShadow(frameLayout, 8f, 0.28f, WwUtil.dip2pxFloat(12f))
        } else {
            ShadowWrapper.applyShadow(frameLayout, 8f, 0.42f, WwUtil.dip2pxFloat(12f))
        }
        val floatWindow = FloatWindow()
        // Old cards are destroyed before the new one is shown and added, so the new card is never
        // caught by this cleanup.
        destroyAllWindows()
        // The meeting id is reported as "0" when the message, its meeting info or its id is
        // missing.
        val meetingID = ringMsg?.meetingInfo?.meetingId?.toUnsignedStringOrFallback()
            ?: "0"
        SS.report(
            REPORT_ID,
            EID_SHOW_MEETING,
            1L,
            meetingID
        )
        floatWindow.show(WwUtil.APPLICATION_CONTEXT, view, {
            // A tap on a card built from a null message does nothing: no click report and no
            // navigation.
            if (ringMsg != null) {
                val click_meetingID = ringMsg.meetingInfo?.meetingId?.toUnsignedStringOrFallback()
                    ?: "0"
                SS.report(
                    REPORT_ID,
                    EID_CLICK_MEETING,
                    1L,
                    click_meetingID
                )
                openMeetingDetail(ringMsg)
                resumeMeetingOrVoip()
            }
        }, 1000, 8000, WindowType.MEETING)
        // Registered after show so that destroyAllWindows and isVoipWindowShowing can find this
        // card later.
        floatWindows.add(floatWindow)
    }

    /**
     * Entry point that always asks for a return to the conversation list (backConvList = true).
     */
    fun showVoipMissedCallNotification(
        context: Context, isVideo: Boolean, title: CharSequence?,
        conversationId: Long, invitorVid: Long, groupId: String?
    ) {
        showVoipMissedCallMeetingNotification(
            context, isVideo, title, conversationId, invitorVid, groupId, true
        )
    }

    /**
     * Same flow as the meeting card, but the title comes from the caller, the icon follows
     * isVideo, and the card is tagged VOIP so isVoipWindowShowing can detect it.
     */
    fun showVoipMissedCallMeetingNotification(context: Context, isVideo: Boolean, title: CharSequence?, conversationId: Long, invitorVid: Long, groupId: String?, backConvList: Boolean) {
        Logger3.info(TAG, "showVoipMissedCallMeetingNotification", conversationId, invitorVid)
        if (!ActivityStackManager2.get().hasForegroundActivity()) {
            Logger3.info(TAG, "showVoipMissedCallMeetingNotification Background")
            return
        }
        val view = LayoutInflater.from(context).inflate(LayoutRes9.voip_missed_call_notification, null)
        val tvTitle = view.findViewById<TextView>(ViewIds13.notificationTitle)
        tvTitle.text = title
        val iv = view.findViewById<ImageView>(ViewIds13.notificationIcon)
        iv.setImageDrawable(
            if (isVideo) WwUtil.getDrawable(DrawableRes12.voip_notification_video)
            else WwUtil.getDrawable(DrawableRes12.voip_notification_audio)
        )
        val frameLayout = view.findViewById<RoundedFrameLayout>(ViewIds13.notificationContainer)
        if (!WwUtil.isDarkMode()) {
            ShadowWrapper.applyShadow(frameLayout, 8f, 0.28f, WwUtil.dip2pxFloat(12f))
        } else {
            ShadowWrapper.applyShadow(frameLayout, 8f, 0.42f, WwUtil.dip2pxFloat(12f))
        }
        val floatWindow = FloatWindow()
        destroyAllWindows()
        // A null groupId is reported as "0", both here and on click.
        SS.report(REPORT_ID, EID_SHOW_VOIP, 1L, groupId ?: "0")
        floatWindow.show(WwUtil.APPLICATION_CONTEXT, view, {
            // A tap is ignored when both the conversation id and the inviter id are 0, since there
            // would be no chat to open.
            if (conversationId != 0L || invitorVid != 0L) {
                SS.report(
                    REPORT_ID,
                    EID_CLICK_VOIP,
                    1L,
                    groupId ?: "0"
                )
                startMessageListActivity(context, conversationId, invitorVid, backConvList)
                resumeMeetingOrVoip()
            }
        }, 1000, 8000, WindowType.VOIP)
        floatWindows.add(floatWindow)
    }

    /**
     * A missing meeting id is sent as 0 and a missing meeting code as an empty string.
     */
    private fun openMeetingDetail(txhyMeetingRingMsg: TxhyMeetingRingMsg) {
        MeetingManager.get().startMeetingDetailActivity(
            MeetingInfoDetailActivity_Param().apply {
                meetingId = txhyMeetingRingMsg.meetingInfo?.meetingId ?: 0L
                fromWhere = 4
                pageType = 1
                authMeetingCode = txhyMeetingRingMsg.meetingInfo?.meetingCode ?: ""
                queryScene = 14
            })
    }

    private fun startMessageListActivity(context: Context, conversationId: Long,
                                    invitorVid: Long, backConvList: Boolean) {
        Logger3.info(TAG, "startMessageListActivity", conversationId, invitorVid)
        // A conversation id that is 0 or equal to the inviter id means a one-to-one call:
        // conversationId 0 with invitorVid 42 goes to the inviter's chat, while conversationId 7
        // with invitorVid 42 fetches group 7.
        if (conversationId == invitorVid || conversationId == 0L) {
            Logger3.info(
                TAG,
                "startMessageListActivity：invite from person invitorVid=$invitorVid convRemoteId=$conversationId"
            )
            jumpToPersonMessageListActivity(context, invitorVid, backConvList)
        } else {
            // 1: group (room) conversation
            ConversationManager2.get().fetchConversationByKey(ConversationID(1, conversationId), object : ICreateConversationCallback {
                override fun onResult(errorCode: Int, conv: Conversation) {
                    Logger3.info(
                        TAG,
                        "startMessageListActivity：convType = room ," +
                                "fetchConversationByKey errorCode = " + errorCode +
                                " conv is null " + (conv == null)
                    )
                    if (errorCode == 0) {
                        // The group chat opens only if the logged-in user is a member; otherwise,
                        // as on a failed fetch, the inviter's one-to-one chat opens instead.
                        if (conv.hasMember(AccountProvider.get().loginUserId)) {
                            Logger3.info(
                                TAG,
                                "startMessageListActivity: invite from room and the user is in the room"
                            )
                            MessageManager.get().startActivityByConversation_MessageListActivity(context, ConversationManager2.get().getLocalId(conv.getInfo()), backConvList)
                        } else {
                            Logger3.info(
                                TAG,
                                "startMessageListActivity: invite from room but the user is not in the room"
                            )
                            jumpToPersonMessageListActivity(context, invitorVid, backConvList)
                        }
                    } else {
                        jumpToPersonMessageListActivity(context, invitorVid, backConvList)
                    }
                }
            }, false)
        }
    }

}
