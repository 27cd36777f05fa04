/*
 * Loads pages of dispatched timeline tasks from WxTimelineService, both for the first request and
 * for later pages, and turns each native result into a MomentsListResponse. Both paths send the
 * request's seq and limit. Inside this object the nested callbacks override the top-level classes
 * of the same name and deliver the page. onError is never called, because failures also arrive
 * through onSuccess.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.weworklocal.foundation.callback.IFetchMyDispatchedSnsTaskListCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService

object DispatchedTaskLoader : DataRepository<MomentsEnterpriseListReq, MomentsListResponse>() {
    override fun requestData(
        params: MomentsEnterpriseListReq,
        onSuccess: (MomentsListResponse) -> Unit,
        onError: (Int, Any?) -> Unit
    ) {
        val seq = params.seq
        val limit = params.limit
        val callback = RequestCallback(params, onSuccess)
        WxTimelineService.wxTimelineService
            .FetchMyDispatchedSnsTaskList(seq, limit, callback)
    }

    override fun loadMoreData(
        params: MomentsEnterpriseListReq?,
        extra: Any?,
        onSuccess: (MomentsListResponse) -> Unit,
        onError: (Int, Any?) -> Unit
    ) {
        // A null params returns without calling either callback, so the caller gets no response at
        // all.
        if (params == null) return
        val seq = params.seq
        val limit = params.limit
        val callback = LoadMoreCallback(params, onSuccess)
        WxTimelineService.wxTimelineService
            .FetchMyDispatchedSnsTaskList(seq, limit, callback)
    }

    /** A page of the tasks; a full page means more may follow. A failure is an empty last page. */
    private class RequestCallback(
        private val params: MomentsEnterpriseListReq,
        private val onSuccess: (MomentsListResponse) -> Unit
    ) : IFetchMyDispatchedSnsTaskListCallback {
        override fun onResult(rst: Int, data: List<WxtimelineModel.MyDispatchDataL>?, nextKey: String?) {
            if (rst == 0 && data != null) {
                // With limit 20, a page of 20 items gives hasMore true and a page of 12 gives
                // false; a null nextKey becomes an empty string.
                onSuccess(MomentsListResponse(data, nextKey ?: "", data.size >= params.limit))
            } else {
                onSuccess(MomentsListResponse(emptyList(), params.seq, false))
            }
        }
    }

    /**
     * Behaves exactly as RequestCallback through interface delegation.
     */
    private class LoadMoreCallback(
        params: MomentsEnterpriseListReq,
        onSuccess: (MomentsListResponse) -> Unit
    ) : IFetchMyDispatchedSnsTaskListCallback by RequestCallback(params, onSuccess)
}
