/*
 * Resumes a waiting coroutine with the result of a welcome-message fetch. A null message becomes
 * an empty string and a null response becomes a new GetKfWelcomeMsgRsp, so the caller gets
 * non-null fields.
 */
package unnamed

import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.wework.foundation.model.pb.MiniCustomerService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FetchWelcomeMsgCallback(private val continuation: Continuation<RequestResult<MiniCustomerService.GetKfWelcomeMsgRsp>>) : ICommonPbParsedDataCallback<MiniCustomerService.GetKfWelcomeMsgRsp> {
    override fun onResult(errCode: Int, errMsg: String?, rsp: MiniCustomerService.GetKfWelcomeMsgRsp?) {
        onFetchResult(errCode, errMsg, rsp)
    }

    /**
     * Unlike update and delete, nothing is logged; a null errMsg or rsp is passed on empty.
     */
    fun onFetchResult(errCode: Int, errMsg: String?, rsp: MiniCustomerService.GetKfWelcomeMsgRsp?) {
        // The error code is not checked here, so callers must test it; a nonzero code still comes
        // with a default response. Resume may happen only once per instance.
        continuation.resume(RequestResult(errCode, errMsg ?: "", rsp ?: MiniCustomerService.GetKfWelcomeMsgRsp()))
    }
}
