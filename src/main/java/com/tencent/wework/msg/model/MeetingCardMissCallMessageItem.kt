/*
 * Builds the card fields and summary text for a missed-call meeting message. doRefreshContent
 * decodes meetingAppointBuffer into a MeetingAppoint, takes the notify type and the inviter id
 * from the entity, fills the remark and attachment lines, and picks text for types 1 to 4. Only
 * type 2 names the inviter, using the conversation cache, and it also requests that user through
 * MissCallUserCallback. getViewType reads the same type on its own, so it does not depend on a
 * prior refresh.
 */
package com.tencent.wework.msg.model

import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.VoipConference
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import unnamed.ConversationManager2
import unnamed.ContentResult
import unnamed.EnterpriseProvider
import unnamed.ResourceIds11
import unnamed.toUtf8String

class MeetingCardMissCallMessageItem : MessageItem<VoipConference.ShowMisscallMeetingAppointMessage>(){

    var mInvitor:Long = 0L
        private set
    var mData: VoipConference.MeetingAppoint? = null
        private set
    var mNoticeDesc:String = ""
        private set
    var mRemark:String = ""
        private set
    var mAttach:String = ""
        private set
    var mNotifyType:Int = 1
        private set

    private fun getMeetingTypeData(): String = when(mData?.bOpenVideo){
        1 -> WwUtil.getString(ResourceIds11.voip_meeting_video)
        else -> WwUtil.getString(ResourceIds11.voip_meeting_audio)
    }

    /**
     * Only types 1 to 4 are supported; any other value gets the no-support text and view type 4.
     */
    private fun isSupportMessageType(): Boolean =
            when (mNotifyType){
                1, 2, 3, 4 -> true
                else -> false
            }

    override fun doRefreshContent(): ContentResult {
        val result = ContentResult()
        var data = VoipConference.MeetingAppoint.parseFrom(messageEntity?.meetingAppointBuffer)

        messageEntity?.meetingappoingtype?.let{
            mNotifyType = it
        }
        mData = data
        // The inviter comes from the entity's inviteVid rather than the meeting's creator; a null
        // entity or id gives 0.
        mInvitor = messageEntity?.inviteVid ?: 0L

        if (!isSupportMessageType()) {
            contentText = WwUtil.getString(ResourceIds11.wework_meeting_message_item_nosupport)

            result.setContent(contentText)
            return result
        }

        // An empty remark leaves mRemark unchanged.
        if (data.remark.isNotEmpty()){
            mRemark = WwUtil.getString(ResourceIds11.wework_notify_remark_view, data.remark.toUtf8String())
        }

        // A null attach, null items or an empty list skip mAttach; one item uses the single-name
        // text, more add the count, e.g. 2.
        if (data.meetingAttach?.items?.isNotEmpty() == true){
            mAttach = if (data.meetingAttach.items.size > 1) WwUtil.getString(ResourceIds11.wework_notify_attach_names_more_view,
                    EnterpriseProvider.getInstance().getFirstAttachName_RichTextMsgAttachDataHelper(data.meetingAttach.items), data.meetingAttach.items.size)
            else WwUtil.getString(ResourceIds11.wework_notify_attach_names_one_view, EnterpriseProvider.getInstance().getFirstAttachName_RichTextMsgAttachDataHelper(data.meetingAttach.items))
        }

        // Unsupported types returned earlier, so the else branch is reached only by type 1.
        when (mNotifyType) {
            2 -> {
                // Content is set even when the user is not cached, so the display name passed in
                // falls back to an empty string.
                ConversationManager2.getInstance().getUser(mInvitor).also { user ->
                    result.setContent(WwUtil.getString(ResourceIds11.wework_meeting_miss_notice_apply_join_desc, user?.displayName ?: "", getMeetingTypeData()))
                }

                // Runs on every type-2 refresh, whether or not the user was cached: scene 11, with
                // MissCallUserCallback handing any returned users to ConversationEngine.
                ConversationManager2.getInstance().getUser(mInvitor, UserSceneType(11, 0L), MissCallUserCallback, true)
            }
            3 -> {
                result.setContent(WwUtil.getString(ResourceIds11.wework_meeting_miss_notice_accept_desc, getMeetingTypeData()))
            }
            4 -> {
                result.setContent(WwUtil.getString(ResourceIds11.wework_meeting_miss_notice_refused_desc, getMeetingTypeData()))
            }
            else -> {
                // 其余类型按会议类型展示默认文案
                result.setContent(WwUtil.getString(ResourceIds11.wework_meeting_miss_notice_invite_desc,  getMeetingTypeData()))
            }
        }
        return result
    }

    override fun getViewType(isOutgoing: Boolean): Int {
        messageEntity?.meetingappoingtype?.let{
            mNotifyType = it
        }

        // The type is re-read above so this works before doRefreshContent; supported types map to
        // 168.
        return if (isSupportMessageType()) 168 else 4
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        // Decodes the raw payload as ShowMisscallMeetingAppointMessage; card fields come from
        // meetingAppointBuffer instead.
        return VoipConference.ShowMisscallMeetingAppointMessage.parseFrom(originalData)
    }

}
