/*
 * Runs meeting keyword searches through MeetingPluginService and turns each MeetingQueryRSP into a
 * MeetingSearchResult. requestData always asks for the first page, sending an empty nextKey. Each
 * successful response stores the server's nextKey in this repository, and loadMoreData sends that
 * stored key to get the following page. So loadMoreData depends on an earlier request having
 * finished; before that it sends an empty key. When the service is unavailable, neither the
 * success nor the error callback is invoked.
 */
package unnamed

import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import java.util.LinkedList
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback

class MeetingSearchRepository : DataRepository<MeetingSearchReq, MeetingSearchResult>() {

    private val tag = "MeetingSearchRepository"

    /**
     * The paging cursor shared by both methods. Whichever response arrives last decides its value.
     */
    private var nextKey: ByteArray = byteArrayOf()

    override fun requestData(
        param: MeetingSearchReq,
        callback: (data: MeetingSearchResult) -> Unit,
        errorCallback: (errorCode: Int, errorMsg: Any?) -> Unit
    ) {
        Logger3.info(tag, "requestData req=$param")
        val service = MeetingPluginService.getService() ?: return
        val req = TencentMeetingProtocol.MeetingQueryReq().apply {
            pageType = param.pageType
            // The keyword is sent as UTF-8 bytes, and the keyword that comes back is decoded with
            // toUtf8String.
            keyword = param.keyword.toByteArray()
            // Inside this apply, nextKey refers to the request's own field, so the stored cursor
            // is not used here.
            nextKey = byteArrayOf()
        }
        service.SearchMeeting(req)?.done(object : DoneCallback<TencentMeetingProtocol.MeetingQueryRSP> {
            override fun onDone(result: TencentMeetingProtocol.MeetingQueryRSP) {
                Logger3.info(tag, "requestData done", result)
                // Inside this callback, nextKey refers to the repository field, so the cursor is
                // saved for the next loadMoreData call.
                nextKey = result.nextKey
                callback.invoke(MeetingSearchResult(
                    items = result.items.mapTo(LinkedList()) { MeetingRecordItem(it.record) },
                    firstLocateItem = TencentMeetingProtocol.TmMeetingRecordItem().apply {
                        meetingId = result.firstLocateItem.meetingId
                        currentSubMeetingId = result.firstLocateItem.subMeetingId
                    },
                    keyword = result.keyword.toUtf8String(),
                    pageUpEndFlag = result.nextinfo.pageUpEndflag,
                    pageDownEndFlag = result.nextinfo.pageDownEndflag
                ))
            }
        })?.fail(object : FailCallback<CgiError> {
            override fun onFail(e: CgiError) {
                Logger3.error(tag, "requestData fail", e.errcode, e.errmsg)
                errorCallback.invoke(e.errcode, e.errmsg)
            }
        })
    }

    /**
     * A null item does nothing and calls neither callback; offset is only logged, and the page
     * position comes from the stored nextKey.
     */
    override fun loadMoreData(
        item: MeetingSearchReq?,
        offset: Any?,
        callback: (data: MeetingSearchResult) -> Unit,
        errorCallback: (errorCode: Int, errorMsg: Any?) -> Unit
    ) {
        item?.let { request ->
            Logger3.info(tag, "loadMoreData req=$request, offset=$offset")
            val service = MeetingPluginService.getService() ?: return
            val nextReq = TencentMeetingProtocol.MeetingQueryReq().apply {
                pageType = request.pageType
                keyword = request.keyword.toByteArray()
                // Sends the cursor saved by the most recent successful response.
                nextKey = this@MeetingSearchRepository.nextKey
            }
            service.SearchMeeting(nextReq)?.done(object : DoneCallback<TencentMeetingProtocol.MeetingQueryRSP> {
                override fun onDone(result: TencentMeetingProtocol.MeetingQueryRSP) {
                    Logger3.info(tag, "loadMoreData done", result)
                    nextKey = result.nextKey
                    callback.invoke(MeetingSearchResult(
                        items = result.items.mapTo(LinkedList()) { MeetingRecordItem(it.record) },
                        firstLocateItem = TencentMeetingProtocol.TmMeetingRecordItem().apply {
                            meetingId = result.firstLocateItem.meetingId
                            currentSubMeetingId = result.firstLocateItem.subMeetingId
                        },
                        keyword = result.keyword.toUtf8String(),
                        pageUpEndFlag = result.nextinfo.pageUpEndflag,
                        pageDownEndFlag = result.nextinfo.pageDownEndflag
                    ))
                }
            })?.fail(object : FailCallback<CgiError> {
                override fun onFail(e: CgiError) {
                    Logger3.error(tag, "loadMoreData fail", e.errcode, e.errmsg)
                    errorCallback.invoke(e.errcode, e.errmsg)
                }
            })
        }
    }
}
