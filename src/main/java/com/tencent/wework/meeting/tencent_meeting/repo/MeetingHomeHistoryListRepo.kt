/*
 * Loads meeting history records page by page from the meeting plugin service. Each result goes to
 * the caller as the accumulated list plus status flags. requestData starts with an empty cursor
 * and replaces the stored records, and loadMoreData sends the cursor saved from the last response
 * and appends to them. While a fetch is in flight, responseFlag is LoadingHistory, which
 * getResponseFlags exposes, and both the done and fail handlers clear it. If getService returns
 * null, neither callback runs and the loading flag stays set.
 */
package com.tencent.wework.meeting.tencent_meeting.repo

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import unnamed.DataRepository
import unnamed.Logger3
import unnamed.MeetingHomeListRsp
import unnamed.MeetingHomeListReq
import unnamed.MeetingId
import unnamed.MeetingRecordItem
import java.util.LinkedList

class MeetingHomeHistoryListRepo : DataRepository<MeetingHomeListReq, MeetingHomeListRsp>() {

    private val logTag = "MeetingHomeHistoryListRepo"

    private var records: List<MeetingRecordItem> = LinkedList<MeetingRecordItem>()

    /**
     * Holds the cursor from the latest response; requestData overwrites it and loadMoreData sends
     * it.
     */
    private var nextCursor: String = ""

    private var responseFlag: ResponseFlag? = null

    override fun requestData(
        param: MeetingHomeListReq,
        callback: (MeetingHomeListRsp) -> Unit,
        errorCallback: (errorCode: Int, errorMessage: Any?) -> Unit
    ) {
        responseFlag = ResponseFlag.LoadingHistory
        MeetingPluginService.getService()?.FetchTxhyHistoryMeetingRecordList(
                TencentMeetingProtocol.GetTxhyHistoryMeetingRecordListReq().apply {
                    nextCursor = ""
                })?.done { rsp ->
            nextCursor = rsp.nextCursor
            Logger3.h(logTag, "history requestData rsp", rsp.list.map { MeetingId.fromRecordItem(it) }.toMutableList())
            records = rsp.list.map { MeetingRecordItem(it, debugSource = "history") }.toMutableList()

            val responseFlags = MeetingHomeListRsp.getFlagsOrFetch(rsp.endFlag) {
                ResponseFlag.TopCheckNoMore
            }.toMutableList()

            // When a page reports endFlag 1 for an account not marked new, TopShowHistoryCompat is
            // appended. The contains check keeps it from appearing twice.
            if (rsp.endFlag == 1 && !rsp.newAccount && !responseFlags.contains(ResponseFlag.TopShowHistoryCompat)) {
                responseFlags.add(ResponseFlag.TopShowHistoryCompat)
            }

            // The flag is cleared before the callback runs, so a getResponseFlags call made inside
            // the callback no longer reports LoadingHistory.
            responseFlag = null
            callback.invoke(MeetingHomeListRsp(list = records, flags = responseFlags))
        }?.fail {
            Logger3.m(logTag, "FetchTxhyHistoryMeetingRecordList error", it.errcode, it.errmsg)
            responseFlag = null
            errorCallback.invoke(it.errcode, it.errmsg)
        }
    }

    override fun loadMoreData(
        fetchReq: MeetingHomeListReq?,
        currentData: Any?,
        callback: (MeetingHomeListRsp) -> Unit,
        errorCallback: (errorCode: Int, errorMessage: Any?) -> Unit
    ) {
        responseFlag = ResponseFlag.LoadingHistory
        MeetingPluginService.getService()?.FetchTxhyHistoryMeetingRecordList(
                TencentMeetingProtocol.GetTxhyHistoryMeetingRecordListReq().apply {
                    // The qualified this is required here: inside apply, a bare nextCursor refers
                    // to the request's own field.
                    nextCursor = this@MeetingHomeHistoryListRepo.nextCursor
                })?.done { rsp ->
            nextCursor = rsp.nextCursor
            Logger3.h(logTag, "history loadMoreData rsp", nextCursor, rsp.list.map { MeetingId.fromRecordItem(it) }.toMutableList())
            records += rsp.list.map { MeetingRecordItem(it, debugSource = "history") }
            records = records.toMutableList()
            val responseFlags = MeetingHomeListRsp.getFlagsOrFetch(rsp.endFlag) {
                ResponseFlag.TopCheckNoMore
            }.toMutableList()

            if (rsp.endFlag == 1 && !rsp.newAccount && !responseFlags.contains(ResponseFlag.TopShowHistoryCompat))
                responseFlags.add(ResponseFlag.TopShowHistoryCompat)
            responseFlag = null
            callback.invoke(MeetingHomeListRsp(list = records, flags = responseFlags))
        }?.fail {
            Logger3.m(logTag, "FetchTxhyHistoryMeetingRecordList error", it.errcode, it.errmsg)
            responseFlag = null
            errorCallback.invoke(it.errcode, it.errmsg)
        }
    }

    /**
     * Returns an empty list when idle, or a single LoadingHistory entry while a fetch is pending.
     */
    fun getResponseFlags(): List<ResponseFlag> = listOf(responseFlag).filterNotNull()

    fun getHistoryRecords(): List<MeetingRecordItem> = records
}
