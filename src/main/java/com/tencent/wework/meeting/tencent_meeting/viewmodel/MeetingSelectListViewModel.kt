/*
 * Supplies the list framework with a repository that fetches future meeting records from the
 * plugin service, page by page. requestData always asks for the first page, then stores the
 * returned cursor and replaces the held items. loadMoreData sends the stored cursor and stores the
 * next one, so paging continues from the last successful fetch. Each page is wrapped as
 * MeetingRecordItem and passed to the callback with flags derived from endFlag. Failures are cast
 * to CgiError, logged, and forwarded as code and message.
 */
package com.tencent.wework.meeting.tencent_meeting.viewmodel

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.tencent_meeting.repo.ResponseFlag
import com.tencent.weworklocal.foundation.logic.MeetingPluginService

import java.util.LinkedList

import org.jdeferred.FailCallback
import unnamed.DataRepository
import unnamed.Logger3
import unnamed.MeetingHomeListRsp
import unnamed.MeetingHomeListReq
import unnamed.MeetingRecordItem
import unnamed.toUnsignedStringOrFallback

class MeetingSelectListViewModel : EasyViewModel<MeetingHomeListReq, MeetingHomeListRsp>() {

    /**
     * Called by the framework to obtain the data source; each call returns a new repository with
     * an empty cursor.
     */
    override fun initEaysRepository(): DataRepository<MeetingHomeListReq, MeetingHomeListRsp> {
        return MeetingSelectListRepository()
    }

    inner class MeetingSelectListRepository : DataRepository<MeetingHomeListReq, MeetingHomeListRsp>() {
        /**
         * Cursor from the last successful fetch; empty means the next loadMoreData starts from the
         * first page.
         */
        private var nextCursor: String = ""
        /**
         * Holds only the records from the latest requestData; loadMoreData pages go to the
         * callback without being added here.
         */
        private var items: List<MeetingRecordItem> = LinkedList()

        override fun loadMoreData(
            req: MeetingHomeListReq?,
            extra: Any?,
            callback: (MeetingHomeListRsp) -> Unit,
            errorCallback: (Int, Any?) -> Unit
        ) {
            // req and extra are not read; the page depends only on the stored cursor. If
            // getService() returns null, the safe calls skip the request and neither callback
            // runs.
            MeetingPluginService.getService()?.FetchTxhyFutureMeetingRecordList(
                TencentMeetingProtocol.GetTxhyFutureMeetingRecordListReq().apply {
                    // The qualified this is needed because inside apply a bare nextCursor resolves
                    // to the request's own field.
                    nextCursor = this@MeetingSelectListRepository.nextCursor
                }
            )?.done {
                // Storing the new cursor before the callback means the next load asks for the page
                // after this one.
                this@MeetingSelectListRepository.nextCursor = it.nextCursor
                Logger3.info(
                    "MeetingSelectListViewModel",
                    "future loadMoreData rsp",
                    it.list.map { it.meetingId.toUnsignedStringOrFallback() }.toMutableList()
                )
                callback.invoke(
                    MeetingHomeListRsp(
                        list = it.list.map { MeetingRecordItem(it, debugSource = "future") }.toMutableList(),
                        flags = MeetingHomeListRsp.getFlagsOrFetch(it.endFlag) { ResponseFlag.BottomCheckNoMore },
                    )
                )
            }?.fail(LoadMoreErrorCallback(errorCallback))
        }

        override fun requestData(
            param: MeetingHomeListReq,
            callback: (MeetingHomeListRsp) -> Unit,
            errorCallback: (Int, Any?) -> Unit
        ) {
            MeetingPluginService.getService()?.FetchTxhyFutureMeetingRecordList(
                TencentMeetingProtocol.GetTxhyFutureMeetingRecordListReq().apply {
                    // Inside apply this sets the request's field, so a refresh always starts at
                    // the first page, whatever cursor is stored.
                    nextCursor = ""
                }
            )?.done {
                // Outside apply this name is the repository field, so paging restarts from the
                // fresh first page.
                nextCursor = it.nextCursor
                Logger3.info(
                    "MeetingSelectListViewModel",
                    "future requestData rsp",
                    nextCursor,
                    it.list.map { it.meetingId.toUnsignedStringOrFallback() }.toMutableList()
                )
                // Replaces rather than appends, so a refresh discards earlier pages.
                items = it.list.map { MeetingRecordItem(it, debugSource = "future") }.toMutableList()
                callback.invoke(
                    MeetingHomeListRsp(
                        list = items,
                        flags = MeetingHomeListRsp.getFlagsOrFetch(it.endFlag) { ResponseFlag.BottomCheckNoMore },
                    )
                )
            }?.fail(RequestDataErrorCallback(errorCallback))
        }

        inner class LoadMoreErrorCallback<F>(private val callback: (Int, Any?) -> Unit) : FailCallback<F> {
            override fun onFail(it: F) {
                // The cast throws ClassCastException if the promise fails with anything other than
                // a CgiError.
                val error = it as CgiError
                Logger3.error("MeetingSelectListViewModel", "FetchTxhyFutureMeetingRecordList error", error.errcode, error.errmsg)
                callback.invoke(error.errcode, error.errmsg)
            }
        }

        /**
         * Logs and forwards errcode and errmsg in the same way as LoadMoreErrorCallback, for the
         * first-page request.
         */
        inner class RequestDataErrorCallback<F>(private val callback: (Int, Any?) -> Unit) : FailCallback<F> {
            override fun onFail(it: F) {
                val error = it as CgiError
                Logger3.error("MeetingSelectListViewModel", "FetchTxhyFutureMeetingRecordList error", error.errcode, error.errmsg)
                callback.invoke(error.errcode, error.errmsg)
            }
        }
    }
}
