package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol

object VidConverter {
    private const val TAG = "VidConverter"
    private val local2CloudIdConvertCache = HashMap<Long, HashMap<Long, Long>>()
    private val saas2LocalIdConvertCache = HashMap<Long, HashMap<Long, Long>>()

    suspend fun convertMeetingQueryRSPPageItem(originMsg: TencentMeetingProtocol.MeetingQueryRSP.PageItem?, convertType: Int): TencentMeetingProtocol.MeetingQueryRSP.PageItem?{
        // A null message is returned as null without any lookup.
        originMsg ?: return originMsg
        // The record is converted and reassigned on the same PageItem, so the caller's object is
        // mutated and returned.
        originMsg.record = convertTmMeetingRecordItem(originMsg.record, convertType)
        return originMsg
    }

    suspend fun convertMeetingQueryRSPPageItemArray(originMsg: Array<TencentMeetingProtocol.MeetingQueryRSP.PageItem>?, convertType: Int): Array<TencentMeetingProtocol.MeetingQueryRSP.PageItem?>? {
        // A null array gives null. Items are converted one after another and keep their positions.
        return originMsg?.map { convertMeetingQueryRSPPageItem(it, convertType) }?.toTypedArray()
    }

    private fun convertSelectedItemArray(originMsg: Array<TencentMeetingProtocol.SelectedItem>?, convertType: Int, callback: (Array<TencentMeetingProtocol.SelectedItem>?) -> Unit)  {
        // A null array reaches the callback at once, before this function returns; otherwise the
        // callback receives the converted array from inside the launch block.
        originMsg ?: return callback(originMsg)
        launch {
            callback(convertSelectedItemArray(originMsg, convertType))
        }
    }

    suspend fun convertSimpleMeetingRecordItem(originMsg: TencentMeetingProtocol.SimpleMeetingRecordItem?, convertType: Int): TencentMeetingProtocol.SimpleMeetingRecordItem?{
        originMsg ?: return originMsg
        val originMsgVids = getNeedIds(originMsg)
        val originVids: LongArray = originMsgVids.toLongArray()
        val resultMap = convertVids(originVids, convertType)
        // Matching ids are rewritten in originMsg itself using resultMap, and that same instance
        // is returned.
        updateIds(originMsg, resultMap)
        return originMsg
    }


    suspend fun convertTmMeetingRecordItem(originMsg: TencentMeetingProtocol.TmMeetingRecordItem?, convertType: Int):  TencentMeetingProtocol.TmMeetingRecordItem?{
        originMsg ?: return originMsg
        val originMsgVids = getNeedIds(originMsg)
        val originVids = originMsgVids.toLongArray()
        val resultMap = convertVids(originVids, convertType)
        updateIds(originMsg, resultMap)
        return originMsg
    }

    private fun convertTmMeetingRecordItemArray(originMsg: Array<TencentMeetingProtocol.TmMeetingRecordItem>?, convertType: Int, callback: (Array<TencentMeetingProtocol.TmMeetingRecordItem>?) -> Unit) {
        originMsg ?: return callback(originMsg)
        launch {
            callback(convertTmMeetingRecordItemArray(originMsg, convertType))
        }
    }

    suspend fun convertToSend(originMsg: TencentMeetingProtocol.ToSend?, convertType: Int): TencentMeetingProtocol.ToSend? {
        originMsg ?: return originMsg
        // ToSend already carries its vids as a list, so it skips getNeedIds and is passed to
        // convertVids as is.
        val originMsgVids = originMsg.vidList
        val originVids = originMsgVids
        val resultMap = convertVids(originVids, convertType)
        // The vid list is replaced as a whole with the result of getSortedArray, not patched id by
        // id like the record converters do.
        val sortedArray = getSortedArray(originVids, resultMap)
        originMsg.vidList = sortedArray
        return originMsg
    }

    suspend fun convertTxhyCardMeetingInfo(originMsg: com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo?, convertType: Int): com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo? {
        originMsg ?: return originMsg
        val originMsgVids = getNeedIds(originMsg)
        val originVids = originMsgVids.toLongArray()
        val resultMap = convertVids(originVids, convertType)
        updateIds(originMsg, resultMap)
        return originMsg
    }

    suspend fun convertTxhyCardMeetingMemberInfo(originMsg: com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingMemberInfo?, convertType: Int): com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingMemberInfo? {
        originMsg ?: return originMsg
        val originMsgVids = getNeedIds(originMsg)
        val originVids: LongArray = originMsgVids.toLongArray()
        val resultMap = convertVids(originVids, convertType)
        updateIds(originMsg, resultMap)
        return originMsg
    }

    suspend fun convertTxhyMeetingNativeCard(originMsg: TencentMeetingProtocol.TxhyMeetingNativeCard?, convertType: Int): TencentMeetingProtocol.TxhyMeetingNativeCard? {
        originMsg ?: return originMsg
        val originMsgVids = getNeedIds(originMsg)
        val originVids: LongArray = originMsgVids.toLongArray()
        val resultMap = convertVids(originVids, convertType)
        updateIds(originMsg, resultMap)
        return originMsg
    }

}
