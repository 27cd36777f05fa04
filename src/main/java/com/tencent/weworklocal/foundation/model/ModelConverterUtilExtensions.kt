/*
 * Converts objects from the foundation model package into this package's local models, and bridges
 * messages to the meeting plugin. The FTN job and WeChat download converters copy fields one by
 * one into new local objects and pass null through. Several message functions build a new
 * foundation Message with only the content type and content set, then hand it to
 * ModelConverterUtil. The meeting-card functions instead take a message from
 * MeetingPluginService.getSaasMessageFromePool, call requestInfo, and overwrite its content.
 * Results come back directly, through IMessageCallback, or as an UpdateMessage call to
 * ConversationService.
 */
package com.tencent.weworklocal.foundation.model

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.api.notification.NotificationInfo
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.utils.VidConverter
import unnamed.LogUtil

// Extension of ModelConverterUtil

fun convertToLocalFtnTransmissionJob(localJob: com.tencent.wework.foundation.model.FtnTransmissionJob?): FtnTransmissionJob? =
        localJob?.let { job ->
            FtnTransmissionJob().also {
                // Six fields are copied; any other field stays as FtnTransmissionJob() sets it.
                it.isRunning = job.isRunning
                it.isManualStopped = job.isManualStopped
                it.fileId = job.fileId
                it.filePath = job.filePath
                it.fileSize = job.fileSize
                it.progress = job.progress
            }
        }

/**
 * Null input yields null; otherwise all eight fields are copied into a new local
 * WeChatDownloadItem.
 */
fun convertToLocalWeChatDownloadItem(localItem: com.tencent.wework.foundation.model.WeChatDownloadItem?): WeChatDownloadItem? =
        localItem?.let { item ->
            WeChatDownloadItem().also {
                it.lec = item.lec
                it.url = item.url
                it.progress = item.progress
                it.total = item.total
                it.isManualStopped = item.isManualStopped
                it.isCompleted = item.isCompleted
                it.isRunning = item.isRunning
                it.isFromSendMsg = item.isFromSendMsg
            }
        }

/**
 * 会议转换VID 扩展
 */
fun convertVidToLocalForMessage(message: Message, callback: IMessageCallback) {
    // The !! throws if MeetingPluginService returns no service. requestInfo runs before the
    // conversion promise starts.
    val tmpMsg = MeetingPluginService.getService()!!.getSaasMessageFromePool(message)
    tmpMsg.requestInfo()
    // The callback runs only from the promise's done handler, and receives null when the result or
    // its info is null.
    VidConverter.convertVidToLocalForMessageAsPromise(tmpMsg).done { info ->
        callback.onResult(info?.info)
    }
}

/**
 * 获取通知中的 message
 */
fun getMessage(info: NotificationInfo): Message? {
    // A foundation Message detail is converted to the local model. Anything else is cast to the
    // local Message, so a detail of another type, or null, makes the cast throw.
    return if (info.detail is com.tencent.wework.foundation.model.Message) {
        ModelConverterUtil.convertToLocalModelMessage(info.detail as com.tencent.wework.foundation.model.Message)
    } else {
        info.detail as Message
    }
}

/**
 * new message 转换为本地 Message
 */
fun newMessageAndConvertToLocalModelMessage(message: Message): Message {
    // A message that already has a SaaS message is returned as it is. Otherwise only contentType
    // and content are carried into the fresh foundation message, so the input's other fields are
    // lost in the converted result.
    if (message.hasSaasMessage()) {
        return message
    }
    val msg1 = com.tencent.wework.foundation.model.Message.NewMessage()
    msg1.info = com.tencent.wework.foundation.model.pb.WwMessage.Message().apply {

        this.contentType = message.info.contentType
        this.content = message.info.content

    }
    return ModelConverterUtil.convertToLocalModelMessage(msg1)
}

/**
 * new Message 赋值
 */
fun newSaasMessageAndCopyContent(contentType: Int,
                                 extraContent: WwMessage.ExtraContent?,
                                 tempBs: ByteArray?
): Message? {
    // Content type, raw bytes and extra content are set on a new foundation message, which is then
    // converted to the local model.
    val msg1 = com.tencent.wework.foundation.model.Message.NewMessage()
    msg1.info = com.tencent.wework.foundation.model.pb.WwMessage.Message().apply {
        this.contentType = contentType
        this.content = tempBs
        this.extraContent = extraContent
    }
    return ModelConverterUtil.convertToLocalModelMessage(msg1)
}

/**
 * 设置 saas 用户
 */
fun setSaasUser(newUser: User, originSelf: User) {
    newUser.setSaasUser(originSelf)
}

/**
 * 更新会议卡片消息详情
 */
fun updateMessageInfoWithMeetingCard(message: Message, rsp: TencentMeetingProtocol.GetMeetingCardMemberRsp?): com.tencent.wework.foundation.model.pb.WwMessage.Message? {
    // Every step tolerates null. With no service the result is null; with no rsp or no cardInfo
    // the message's current info is returned unchanged.
    val tmpSaasMessage = MeetingPluginService.getService()?.getSaasMessageFromePool(message)
    tmpSaasMessage?.requestInfo()

    // 覆写 WwMessage.Message info content
    rsp?.cardInfo?.let { tmpSaasMessage?.info?.content = MessageNano.toByteArray(it) }

    // 日志
    LogUtil.log("ModelConverterUtilExtensions", "GetMeetingCardInfo instance", rsp?.cardInfo?.instance)

    // 返回更新后的消息详情
    return tmpSaasMessage?.info
}

/**
 * 更新会议卡片消息详情并保存
 */
fun updateMessageInfoWithMeetingCardAndSave(it: Message, rsp: TencentMeetingProtocol.GetMeetingCardMemberRsp?, isSaas: Boolean, meetingId: Long, messageInMessageItem: Message) {
    // The content is parsed as a calendar event notice card. It is overwritten and saved only for
    // a non-SaaS call whose card's txmeeting id equals meetingId, and only if the response carries
    // card content. The save goes to messageInMessageItem, not to the message the info came from.
    val tmpSaasMessage = MeetingPluginService.getService()!!.getSaasMessageFromePool(it)
    tmpSaasMessage.requestInfo()

    val saasInfo = WwCalendar.CalEventNoticeCardMessage.parseFrom(tmpSaasMessage.info.content)
    if (!isSaas && saasInfo != null) {
        val info = saasInfo.event?.sourceInfo?.txmeeting
        if (info != null && info.meetingid == meetingId) {
            if (rsp != null && rsp.meetingCardContent != null) {
                // 覆写 WwMessage.Message info content
                tmpSaasMessage.info.content = rsp.meetingCardContent
                // 更新消息详情
                ConversationService.getService().UpdateMessage(messageInMessageItem, tmpSaasMessage.info)
            }
        }
    }
}

/**
 * 转换 syncState
 */
fun convertSyncState(saasState: Int): Int {
    // 0 stays 0, 1 becomes 3, 2 becomes 4, and 3 and 4 both become 2. Any other value, negatives
    // included, becomes 1.
    return when (saasState) {
        0 -> 0
        1 -> 3
        2 -> 4
        3, 4 -> 2
        else -> 1
    }
}
