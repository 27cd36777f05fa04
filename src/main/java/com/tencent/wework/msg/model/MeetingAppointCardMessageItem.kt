/*
 * Turns a stored meeting-appointment message into card fields and a one-line summary text.
 * doRefreshContent decodes the entity's meetingAppointBuffer into a MeetingAppoint, takes the
 * notify type from the entity, fills the read-only fields (creator, notice time, remark,
 * attachment line) and picks the summary text by type. The creator's display name comes from the
 * conversation cache. When the creator is not cached, it starts a scene-based user fetch and
 * leaves the summary unset for this pass. getViewType reads the same notify type itself, so it can
 * run before any refresh.
 */
package com.tencent.wework.msg.model

import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.VoipConference
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import unnamed.ContentResult
import unnamed.ConversationManager2
import unnamed.DateUtil2
import unnamed.EnterpriseProvider
import unnamed.FeatureSwitch
import unnamed.ResourceIds11
import unnamed.UserManagerProvider
import unnamed.VoipManager
import unnamed.toUtf8String

class MeetingAppointCardMessageItem: MessageItem<VoipConference.ShowMeetingAppointMessage>() {

    var mInvitor:Long = 0L
        private set
    var mData: VoipConference.MeetingAppoint? = null
        private set
    var mNoticeDesc:String= ""
        private set
    var mRemark:String = ""
        private set
    var mAttach:String = ""
        private set
    /**
     * Defaults to 1 and is overwritten only when the entity carries a non-null type, so a missing
     * type keeps the value from the previous read.
     */
    var mNotifyType:Int = 1
        private set

    /**
     * Any bOpenVideo other than 1, including a null mData before the first refresh, yields the
     * audio label.
     */
    private fun getMeetingTypeData(): String = when(mData?.bOpenVideo){
        1 -> WwUtil.getString(ResourceIds11.voip_meeting_video)
        else -> WwUtil.getString(ResourceIds11.voip_meeting_audio)
    }

    /**
     * Type 7, 0, negatives and anything above 10 are unsupported; they get the no-support text and
     * view type 4.
     */
    private fun isSupportMessageType(): Boolean =
            when (mNotifyType){
                1, 2, 3, 4, 5, 6, 8, 9, 10 -> true
                else -> false
            }

    /**
     * Called only for a supported type other than 1 whose creator is not the logged-in user. Type
     * 8 ignores creator and theme; types 2, 3 and any unmatched value use the invite text with the
     * reminder duration.
     */
    private fun renderNotifyCardTitle(data:VoipConference.MeetingAppoint, creatorName:String):String{
        return when(mNotifyType){
            // Math.abs makes a negative reminderTime format like its positive value, e.g. -900 and
            // 900 give the same duration text.
            2 -> WwUtil.getString(ResourceIds11.wework_meeting_notice_invite,creatorName,data.theme?.toUtf8String(),
                    DateUtil2.formatDuration(Math.abs(data.reminderTime).toLong()))
            4 -> WwUtil.getString(ResourceIds11.wework_meeting_notice_cancel_control,creatorName,data.theme?.toUtf8String())
            5 -> WwUtil.getString(ResourceIds11.wework_meeting_notice_delete_join,creatorName,data.theme?.toUtf8String())
            6 -> WwUtil.getString(ResourceIds11.wework_meeting_notice_modify_time,creatorName,data.theme?.toUtf8String())
            8 -> WwUtil.getString(ResourceIds11.meeting_card_notify_title_add)
            9 -> WwUtil.getString(ResourceIds11.wework_meeting_notice_modify_content,creatorName,data.theme?.toUtf8String())
            10 -> WwUtil.getString(ResourceIds11.wework_meeting_notice_apply_join,creatorName,data.theme?.toUtf8String())
            else -> WwUtil.getString(ResourceIds11.wework_meeting_notice_invite,creatorName,data.theme?.toUtf8String(),
                    DateUtil2.formatDuration(Math.abs(data.reminderTime).toLong()))
        }
    }

