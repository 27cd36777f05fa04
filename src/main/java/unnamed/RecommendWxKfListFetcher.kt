/*
 * Implements RequestCallback2 for the recommended Wx Kf list. It sends the request through
 * MiniCustomerServiceService and routes the outcome into the caller's lambdas via
 * RecommendWxKfListCallback.
 */
package unnamed

import com.tencent.wework.foundation.logic.MiniCustomerServiceService
import com.tencent.wework.foundation.model.pb.MiniCustomerService.GetRecommendWxKfListReq
import com.tencent.wework.foundation.model.pb.MiniCustomerService.GetRecommendWxKfListRsp

class RecommendWxKfListFetcher :
    RequestCallback2<GetRecommendWxKfListReq, GetRecommendWxKfListRsp> {
    override fun sendRequest(
        req: GetRecommendWxKfListReq,
        callback: (GetRecommendWxKfListRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        fetchRecommendWxKfList(req, callback, errorCallback)
    }

    private fun fetchRecommendWxKfList(
        req: GetRecommendWxKfListReq,
        callback: (GetRecommendWxKfListRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // Returns before any result. Each result later invokes exactly one of the two lambdas
        // through RecommendWxKfListCallback.
        MiniCustomerServiceService.getService().FetchWeChatCustomerServiceRecommendationList(
            req, RecommendWxKfListCallback(callback, errorCallback)
        )
    }
}
