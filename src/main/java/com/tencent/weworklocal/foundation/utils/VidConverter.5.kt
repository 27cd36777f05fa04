package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import org.jdeferred.Promise
import unnamed.DeferredObject

// One section of VidConverter. Used here, declared in its other sections:
// private fun convertSelectedItemArray(items: Array<TencentMeetingProtocol.SelectedItem>?, convertType: Int, block: (Array<TencentMeetingProtocol.SelectedItem>?) -> Unit)
// private fun convertTxhyMeetingNativeCardSync(nativeCard: TencentMeetingProtocol.TxhyMeetingNativeCard?, convertType: Int): TencentMeetingProtocol.TxhyMeetingNativeCard?
// private fun convertTxhyMeetingRingMsg(ringMsg: TencentMeetingProtocol.TxhyMeetingRingMsg?, convertType: Int, block: (TencentMeetingProtocol.TxhyMeetingRingMsg?) -> Unit)
// private fun launch(block: suspend CoroutineScope.() -> Unit): Job
// suspend fun convertVidsToLocal(originVids: LongArray): Map<Long, Long>
// suspend fun convertVidsToSaas(originVids: LongArray): Map<Long, Long>
// companion object:
//   @JvmStatic fun convertVidsToLocal(originVids: LongArray?, block: Callback1<Map<Long, Long>>?)
//   @JvmStatic fun convertVidsToSaas(originVids: LongArray?, block: Callback1<Map<Long, Long>>?)
//   @JvmStatic fun safeGetResultId(idMap: Map<Long, Long>, key: Long): Long
class VidConverter {

    fun convertGetTxhyOpenidVidRspToLocal(
        rsp: TencentMeetingProtocol.GetTxhyOpenidVidRsp
    ): Promise<TencentMeetingProtocol.GetTxhyOpenidVidRsp, CgiError, Void> {
        val d = DeferredObject<TencentMeetingProtocol.GetTxhyOpenidVidRsp, CgiError, Void>()
        // Type 2 means SAAS to local. The response's list is replaced with the converted array
        // before resolving.
        convertTxhyOpenidVidItemArray(rsp.list, 2) {
            rsp.list = it
            d.resolve(rsp)
        }
        return d
    }

    /**
     * 会议修改转SAAS
     * [convertType] 1 local to saas, 2 saas to local
     * */
    fun convertModifyMeetingVidsToSaas(
        item: TencentMeetingProtocol.ModifyMeetingVids?,
        convertType: Int,
        block: (TencentMeetingProtocol.ModifyMeetingVids?) -> Unit
    ) {
        // A null item is handed straight to block on the calling thread, before any coroutine
        // starts. Callers must cope with block running either inline or later.
        if (item == null) {
            block(item)
            return
        }
        launch {
            // All four lists go out in one batch, and each list is rebuilt from the same map. A
            // vid that appears in several lists or repeats is looked up once per occurrence, and
            // list order is kept.
            val vids = mutableListOf<Long>()
            item.inviteVids?.forEach { vids.add(it) }
            item.disableSpeakerVids?.forEach { vids.add(it) }
            item.enableSpeakerVids?.forEach { vids.add(it) }
            item.rejectDisableSpeakerVids?.forEach { vids.add(it) }
            // Any convertType other than 1 is treated as SAAS to local, so an unexpected value
            // converts toward local rather than failing.
            val vidMap = when (convertType) {
                1 -> convertVidsToSaas(vids.toLongArray())
                else -> convertVidsToLocal(vids.toLongArray())
            }
            item.inviteVids = item.inviteVids?.map { safeGetResultId(vidMap, it) }?.toLongArray()
            item.disableSpeakerVids = item.disableSpeakerVids?.map { safeGetResultId(vidMap, it) }?.toLongArray()
            item.enableSpeakerVids = item.enableSpeakerVids?.map { safeGetResultId(vidMap, it) }?.toLongArray()
            item.rejectDisableSpeakerVids = item.rejectDisableSpeakerVids?.map { safeGetResultId(vidMap, it) }?.toLongArray()
            block(item)
        }
    }

