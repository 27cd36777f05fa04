/*
 * Turns the parsed-protobuf callback for a welcome-message update into a coroutine result: it logs
 * the error code and message, then resumes the waiting continuation with a RequestResult whose
 * fields are never null.
 */
package unnamed

import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.wework.foundation.model.pb.MiniCustomerService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UpdateWelcomeMsgCallback(private val continuation: Continuation<RequestResult<MiniCustomerService.SetKfWelcomeMsgRsp>>) : ICommonPbParsedDataCallback<MiniCustomerService.SetKfWelcomeMsgRsp> {
    override fun onResult(errCode: Int, errMsg: String?, rsp: MiniCustomerService.SetKfWelcomeMsgRsp?) {
        onUpdateResult(errCode, errMsg, rsp)
    }

    /**
     * A null errMsg or rsp is passed on empty.
     */
    fun onUpdateResult(errCode: Int, errMsg: String?, rsp: MiniCustomerService.SetKfWelcomeMsgRsp?) {
        Logger3.h("MiniCustomerWelcome", "setKFWelcomeMsgList update errCode: $errCode, errMsg: $errMsg")
        // A null message becomes an empty string and a null response a new SetKfWelcomeMsgRsp. The
        // error code is not checked, and the continuation takes only one resume.
        continuation.resume(RequestResult(errCode, errMsg ?: "", rsp ?: MiniCustomerService.SetKfWelcomeMsgRsp()))
    }

}
