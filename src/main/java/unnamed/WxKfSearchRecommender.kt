/*
 * Sends a recommend-by-name search request to MiniCustomerServiceService and routes the outcome to
 * a success lambda or an error lambda. sendRequest only forwards to searchRecommendWxKfForName.
 * That method wraps both lambdas in a SearchRecommendCallback, which the service calls with the
 * result.
 */
package unnamed

import com.tencent.wework.foundation.logic.MiniCustomerServiceService
import com.tencent.wework.foundation.model.pb.MiniCustomerService.SearchRecommendWxKfForNameReq
import com.tencent.wework.foundation.model.pb.MiniCustomerService.SearchRecommendWxKfForNameRsp

/**

 * des:微信客服搜索请求类
 *
 */
class WxKfSearchRecommender : RequestCallback2<SearchRecommendWxKfForNameReq, SearchRecommendWxKfForNameRsp> {

    fun searchRecommendWxKfForName(req: SearchRecommendWxKfForNameReq, callback: (SearchRecommendWxKfForNameRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        // A new callback object is built per request, so concurrent searches each report to their
        // own lambdas.
        MiniCustomerServiceService.getService().SearchRecommendWxKfForName(req, SearchRecommendCallback(callback, errorCallback))
    }

    override fun sendRequest(req: SearchRecommendWxKfForNameReq, callback: (SearchRecommendWxKfForNameRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        searchRecommendWxKfForName(req, callback, errorCallback)
    }

    class SearchRecommendCallback(private val callback: (SearchRecommendWxKfForNameRsp) -> Unit, private val errorCallback: (Int, Any?) -> Unit) : MiniCustomerServiceService.SearchRecommendWxKfForNameCallback {

        override fun onResult(errorCode: Int, errorMsg: String?, rsp: SearchRecommendWxKfForNameRsp?) {
            // Success needs both a zero error code and a response. A zero code with a null rsp
            // still goes to errorCallback with 0 and the message.
            if (errorCode == 0 && rsp != null) {
                rsp?.let {
                    callback(it)
                }
            } else {
                errorCallback(errorCode, errorMsg)
            }
        }
    }


}