    /**
     * 修改会议请求转SAAS
     * */
    fun convertModifyTxhyMeetingReqToSaas(
        req: TencentMeetingProtocol.ModifyTxhyMeetingReq?
    ): Promise<TencentMeetingProtocol.ModifyTxhyMeetingReq, TencentMeetingProtocol.ModifyTxhyMeetingReq, Void> {
        val d = DeferredObject<TencentMeetingProtocol.ModifyTxhyMeetingReq, TencentMeetingProtocol.ModifyTxhyMeetingReq, Void>()
        // Type 1 converts to SAAS. A null req still resolves, with null, after block receives
        // null.
        convertModifyMeetingVidsToSaas(req?.modVids, 1) {
            req?.modVids = it
            d.resolve(req)
        }
        return d
    }

    fun convertModifyTxhyMeetingRspToLocal(
        rsp: TencentMeetingProtocol.ModifyTxhyMeetingRsp?
    ): Promise<TencentMeetingProtocol.ModifyTxhyMeetingRsp, CgiError, Void> {
        val d = DeferredObject<TencentMeetingProtocol.ModifyTxhyMeetingRsp, CgiError, Void>()
        if (rsp == null) {
            // A null response resolves at once; resolve returns the same deferred, so it can be
            // returned directly.
            return d.resolve(rsp)
        }
        // Resolution happens inside the launched coroutine rather than inline, so done callbacks
        // fire only once that job runs.
        launch {
            d.resolve(rsp)
        }
        return d
    }

    /**
     * 日程详情 转SAAS->LOCAL
     * */
    fun convertScheduleDetailBytesFromSaasToLocal(
        event: ByteArray?
    ): Promise<ByteArray, CgiError, Void> {
        val d = DeferredObject<ByteArray, CgiError, Void>()
        if (event == null) {
            return d.resolve(event)
        }
        // A parse failure is thrown to the caller here; it is not delivered through the returned
        // promise.
        val detail = CalendarCgi.ScheduleDetail.parseFrom(event)
        // Only ringUsers is converted. If any link on this path is null, the original bytes are
        // resolved unchanged.
        val vids = detail?.sourceInfo?.txmeeting?.opt?.ringUsers
        if (vids != null) {
            convertVidsToLocal(vids) { resultMap ->
                val newRingUsers = mutableListOf<Long>()
                vids.forEach {
                    newRingUsers.add(safeGetResultId(resultMap, it))
                }
                detail?.sourceInfo?.txmeeting?.opt?.ringUsers = newRingUsers.toLongArray()
                // The event is re-serialized after the change, so the resolved bytes are a new
                // encoding, not the input array.
                d.resolve(detail?.toByteArray())
            }
        } else {
            d.resolve(event)
        }
        return d
    }

    /**
     * 一键入会 转SAAS
     * */
    fun convertSendFastMeetingCardReqToSaas(
        req: TencentMeetingProtocol.SendFastMeetingCardReq?
    ): Promise<TencentMeetingProtocol.SendFastMeetingCardReq, TencentMeetingProtocol.SendFastMeetingCardReq, Void> {
        val d = DeferredObject<TencentMeetingProtocol.SendFastMeetingCardReq, TencentMeetingProtocol.SendFastMeetingCardReq, Void>()
        if (req == null) {
            return d.resolve(req)
        }

        launch {
            // The creator and all receivers are converted in one batch. Results go into the uid
            // fields, and the vid fields keep their values.
            val vids = mutableListOf(req.creatorVid)
            req.receivers.forEach {
                vids.add(it.vid)
            }
            val uid = convertVidsToSaas(vids.toLongArray())
            req.creatorUid = safeGetResultId(uid, req.creatorVid)

            req.receivers.forEach {
                it.uid = safeGetResultId(uid, it.vid)
            }
            d.resolve(req)
        }
        return d
    }

    /**
     * 加入校验 转local
     * */
    fun convertTmMeetingJoinCheckRspToLocal(
        rsp: TencentMeetingProtocol.TmMeetingJoinCheckRsp?
    ): Promise<TencentMeetingProtocol.TmMeetingJoinCheckRsp, CgiError, Void> {
        val d = DeferredObject<TencentMeetingProtocol.TmMeetingJoinCheckRsp, CgiError, Void>()
        if (rsp == null) {
            return d.resolve(rsp)
        }

        launch {
            // Both panel messages are converted one after the other inside the same coroutine
            // before the response resolves.
            rsp.panelInitMsg = getConvertedVidTmMeetingPanelUiMsg(rsp.panelInitMsg)
            rsp.panelInitMsgForScene = getConvertedVidTmMeetingPanelUiMsg(rsp.panelInitMsgForScene)
            d.resolve(rsp)
        }
        return d
    }

