/*
 * Forwards a shared meeting to chat conversations by one of three routes, chosen by the request's
 * fromMeetingInfo value. With 1 it turns the meeting id and URL into a schedule id, then into a
 * calendar event, and gives that event to EnterpriseProvider to forward. With 2 it passes every
 * request field to MeetingCardForwardHelper.forwardCardToConversation. Any other value calls a
 * conversation picker, turns the first item of the picked input message into plain text and sends
 * a quick meeting card with it; an Exception on any route shows a failure toast.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwRichmessageBase
import com.tencent.wework.meeting.tencent_meeting.plugin.MeetingCardForwardHelper
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol
import unnamed.Logger
import unnamed.MeetingCardForwardParam
import unnamed.EnterpriseProvider
import unnamed.StringRes
import unnamed.StringUtil
import unnamed.ToastUtil
import unnamed.MessageManager
import unnamed.TopActivityFinder
import unnamed.parseUnsignedLongOrFallback
import unnamed.toUnsignedStringOrFallback

/**
 * 转发会议卡片到会话
 * @receiver MeetingOpenApiService
 * @param shareMeetingReq ShareMeetingReq
 */
internal suspend fun MeetingOpenApiService.forwardMeetingCardToConversation(shareMeetingReq: TencentMeetingProtocol.ShareMeetingReq) {
    try {
        // A null meetingId becomes an empty string, so the log line and the parse calls below
        // always get a String.
        val meetingId = shareMeetingReq.meetingId ?: ""
        Logger.logD(
            "MeetingOpenApiService",
            "forwardToConversation meetingId1",
            meetingId,
            shareMeetingReq.meetingUrl,
            "fromMeetingInfo",
            shareMeetingReq.fromMeetingInfo
        )
        try {
            val ll = meetingId.parseUnsignedLongOrFallback()
            Logger.logI(
                "MeetingOpenApiService",
                "forwardToConversation meetingId2:",
                ll,
                ll.toUnsignedStringOrFallback()
            )
        } catch (e: Throwable) {
            // 仅用于日志，失败时忽略
        }
        val wrappedForward: MeetingCardForwardHelper.ForwardConversationSelectDataWrapper =
            when (shareMeetingReq.fromMeetingInfo) {
                // The two lookups run in order, because the calendar event is fetched by the
                // schedule id returned first; the return skips the card-sending steps after the
                // when.
                1 -> {
                    val cal: Long = meetingId.parseUnsignedLongOrFallback()
                    val scheduleid = this.invokeFetchMeetingSchedule(cal, shareMeetingReq.meetingUrl)
                    val occurrence = this.invokeFetchCalendarEvent(scheduleid)
                    EnterpriseProvider.get()
                        .forwardEventToMsg(TopActivityFinder.topActivity(), occurrence)
                    return
                }

                // Every request field is copied into the parameter object; the return means the
                // picker and card-sending steps below run only for the else branch.
                2 -> {
                    MeetingCardForwardHelper.forwardCardToConversation(
                        MeetingCardForwardParam(
                            shareMeetingReq.meetingId,
                            shareMeetingReq.meetingCode,
                            shareMeetingReq.meetingUrl,
                            shareMeetingReq.fromMeetingInfo,
                            shareMeetingReq.creatorSource,
                            shareMeetingReq.meetingTheme,
                            shareMeetingReq.shareType,
                            shareMeetingReq.calId
                        )
                    )
                    return
                }

                else -> {
                    // This is the only branch that yields a wrapper; its userConversationIdList
                    // and inputMsgData are used below as the card's targets and the user's typed
                    // message.
                    val forwardTitle: String =
                        WwUtil.getFormatString(StringRes.meeting_forward_title, shareMeetingReq.meetingTheme)
                    val wrapperForward = MeetingCardForwardHelper.selectForwardConversation(
                        forwardTitle,
                        "",
                        true
                    )
                    wrapperForward
                }
            }
        Logger.logV(
            "MeetingOpenApiService",
            "forwardMeetingCardToConversation userConversationIdListSize",
            wrappedForward.userConversationIdList?.size
        )


        //把用户输入的消息解析成文本
        var forwardInputText: String = ""
        // Only the first rich-message item becomes text, with removeRt applied; if there are no
        // items, the card is sent with an empty string.
        val message = WwRichmessageBase.RichMessage.parseFrom(wrappedForward.inputMsgData)
        if (message != null && message.messages.size > 0) {
            val messageItem = message.messages.firstOrNull()
            if (messageItem != null) {
                forwardInputText = StringUtil.removeRt(
                    MessageManager.get().parseAsTextMessageForMessageContent(messageItem)
                        .toString()
                )
            }
        }
        MeetingCardForwardHelper.sendFastMeetingCard(
            shareMeetingReq,
            wrappedForward.userConversationIdList,
            forwardInputText
        )
    } catch (e: Exception) {
        // This also catches exceptions thrown by the lookups in the first two branches, so those
        // show the same toast.
        ToastUtil.show(WwUtil.getString(StringRes.meeting_forward_fail))
        Logger.logE("MeetingOpenApiService", "forwardToConversation Fail", e)
    }
}
