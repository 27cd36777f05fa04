/*
 * Pages through the subscribed group live list from GroupLiveService, and keeps the paging cursor
 * in this singleton. requestData sends the caller's request as it is. Each successful result
 * stores hasMore and nextKey, and loadMoreData copies that key into the next request. A failure
 * still reaches the success callback, as an empty response with hasMore false, so callers get an
 * empty page instead of an error.
 */
package unnamed

import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi

/**
 * 直播记录存储仓库
 */
object CloudLivingRecordListRepo : DataRepository<GroupliveCgi.GetSubscribeListReq, GroupliveCgi.GetSubscribeListRsp>() {
    val TAG = "CloudLivingRecordListRepo"
    /**
     * Written by GroupLiveListCallback. hasMore is set on success and cleared on failure, while
     * nextKey changes only on success and so keeps its last value after a failure.
     */
    var hasMore = false
    var nextKey: ByteArray? = null

    override fun requestData(param: GroupliveCgi.GetSubscribeListReq, callback: (GroupliveCgi.GetSubscribeListRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        fetchList(param, callback)
    }

    override fun loadMoreData(req: GroupliveCgi.GetSubscribeListReq?, obj: Any?, callback: (GroupliveCgi.GetSubscribeListRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        // When the last result said there is no more data, or req is null, nothing is fetched and
        // neither callback runs.
        if (hasMore && req != null) {
            Logger3.h(TAG, "loadMoreData")
            // Writes the stored cursor into the caller's own request object before sending it.
            req.nextKey = nextKey
            fetchList(req, callback)
        }
    }

    private fun fetchList(req: GroupliveCgi.GetSubscribeListReq?, function: ((GroupliveCgi.GetSubscribeListRsp) -> Unit)?) {
        GroupLiveService.getGroupLiveService().FetchGroupLiveList(req, GroupLiveListCallback(function))
    }

    class GroupLiveListCallback(private val function: ((GroupliveCgi.GetSubscribeListRsp) -> Unit)?) : GroupLiveService.IFetchGroupLiveListCallback {
        override fun onResult(errorCode: Int, httpCode: Int, msg: String?, rsp: GroupliveCgi.GetSubscribeListRsp?) {
            // The list size is logged only when subscribeList is non-null; otherwise null is
            // logged.
            Logger3.h(TAG, "FetchGroupLiveList", errorCode, httpCode, msg, rsp?.takeIf { rsp.subscribeList != null }?.subscribeList?.size)
            if (errorCode == 0 && rsp != null) {
                Logger3.h(TAG, "FetchGroupLiveList", rsp.hasMore)
                hasMore = rsp.hasMore
                nextKey = rsp.nextKey
                function?.invoke(rsp)
            } else {
                // The fallback response has an empty list, so callback code need not check for
                // null. Clearing hasMore stops later loadMoreData calls.
                val rsp = GroupliveCgi.GetSubscribeListRsp()
                rsp.subscribeList = emptyArray()
                rsp.hasMore = false
                hasMore = false
                function?.invoke(rsp)
            }
        }
    }
}