    fun convertTmMeetingRecordItemToLocal(
        rsp: TencentMeetingProtocol.TmMeetingRecordItem?
    ): Promise<TencentMeetingProtocol.TmMeetingRecordItem, CgiError, Void> {
        val d = DeferredObject<TencentMeetingProtocol.TmMeetingRecordItem, CgiError, Void>()
        if (rsp == null) {
            return d.resolve(rsp)
        }
        launch {
            d.resolve(rsp)
        }
        return d
    }

    fun convertTmMeetingRecordUpdateToLocal(
        rsp: TencentMeetingProtocol.TmMeetingRecordUpdate?
    ): Promise<TencentMeetingProtocol.TmMeetingRecordUpdate, CgiError, Void> {
        val d = DeferredObject<TencentMeetingProtocol.TmMeetingRecordUpdate, CgiError, Void>()
        if (rsp == null) {
            return d.resolve(rsp)
        }
        launch {
            d.resolve(rsp)
        }
        return d
    }

    fun convertTxhyAtUserCodeGrantReqToSaas(
        req: TencentMeetingProtocol.TxhyAtUserCodeGrantReq?
    ): Promise<TencentMeetingProtocol.TxhyAtUserCodeGrantReq, TencentMeetingProtocol.TxhyAtUserCodeGrantReq, Void> {
        val d = DeferredObject<TencentMeetingProtocol.TxhyAtUserCodeGrantReq, TencentMeetingProtocol.TxhyAtUserCodeGrantReq, Void>()
        if (req == null) {
            return d.resolve(req)
        }
        // The result map is applied to the same selectVids that were sent, so the converted ids
        // keep their input order.
        convertVidsToSaas(req.selectVids) { resultMap ->
            req.selectVids = req.selectVids?.map { safeGetResultId(resultMap, it) }?.toLongArray()
            d.resolve(req)
        }
        return d
    }

    fun convertTxhyCardMeetingInfoToLocalSync(
        req: TencentMeetingProtocol.TxhyMeetingNativeCard?
    ): TencentMeetingProtocol.TxhyMeetingNativeCard? {
        // Type 2 converts the card to local synchronously and returns the converted card.
        return convertTxhyMeetingNativeCardSync(req, 2)
    }

    fun convertTxhyCardMeetingInfoToSaas(
        req: com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo?
    ): Promise<com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo, com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo, Void> {
        val d = DeferredObject<com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo, com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo, Void>()
        if (req == null) {
            return d.resolve(req)
        }
        launch {
            d.resolve(req)
        }
        return d
    }

    fun convertTxhyCardMeetingInfoToSaasSync(
        req: TencentMeetingProtocol.TxhyMeetingNativeCard?
    ): TencentMeetingProtocol.TxhyMeetingNativeCard? {
        // Type 1 converts the card to SAAS synchronously.
        return convertTxhyMeetingNativeCardSync(req, 1)
    }

    suspend fun convertVidToLocalForBatchGetCustomerStatRsp(rsp: WwCrmRoom.BatchGetCustomerStatRsp?): WwCrmRoom.BatchGetCustomerStatRsp? {
        if (rsp == null) {
            return rsp
        }

        // A null datalist leaves the response untouched; otherwise each stat is rewritten in place
        // in the same array.
        rsp.datalist?.also { stats ->
            val vids = stats.map {
                it.vid
            }.toLongArray()
            val vidMap = convertVidsToLocal(vids)
            stats.forEach {
                it.vid = safeGetResultId(vidMap, it.vid)
            }
        }

        return rsp
    }

    suspend fun convertVidToLocalForCalEventNoticeCardMsg(cardMsg: WwCalendar.CalEventNoticeCardMessage?): WwCalendar.CalEventNoticeCardMessage? {
        if (cardMsg == null) {
            return null
        }

        cardMsg.event.also { ev ->
            val vs = mutableSetOf<Long>()
            vs.add(ev.createVid)
            vs.add(ev.newCreateVid)
            ev.attendees?.forEach {
                vs.add(it.vid)
            }
            val vids = vs.toLongArray()
            val vMap = convertVidsToLocal(vids)
            // Unlike the other converters, missing map entries leave the original vid in place
            // instead of going through safeGetResultId.
            vMap[ev.createVid]?.also {
                ev.createVid = it
            }
            vMap[ev.newCreateVid]?.also {
                ev.newCreateVid = it
            }
            ev.attendees?.forEach {
                vMap[it.vid]?.also { vid ->
                    it.vid = vid
                }
            }
        }

        return cardMsg
    }

