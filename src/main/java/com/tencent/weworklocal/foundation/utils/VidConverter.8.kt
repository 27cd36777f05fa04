package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.ForwardMessageProto
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.Wxtimeline

// Suspending converters that map message and request vids between local and SaaS ids.
object VidConverter {

    /**
     * Returns null for null input; otherwise the same list instance, after updateIds has applied
     * the converted ids.
     */
    suspend fun convertVidToLocalForWxtimelineMemberDataList(list: List<Wxtimeline.MemberData>?): List<Wxtimeline.MemberData>? {
        if (list == null)
            return null
        val ls = list.getNeedIds().toLongArray()
        val result = convertVidsToLocal(ls)
        list.updateIds(result)
        return list
    }


    suspend fun convertVidToLocalForwardMessage(forwardMessage: ForwardMessageProto.ForwardMessage?): ForwardMessageProto.ForwardMessage? {
        if (forwardMessage == null) {
            return null
        }
        // The uin is converted before the extension check, so a message with no nested forwards
        // still gets its own uin converted.
        forwardMessage.uin = convertVidToLocal(forwardMessage.uin)
        val forwardMessages = forwardMessage.getExtension(ForwardMessageProto.fORWARDMESSAGES)
        if (forwardMessages == null) {
            return forwardMessage
        }

        // Recursive: convertVidToLocalForwardMessages calls back into this method for each nested
        // message, so forwards nested at any depth are converted.
        forwardMessage.setExtension(
            ForwardMessageProto.fORWARDMESSAGES,
            convertVidToLocalForwardMessages(forwardMessages)
        )
        return forwardMessage
    }


    suspend fun convertVidToLocalForwardMessages(forwardMessages: ForwardMessageProto.ForwardMessages?): ForwardMessageProto.ForwardMessages? {
        if (forwardMessages == null) {
            return null
        }
        // A null message list leaves the container returned unchanged.
        val messages = forwardMessages.messages ?: return forwardMessages
        for (message in messages) {
            convertVidToLocalForwardMessage(message)
        }
        return forwardMessages
    }

    suspend fun convertVidToSaasForBatchGetCustomerStatReq(req: WwCrmRoom.BatchGetCustomerStatReq?): WwCrmRoom.BatchGetCustomerStatReq? {
        if (req == null) {
            return null
        }
        val map = convertVidsToSaas(req.vids)
        req.vids = getSortedArray(req.vids, map)
        return req
    }

    suspend fun convertVidToSaasForCalEventNoticeCardMsg(cardMsg: WwCalendar.CalEventNoticeCardMessage?): WwCalendar.CalEventNoticeCardMessage? {
        if (cardMsg == null)
            return null
        // Ids go into a set so a vid shared by creator, new creator and attendees is requested
        // once; results are looked up by key, so set order does not matter.
        cardMsg.event.let { detail ->
            val set = mutableSetOf<Long>()
            set.add(detail.createVid)
            set.add(detail.newCreateVid)
            detail.attendees?.apply {
                for (attendees in this) {
                    set.add(attendees.vid)
                }
            }
            val ls = set.toLongArray()
            convertVidsToSaas(ls).apply {
                // A vid missing from the returned map keeps its current value.
                this[detail.createVid]?.let { detail.createVid = it }
                this[detail.newCreateVid]?.let { detail.newCreateVid = it }
                detail.attendees?.forEach {
                    // Returning from forEach skips only this attendee, not the rest.
                    it.vid = this[it.vid] ?: return@forEach
                }
            }

        }

        return cardMsg
    }


    suspend fun convertVidToSaasForCorpDeduplicationNoticeStaffReq(req: CrmRoomCgi.CorpDeduplicationNoticeStaffReq?): CrmRoomCgi.CorpDeduplicationNoticeStaffReq? {
        if (req == null) {
            return null
        }
        val ls = req.getNeedIds().toLongArray()
        val map = convertVidsToSaas(ls)
        req.updateIds(map)
        return req
    }


    suspend fun convertVidToSaasForCorpDeduplicationRemoveReq(req: CrmRoomCgi.CorpDeduplicationRemoveReq?): CrmRoomCgi.CorpDeduplicationRemoveReq? {
        if (req == null) {
            return null
        }
        val ls = req.getNeedIds().toLongArray()
        val map = convertVidsToSaas(ls)
        req.updateIds(map)
        return req
    }


    suspend fun convertVidToSaasForCorpDeduplicationReq(req: CrmRoomCgi.CorpDeduplicationReq?): CrmRoomCgi.CorpDeduplicationReq? {
        if (req == null) {
            return null
        }
        val map = convertVidsToSaas(req.staffVid)
        req.staffVid = getSortedArray(req.staffVid, map)
        return req
    }

}
