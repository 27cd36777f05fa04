package unnamed

import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.wework.foundation.model.pb.MiniCustomerService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UpdateWelcomeMsgCallback(private val continuation: Continuation<RequestResult<MiniCustomerService.SetKfWelcomeMsgRsp>>) : ICommonPbParsedDataCallback<MiniCustomerService.SetKfWelcomeMsgRsp> {
    override fun onResult(errCode: Int, errMsg: String?, rsp: MiniCustomerService.SetKfWelcomeMsgRsp?) {
        onUpdateResult(errCode, errMsg, rsp)
    }

    /**
     * A null errMsg is passed on as empty; a null rsp resumes the caller with an exception.
     */
    fun onUpdateResult(errCode: Int, errMsg: String?, rsp: MiniCustomerService.SetKfWelcomeMsgRsp?) {
        Logger3.h("MiniCustomerWelcome", "setKFWelcomeMsgList update errCode: $errCode, errMsg: $errMsg")
        if (rsp == null) {
            continuation.resumeWithException(NullPointerException("setKFWelcomeMsgList update rsp is null, errCode: $errCode"))
            return
        }
        continuation.resume(RequestResult(errCode, errMsg ?: "", rsp))
    }

}
