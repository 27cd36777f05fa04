/*
 * Turns two callback-based CustomerServiceToolService calls into suspend functions. Each one
 * suspends, hands the service a callback that holds the continuation, and resumes with an
 * ApiResult built from the callback's error code and message, plus the returned plugin info for
 * the update.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object CustomerServiceCoroutines {
    suspend fun updateAppPlugin(
        storeMiniAppPlugInfo: WwCustomer.StoreMiniAppPlugInfo
    ): ApiResult<WwCustomer.StoreMiniAppPlugInfo> {
        return suspendCoroutine {
            // The local UpdateAppPluginCallback is wrapped in the logic package's class of the
            // same name before it goes to the service.
            CustomerServiceToolService
                .getService()
                .UpdateAppPlugin(
                    storeMiniAppPlugInfo,
                    com.tencent.weworklocal.foundation.logic.UpdateAppPluginCallback(UpdateAppPluginCallback(it))
                )
        }
    }

    suspend fun sendCustomerPromotionSms(): ApiResult<Unit> {
        return suspendCoroutine {
            CustomerServiceToolService
                .getService()
                .SendCustomerPromtionSMS(SendPromotionSmsCallback(it))
        }
    }

    class UpdateAppPluginCallback(
        private val continuation: Continuation<ApiResult<WwCustomer.StoreMiniAppPlugInfo>>
    ) : CustomerServiceToolService.CreatePluginCallback {
        override fun onResult(
            errCode: Int,
            errMsg: String?,
            storeMiniAppPlugInfo: WwCustomer.StoreMiniAppPlugInfo?
        ) {
            // A continuation can be resumed only once, so this expects a single onResult per
            // request.
            continuation.resume(ApiResult(errCode, errMsg, storeMiniAppPlugInfo))
        }

    }

    class SendPromotionSmsCallback(
        private val continuation: Continuation<ApiResult<Unit>>
    ) : CustomerServiceToolService.SendCustomerPromtionSMSCallback {
        override fun onResult(errCode: Int, errMsg: String?) {
            continuation.resume(ApiResult(errCode, errMsg))
        }

    }
}
