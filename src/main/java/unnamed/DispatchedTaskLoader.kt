package unnamed

import com.tencent.weworklocal.foundation.logic.WxTimelineService

object DispatchedTaskLoader : DataRepository<MomentsEnterpriseListReq, MomentsListResponse>() {
    /**
     * Failures never reach onError; the callback turns them into an empty page with no more data.
     */
    override fun requestData(
        params: MomentsEnterpriseListReq,
        onSuccess: (MomentsListResponse) -> Unit,
        onError: (Int, Any?) -> Unit
    ) {
        val seq = params.getSeq()
        val limit = params.getLimit()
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
        // With null params nothing is requested and no callback fires.
        if (params == null) return
        val seq = params.getSeq()
        val limit = params.getLimit()
        // Same service call as requestData; only the callback class differs.
        val callback = LoadMoreCallback(params, onSuccess)
        WxTimelineService.wxTimelineService
            .FetchMyDispatchedSnsTaskList(seq, limit, callback)
    }
}