    // 获取被选择成员列表转SAAS
    fun convertTxhyGetSelectedUserTicketReqToSaas(
        req: TencentMeetingProtocol.TxhyGetSelectedUserTicketReq?
    ): Promise<TencentMeetingProtocol.TxhyGetSelectedUserTicketReq, TencentMeetingProtocol.TxhyGetSelectedUserTicketReq, Void> {
        val d = DeferredObject<TencentMeetingProtocol.TxhyGetSelectedUserTicketReq, TencentMeetingProtocol.TxhyGetSelectedUserTicketReq, Void>()
        // Type 1 converts to SAAS. With a null req the callback still runs and the promise
        // resolves with null.
        convertSelectedItemArray(req?.selectedItem, 1) {
            req?.selectedItem = it
            d.resolve(req)
        }
        return d
    }

    // 获取被选择成员列表转LOCAL
    fun convertTxhyGetSelectedUserTicketRspToLocal(
        rsp: TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp?
    ): Promise<TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp, CgiError, Void> {
        val d = DeferredObject<TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp, CgiError, Void>()
        // Type 2 converts to local. The converted array replaces selectedItem before resolving.
        convertSelectedItemArray(rsp?.selectedItem, 2) {
            rsp?.selectedItem = it
            d.resolve(rsp)
        }
        return d
    }

    fun convertTxhyMeetingRingActionReqToSaas(
        req: TencentMeetingProtocol.TxhyMeetingRingActionReq?
    ): Promise<TencentMeetingProtocol.TxhyMeetingRingActionReq, TencentMeetingProtocol.TxhyMeetingRingActionReq, Void> {
        val d = DeferredObject<TencentMeetingProtocol.TxhyMeetingRingActionReq, TencentMeetingProtocol.TxhyMeetingRingActionReq, Void>()
        // Type 1 converts the ring message to SAAS before resolving the request.
        convertTxhyMeetingRingMsg(req?.msg, 1) {
            req?.msg = it
            d.resolve(req)
        }
        return d
    }

    // [convertType] 1 local to saas, 2 saas to local
    fun convertTxhyOpenidVidItemArray(
        items: Array<TencentMeetingProtocol.TxhyOpenidVidItem>?,
        convertType: Int,
        block: (Array<TencentMeetingProtocol.TxhyOpenidVidItem>?) -> Unit
    ) {
        // A null array goes straight to block, and no coroutine is launched.
        if (items == null) {
            block(items)
            return
        }
        launch {
            val vids = items.map { it.vid }.toLongArray()
            val vidMap = when (convertType) {
                1 -> convertVidsToSaas(vids)
                else -> convertVidsToLocal(vids)
            }
            // Items are updated in place, and the same array instance is passed to block.
            items.forEach {
                it.vid = safeGetResultId(vidMap, it.vid)
            }
            block(items)
        }
    }

    fun convertUploadMeetingCardMemberReqToSaas(
        req: TencentMeetingProtocol.UploadMeetingCardMemberReq?
    ): Promise<TencentMeetingProtocol.UploadMeetingCardMemberReq, TencentMeetingProtocol.UploadMeetingCardMemberReq, Void> {
        val d = DeferredObject<TencentMeetingProtocol.UploadMeetingCardMemberReq, TencentMeetingProtocol.UploadMeetingCardMemberReq, Void>()
        if (req == null) {
            return d.resolve(req)
        }
        launch {
            d.resolve(req)
        }
        return d
    }

    fun convertUploadMeetingCardMemberRspToLocal(
        rsp: TencentMeetingProtocol.UploadMeetingCardMemberRsp?
    ): Promise<TencentMeetingProtocol.UploadMeetingCardMemberRsp, CgiError, Void> {
        val d = DeferredObject<TencentMeetingProtocol.UploadMeetingCardMemberRsp, CgiError, Void>()
        if (rsp == null) {
            return d.resolve(rsp)
        }
        launch {
            d.resolve(rsp)
        }
        return d
    }

}
