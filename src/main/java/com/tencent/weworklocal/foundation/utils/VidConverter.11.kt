package com.tencent.weworklocal.foundation.utils

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.Message
import com.tencent.wework.foundation.model.pb.ForwardMessageProto
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.jdeferred.Promise
import unnamed.AppLog
import unnamed.DeferredImpl
import com.tencent.wework.foundation.model.User as WeworkUser
import com.tencent.weworklocal.foundation.model.Message as LocalMessage

/**
 * 本地与Saas环境vid转换
 */
object VidConverter {

    /**
     * A non-null response is resolved later inside launch, so callbacks run asynchronously; a null
     * response resolves the promise at once with null.
     */
    fun convertUploadMeetingCardMemberRspToLocal(rsp: TencentMeetingProtocol.MeetingQueryRSP?): Promise<TencentMeetingProtocol.MeetingQueryRSP, CgiError, Void> {
        val d = DeferredImpl<TencentMeetingProtocol.MeetingQueryRSP, CgiError, Void>()
        if (rsp != null) {
            launch {
                d.resolve(rsp)
            }
            return d
        }
        return d.resolve(rsp)
    }

    suspend fun convertVidToLocalForMessages(messages: Array<Message>?): Array<Message>? {
        messages ?: return null
        // Messages are converted in place; the same array is returned.
        for (message in messages) {
            convertVidToLocalForMessage(message)
        }
        return messages
    }

    suspend fun convertVidToSaasForGetSelectedContactTicketReq(req: WwOpenapi.GetSelectedContactTicketReq?): WwOpenapi.GetSelectedContactTicketReq? {
        req ?: return null
        val map = convertVidsToSaas(req.getNeedIds().toLongArray())
        // Modifies req in place with the Saas ids.
        req.updateIds(map)
        return req
    }

    /**
     * 云端地址转换：合并转发(4)、个人名片(41)、日程分享(516)
     * 转换失败时保留原内容
     */
    suspend fun convertVidToSaasForMessage(msg: LocalMessage?): LocalMessage? {
        msg ?: return null
        // Without info there is nothing to convert, so the message is returned as is.
        val info = msg.info ?: return msg
        when (info.contentType) {
            // kForward
            4 -> try {
                val forwardMessages = ForwardMessageProto.ForwardMessages.parseFrom(info.content)
                // Content is replaced only after parsing and conversion both succeed; any
                // exception leaves the original bytes and is only logged.
                info.content = MessageNano.toByteArray(convertVidToSaasForForwardMessages(forwardMessages))
            } catch (e: Exception) {
                AppLog.v("VidConverter", "convertVidToSaasForMessage kForward", e)
            }
            // kPersonalCard
            41 -> try {
                val card = WwRichmessage.PersonalCard.parseFrom(info.content)
                info.content = MessageNano.toByteArray(convertVidToSaasForPersonalCardMsg(card))
            } catch (e: Exception) {
                AppLog.v("VidConverter", "convertVidToSaasForMessage kPersonalCard", e)
            }
            // kCalEventShare
            516 -> try {
                val cardMsg = WwCalendar.CalEventNoticeCardMessage.parseFrom(info.content)
                info.content = MessageNano.toByteArray(convertVidToSaasForCalEventNoticeCardMsg(cardMsg))
            } catch (e: Exception) {
                AppLog.v("VidConverter", "convertVidToSaasForMessage kCalEventShare", e)
            }
        }
        msg.info = info
        return msg
    }

    suspend fun convertVidToSaasForMessages(messages: Array<LocalMessage>?): Array<LocalMessage>? {
        messages ?: return null
        for (message in messages) {
            convertVidToSaasForMessage(message)
        }
        return messages
    }

    suspend fun convertVidToSaasForUsers(users: Array<User>?): Array<User> {
        // A null input yields an empty array, not null, unlike the other array helpers here.
        users ?: return arrayOf()
        // If the cloud service is off or the Saas side has not logged in, users are returned
        // unchanged.
        if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            return users
        }
        return withContext {
            users
        }
    }

    suspend fun prepareCacheBeforeConvertToLocalModelUser(user: WeworkUser?): Int =
        prepareCacheBeforeConvertToLocalModelUsers(user?.let { arrayOf(it) })

    /**
     * 先转换为本地vid，再按本地vid拉取成员以填充缓存
     */
    suspend fun prepareCacheBeforeConvertToLocalModelUsers(userIds: LongArray): Int {
        // Only the converted local ids are used, so the lookup goes by local vid.
        val localIds = convertVidsToLocal(userIds).values.toLongArray()
        // Suspends until the lookup callback fires and returns its error code.
        return suspendCoroutine { continuation ->
            DepartmentService.getDepartmentService()
                .localGetUserByIdWithScene(localIds, 4, 0L, "") { errorCode, _ ->
                    continuation.resume(errorCode)
                }
        }
    }

    /**
     * 只处理当前企业的成员
     */
    suspend fun prepareCacheBeforeConvertToLocalModelUsers(users: Array<WeworkUser>?): Int {
        users ?: return 0
        // Members of other corps are dropped; if none remain, the lookup still runs with an empty
        // id list.
        val remoteIds = users.filter { user ->
            user.corpId == WwUtil.IWWUTIL_DELEGATE.getCurrentCorpId()
        }.map { user ->
            user.remoteId
        }
        return prepareCacheBeforeConvertToLocalModelUsers(remoteIds.toLongArray())
    }
}