    override fun doRefreshContent(): ContentResult {
        val result = ContentResult()
        val data = VoipConference.MeetingAppoint.parseFrom(messageEntity?.meetingAppointBuffer)

        messageEntity?.meetingappoingtype?.let{
            mNotifyType = it
        }
        mData = data
        mInvitor = data.creator
        // Built before the support check, so mNoticeDesc is filled even for unsupported types,
        // while remark and attachment text are not.
        mNoticeDesc = WwUtil.getString(ResourceIds11.wework_notice_time) + VoipManager.getInstance().formateTimeCard_CloudMeetingRepository(data.beginTime, data.endTime)

        // Returns early with only the no-support text, which is also stored in contentText on the
        // item.
        if (!isSupportMessageType()) {
            contentText = WwUtil.getString(ResourceIds11.wework_meeting_message_item_nosupport)

            result.setContent(contentText)
            return result
        }

        // An empty remark leaves mRemark as it was, empty unless an earlier refresh set it.
        if (data.remark.isNotEmpty()){
            mRemark = WwUtil.getString(ResourceIds11.wework_notify_remark_view, data.remark.toUtf8String())
        }

        // A null attach, null items or an empty list all leave the count at 0, so mAttach is not
        // touched.
        var itemsCount = 0
        data.meetingAttach?.let{
                attach ->
            attach.items?.let{
                items ->
                if (items.isNotEmpty()){
                    itemsCount = items.size
                }
            }
        }

        if (itemsCount > 0){
            // One item gives the single-name text; more give the first name plus the count, e.g.
            // three items show the first name and 3. The items are read again here only after the
            // count proved them non-null.
            mAttach = if (itemsCount > 1) WwUtil.getString(ResourceIds11.wework_notify_attach_names_more_view, EnterpriseProvider.getInstance().getFirstAttachName_RichTextMsgAttachDataHelper(data.meetingAttach.items), itemsCount)
            else WwUtil.getString(ResourceIds11.wework_notify_attach_names_one_view, EnterpriseProvider.getInstance().getFirstAttachName_RichTextMsgAttachDataHelper(data.meetingAttach.items))
        }

        // Type 1 shows the creator's name and the meeting kind, with no check for a self-created
        // meeting.
        if (mNotifyType == 1){
            // also returns the user, so the fetch below runs only when the cache lookup is null;
            // then the result keeps no content.
            ConversationManager2.getInstance().getUser(mInvitor)?.also { user ->
                result.setContent(WwUtil.getString(ResourceIds11.wework_meeting_notice_image_meeting_type,user.displayName, getMeetingTypeData()))
            }?: run {
                // Scene 4 fetch; UserSyncCallback passes the returned users to
                // ConversationEngine.updateUsers, and this pass does not wait for it.
                UserManagerProvider.getUserManager().getUserByIdWithScene(longArrayOf(mInvitor),
                        UserSceneType(4, 0L), UserSyncCallback)
            }
        }else{
            // When the logged-in user created the meeting, the text uses the theme and reminder
            // duration and needs no user lookup.
            if (data.creator == FeatureSwitch.getLoginVid()){
                result.setContent(WwUtil.getString(ResourceIds11.wework_meeting_notice_cancel, data.theme?.toUtf8String(), DateUtil2.formatDuration(Math.abs(data.reminderTime).toLong())))
            } else {
                ConversationManager2.getInstance().getUser(mInvitor)?.also { user ->
                    result.setContent(renderNotifyCardTitle(data, user.displayName))
                } ?: kotlin.run {
                    // 本地没有该用户时，按场景拉取用户信息
                    UserManagerProvider.getUserManager().getUserByIdWithScene(longArrayOf(mInvitor),
                            UserSceneType(4, 0L), UserSyncCallback2)
                }
            }
        }

        return result
    }

    /**
     * Re-reads the notify type so the view type is right even before doRefreshContent runs; type 8
     * is matched before the support test and maps to 190.
     */
    override fun getViewType(isOutgoing: Boolean): Int {
        messageEntity?.meetingappoingtype?.let{
            mNotifyType = it
        }
        return when (mNotifyType) {
            8 -> 190
            else -> if (isSupportMessageType()) 167 else 4
        }
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        // Decodes the raw payload as ShowMeetingAppointMessage; the card fields are read from
        // meetingAppointBuffer in doRefreshContent instead.
        return VoipConference.ShowMeetingAppointMessage.parseFrom(originalData)
    }

}
