/*
 * Loads the future meeting record list from MeetingPluginService and keeps it as one paged list.
 * requestData shows cached records on the first load, then replaces them with the first network
 * page. loadMoreData appends the next page using the cursor from the previous response. Both
 * methods share nextCursor and meetingList, so calling loadMoreData before any successful fetch
 * sends an empty cursor and requests from the start.
 */
package com.tencent.wework.meeting.tencent_meeting.repo

import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTxhyFutureMeetingRecordListReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import unnamed.DataRepository
import unnamed.Logger3
import unnamed.MeetingHomeListRsp
import unnamed.MeetingHomeListReq
import unnamed.MeetingId
import unnamed.MeetingRecordItem
import java.util.LinkedList

// 将数据请求的逻辑处理放到 Repository 中
class MeetingHomeListRepository : DataRepository<MeetingHomeListReq, MeetingHomeListRsp>() {
    private val tag = "MeetingHomeListRepository"

    /**
     * Cursor from the last successful fetch, sent by loadMoreData to ask for the following page.
     */
    private var nextCursor = ""
    private var meetingList: MutableList<MeetingRecordItem> = LinkedList()

    /**
     * Returns the current list object; each response assigns a new list, so a caller holding an
     * earlier result won't see later pages.
     */
    fun getDataList(): List<MeetingRecordItem> = meetingList

    override fun requestData(param: MeetingHomeListReq, callback: (MeetingHomeListRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        //first request, get cache data first
        if (meetingList.isEmpty()) {
            MeetingPluginService.getService()
                ?.GetFutureMeetingRecordListCache()
                ?.done { rsp: GetTxhyFutureMeetingRecordListRsp ->
                    if (meetingList.isEmpty()) {
                        Logger3.info(tag, "future GetFutureMeetingRecordListCache rsp", rsp.list.map { MeetingId.fromRecordItem(it) }.toMutableList())
                        meetingList = rsp.list.map { MeetingRecordItem(it, debugSource = "future") }.toMutableList()
                        callback(MeetingHomeListRsp(meetingList))
                    }
                }
        }
        // The apply block sets the request's own cursor field to empty, so this always fetches the
        // first page; on a first load the callback can fire twice, cache then network.
        MeetingPluginService.getService()
            ?.FetchTxhyFutureMeetingRecordList(
                GetTxhyFutureMeetingRecordListReq().apply { nextCursor = "" }
            )
            ?.done { rsp: GetTxhyFutureMeetingRecordListRsp ->
                nextCursor = rsp.nextCursor;
                Logger3.info(tag, "future requestData rsp", nextCursor, rsp.list.map { MeetingId.fromRecordItem(it) }.toMutableList())
                // Replaces rather than appends, so a refresh restarts paging from this page.
                meetingList = rsp.list.map { MeetingRecordItem(it, debugSource = "future") }.toMutableList()
                callback(MeetingHomeListRsp(meetingList, flags = MeetingHomeListRsp.getFlagsOrFetch(rsp.endFlag) {
                    ResponseFlag.BottomCheckNoMore
                }))
            }
            ?.fail { err: CgiError ->
                Logger3.error(tag, "FetchTxhyFutureMeetingRecordList error", err.errcode, err.errmsg)
                // The list and cursor are left untouched on failure, so a retry resumes from the
                // same point.
                errorCallback(err.errcode, err.errmsg)
            }
    }

    override fun loadMoreData(param: MeetingHomeListReq?, extra: Any?, callback: (MeetingHomeListRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {

        MeetingPluginService.getService()
            ?.FetchTxhyFutureMeetingRecordList(
                GetTxhyFutureMeetingRecordListReq().apply { nextCursor = this@MeetingHomeListRepository.nextCursor }
            )
            ?.done { rsp: GetTxhyFutureMeetingRecordListRsp ->
                nextCursor = rsp.nextCursor
                Logger3.info(tag, "future loadMoreData rsp", rsp.list.map { MeetingId.fromRecordItem(it) }.toMutableList())
                // Builds a new combined list without removing duplicates; 10 held records plus 5
                // returned give 15.
                meetingList = (meetingList + rsp.list.map { MeetingRecordItem(it, debugSource = "future") }).toMutableList()
                callback(
                    MeetingHomeListRsp(
                        meetingList,
                        flags = MeetingHomeListRsp.getFlagsOrFetch(rsp.endFlag) {
                            ResponseFlag.BottomCheckNoMore
                        }
                    )
                )
            }
            ?.fail { err: CgiError ->
                Logger3.error(tag, "FetchTxhyFutureMeetingRecordList error", err.errcode, err.errmsg)
                errorCallback(err.errcode, err.errmsg)
            }
    }
}
