/*
 * Wraps the MiniCustomerServiceService welcome-message calls as suspend functions. Each one
 * suspends, sends its request and resumes when its callback class delivers a RequestResult. Update
 * and delete both use SetKFWelcomeMsgList and differ only in the request type. If the service
 * never calls back, the caller stays suspended.
 */
package unnamed

import com.tencent.wework.foundation.logic.MiniCustomerServiceService
import com.tencent.wework.foundation.model.pb.MiniCustomerService
import kotlin.coroutines.suspendCoroutine

class WelcomeMsgCoroutineApi {

    suspend fun updateWelcomeMsg(data: MiniCustomerService.KfWelcomeMsgList): RequestResult<MiniCustomerService.SetKfWelcomeMsgRsp> {
        return suspendCoroutine { coroutine ->
            MiniCustomerServiceService.getService().SetKFWelcomeMsgList(MiniCustomerService.SetKfWelcomeMsgReq().apply {
                // Type 0 goes together with the given list and is answered through the update
                // callback.
                type = 0
                this.data = data
            }, UpdateWelcomeMsgCallback(coroutine))
        }
    }

    suspend fun deleteWelcomeMsg(): RequestResult<MiniCustomerService.SetKfWelcomeMsgRsp> {
        return suspendCoroutine { coroutine ->
            MiniCustomerServiceService.getService().SetKFWelcomeMsgList(MiniCustomerService.SetKfWelcomeMsgReq().apply {
                // Type 1 is sent with no data and is answered through the delete callback.
                type = 1
            }, DeleteWelcomeMsgCallback(coroutine))
        }
    }

    suspend fun fetchWelcomeMsg(): RequestResult<MiniCustomerService.GetKfWelcomeMsgRsp> {
        return suspendCoroutine { coroutine ->
            MiniCustomerServiceService.getService().FetchKFWelcomeMsgList(MiniCustomerService.GetKfWelcomeMsgReq(), FetchWelcomeMsgCallback(coroutine))
        }
    }
}
