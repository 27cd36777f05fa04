package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.Conversation
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.invoke
import com.tencent.weworklocal.foundation.model.User
import kotlin.jvm.JvmStatic
import org.jdeferred.Promise
import unnamed.ruh

// Converts VIDs held in messages, requests and models between their SaaS and local forms.
object VidConverter {

    /**
     * These mode flags pick the direction used by convertVid and convertVids.
     */
    private const val TYPE_CONVERT_SAAS = 1
    private const val TYPE_CONVERT_LOCAL = 2

    @JvmStatic
    fun prepareCacheBeforeConvertToLocalModelUsers(userIds: LongArray?, block: Callback1<Int?>) {
        // A null id array reports -1 to the callback at once and launches no work.
        userIds ?: return block.invoke(-1)
        // The callback fires from inside the coroutine once cache preparation finishes, so it runs
        // after this method has returned.
        launch {
            val userIdsArray = prepareCacheBeforeConvertToLocalModelUsers(userIds)
            block.invoke(userIdsArray)
        }
    }

    suspend fun convertVidsToSaas(originVids: LongArray): Map<Long, Long> {
        return convertVids(originVids, TYPE_CONVERT_SAAS)
    }

    suspend fun convertVidsToLocal(originVids: LongArray): Map<Long, Long> {
        return convertVids(originVids, TYPE_CONVERT_LOCAL)
    }

    suspend fun convertVidToSaas(originVid: Long): Long {
        return convertVid(originVid, TYPE_CONVERT_SAAS)
    }

    suspend fun convertVidToSaasForPersonalCardMsg(personalCardMsg: WwRichmessage.PersonalCard?) : WwRichmessage.PersonalCard? {
        // The card is changed in place and the same instance is returned.
        if (personalCardMsg == null) return null
        val vid = personalCardMsg.vid
        personalCardMsg.vid = convertVidToSaas(vid)
        return personalCardMsg
    }

    suspend fun convertVidToSaasForSetSnsPermitReq(req: Wxtimeline.SetSnsPermitReq?): Wxtimeline.SetSnsPermitReq? {
        if (req == null) return req
        // A request without vids is returned unchanged and no conversion runs.
        val vid = req.vid ?: return req
        val map = convertVidsToSaas(vid)
        updateIds(req, map)
        return req
    }

    suspend fun convertVidToSaasForKFMemInfo(data: WwCustomer.KFMemInfo?) : WwCustomer.KFMemInfo? {
        val ids = getNeedIds(data).toLongArray()
        val map = convertVidsToSaas(ids)
        updateIds(data, map)
        return data
    }

    suspend fun convertVidToSaasForUsersAndPartiesData(data: WwCustomer.UsersAndPartiesData?): WwCustomer.UsersAndPartiesData? {
        data ?: return data
        val ids = data.vids ?: return data
        val map = convertVidsToSaas(ids)
        data.vids = getSortedArray(data.vids, map)
        return data
    }

    suspend fun convertVidToLocal(originVid: Long): Long {
        return convertVid(originVid, TYPE_CONVERT_LOCAL)
    }

    suspend fun convertVidToLocalForConversation(conv: Conversation?): Conversation? {
        if (conv != null) {
            // Only members passing isCloudServiceVid are collected, and the set drops duplicate
            // ids before the cache is warmed.
            val vids =
                (conv.members
                    ?.filter { User.isCloudServiceVid(it.userRemoteId)  }
                    ?.map { it.userRemoteId }?.toSet() ?: emptySet()).toLongArray()

            // The conversation is returned as given; this call only prepares the cache for its
            // members.
            prepareCacheBeforeConvertToLocalModelUsers(vids)
        }
        return conv
    }

    suspend fun convertVidToLocalForConversations(convs: Array<Conversation>?): Array<Conversation> {
        // A null array gives an empty array, so callers never receive null.
        if (convs == null) return arrayOf()
        // Ids are not deduplicated here, so a member shared by several conversations appears once
        // per conversation.
        val vids =
            convs.flatMap { conv ->
                conv
                    .members
                    ?.filter { User.isCloudServiceVid(it.userRemoteId) }
                    ?.map { it.userRemoteId } ?: listOf()

            }.toLongArray()

        prepareCacheBeforeConvertToLocalModelUsers(vids)
        return convs
    }

    private suspend fun convertTmMeetingRecordItemArray(recordItems: Array<TencentMeetingProtocol.TmMeetingRecordItem>?, convertType: Int): Array<TencentMeetingProtocol.TmMeetingRecordItem>? {
        return recordItems?.map {
            convertTmMeetingRecordItem(it, convertType)
        }?.toTypedArray()
    }

    fun convertTmMeetingRecordUpdateToLocal(rsp: TencentMeetingProtocol.TxhyMeetingNativeCard?): Promise<TencentMeetingProtocol.TxhyMeetingNativeCard, CgiError, Void> {
        val deferred = ruh<TencentMeetingProtocol.TxhyMeetingNativeCard, CgiError, Void>()

        // A non-null card resolves later inside launch, but a null card resolves before the
        // promise is returned.
        if (rsp != null) {
            launch {
                deferred.resolve(rsp)
            }
            return deferred
        }

        return deferred.resolve(rsp)
    }

}
