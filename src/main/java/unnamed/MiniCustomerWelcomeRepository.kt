/*
 * Turns the callback-based welcome message fetch of MiniCustomerServiceService into a suspend
 * call. fetchWelcomeMessage suspends and sends an empty GetKfWelcomeMsgReq with a Callback that
 * holds the continuation. That callback resumes the coroutine with the code, message and response
 * wrapped in a CallbackResult.
 */
package unnamed

import com.tencent.wework.foundation.logic.MiniCustomerServiceService
import com.tencent.wework.foundation.model.pb.MiniCustomerService
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Deprecated("需求变更，新的客服欢迎语页面 - MiniCustomerWelcomeFragment")
class MiniCustomerWelcomeRepository {
    suspend fun fetchWelcomeMessage(): CallbackResult<MiniCustomerService.GetKfWelcomeMsgRsp> {
        return suspendCoroutine { continuation ->
            MiniCustomerServiceService.getService()
                .FetchKFWelcomeMsgList(MiniCustomerService.GetKfWelcomeMsgReq(), Callback(continuation))
        }
    }

    class Callback(
        private val continuation: Continuation<CallbackResult<MiniCustomerService.GetKfWelcomeMsgRsp>>
    ) : ICommonPbParsedDataCallback<MiniCustomerService.GetKfWelcomeMsgRsp> {

        /**
         * A continuation from suspendCoroutine may be resumed only once, so a second onResult for
         * the same request throws IllegalStateException.
         */
        private fun deliver(code: Int, msg: String, rsp: MiniCustomerService.GetKfWelcomeMsgRsp) {
            continuation.resume(CallbackResult(code, msg, rsp))
        }

        override fun onResult(code: Int, msg: String, rsp: MiniCustomerService.GetKfWelcomeMsgRsp) {
            deliver(code, msg, rsp)
        }
    }
}
