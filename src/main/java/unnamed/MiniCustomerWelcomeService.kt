/*
 * Wraps the service's callback-based SetKFWelcomeMsgList call in suspend functions that delete or
 * update the customer service welcome message. Each function builds a SetKfWelcomeMsgReq and
 * suspends until the matching callback runs. It then returns the error code, the message and the
 * parsed response wrapped in a CallbackResult. The two callbacks differ only in the word they log.
 */
package unnamed

import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.wework.foundation.logic.MiniCustomerServiceService
import com.tencent.wework.foundation.model.pb.MiniCustomerService

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Deprecated("需求变更，新的客服欢迎语页面 - MiniCustomerWelcomeFragment")
class MiniCustomerWelcomeService {
    
    /**
     * Sends type 1 with no data or version; the coroutine stays suspended until the callback
     * fires.
     */
    suspend fun deleteKfWelcomeMsg(): CallbackResult<MiniCustomerService.SetKfWelcomeMsgRsp> {
        return suspendCoroutine { continuation ->
            val req = MiniCustomerService.SetKfWelcomeMsgReq().apply {
                type = 1
            }
            MiniCustomerServiceService.getService().SetKFWelcomeMsgList(req, DeleteWelcomeMsgCallback(continuation))
        }
    }

    /**
     * Sends type 0 together with the new message list and the version supplied by the caller.
     */
    suspend fun updateKfWelcomeMsg(data: MiniCustomerService.KfWelcomeMsgList, version: Int): CallbackResult<MiniCustomerService.SetKfWelcomeMsgRsp> {
        return suspendCoroutine { continuation ->
            val req = MiniCustomerService.SetKfWelcomeMsgReq().apply {
                type = 0
                this.data = data
                this.version = version
            }
            MiniCustomerServiceService.getService().SetKFWelcomeMsgList(req, UpdateWelcomeMsgCallback(continuation))
        }
    }

    /**
     * Logs the outcome, then resumes the waiting coroutine; a second onResult on the same
     * continuation would throw IllegalStateException.
     */
    class DeleteWelcomeMsgCallback(private val continuation: Continuation<CallbackResult<MiniCustomerService.SetKfWelcomeMsgRsp>>) : ICommonPbParsedDataCallback<MiniCustomerService.SetKfWelcomeMsgRsp> {
        override fun onResult(errCode: Int, errMsg: String?, pbData: MiniCustomerService.SetKfWelcomeMsgRsp?) {
            Logger3.h("MiniCustomerWelcome", "setKFWelcomeMsgList delete errCode: $errCode, errMsg: $errMsg")
            continuation.resume(CallbackResult(errCode, errMsg, pbData))
        }
    }

    class UpdateWelcomeMsgCallback(private val continuation: Continuation<CallbackResult<MiniCustomerService.SetKfWelcomeMsgRsp>>) : ICommonPbParsedDataCallback<MiniCustomerService.SetKfWelcomeMsgRsp> {
        override fun onResult(errCode: Int, errMsg: String?, pbData: MiniCustomerService.SetKfWelcomeMsgRsp?) {
            Logger3.h("MiniCustomerWelcome", "setKFWelcomeMsgList update errCode: $errCode, errMsg: $errMsg")
            continuation.resume(CallbackResult(errCode, errMsg, pbData))
        }
    }
}
