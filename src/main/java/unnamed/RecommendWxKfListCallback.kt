/*
 * Adapts the parsed-protobuf callback into a success lambda and an error lambda.
 */
package unnamed

import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.wework.foundation.model.pb.MiniCustomerService.GetRecommendWxKfListRsp

class RecommendWxKfListCallback(
    private val callback: (GetRecommendWxKfListRsp) -> Unit,
    private val errorCallback: (Int, Any?) -> Unit
) : ICommonPbParsedDataCallback<GetRecommendWxKfListRsp> {

    override fun onResult(retCode: Int, msg: String?, response: GetRecommendWxKfListRsp?) {
        dispatchResult(retCode, msg, response)
    }

    private fun dispatchResult(retCode: Int, msg: String?, rsp: GetRecommendWxKfListRsp?) {
        // Success needs both retCode 0 and a non-null response. Otherwise errorCallback receives
        // the code and message, even for code 0 with a null response.
        if (retCode == 0 && rsp != null) {
            rsp.let { callback.invoke(it) }
        } else {
            errorCallback.invoke(retCode, msg)
        }
    }
}
