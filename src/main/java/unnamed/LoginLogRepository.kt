/*
 * Fetches the login log through ContactService and hands the parsed GetLoginLogRsp to the caller's
 * callback. requestData never calls errorCallback. On a nonzero error code, a non-blank message is
 * shown as a toast and the callback still receives a response.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Contact
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.logic.ContactService

class LoginLogRepository : DataRepository<Contact.GetLoginLogReq, Contact.GetLoginLogRsp>() {

    override fun requestData(
        param: Contact.GetLoginLogReq,
        callback: (Contact.GetLoginLogRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        Logger3.s("SettingPrivacyLoginRecordRepository", "GetLoginLog")

        ContactService.getService().GetLoginLog(param, LoginLogCallback(callback))
    }

    override fun loadMoreData(
        req: Contact.GetLoginLogReq?,
        o: Any?,
        callback: (Contact.GetLoginLogRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
    }

    /**
     * Bridges the service's byte-array result to the Kotlin callback, and it parses data only when
     * errCode is 0.
     */
    class LoginLogCallback(val callback: (Contact.GetLoginLogRsp) -> Unit)
        : ICommonResultDataISBsCallback {
        override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
            Logger3.s("SettingPrivacyLoginRecordRepository", "GetLoginLog errorCode:$errCode errMsg:$errMsg data:${data?.size}")
            if (errCode == 0) {
                val rsp = Contact.GetLoginLogRsp.parseFrom(data)
                Logger3.s("SettingPrivacyLoginRecordRepository", "rsp:${rsp?.logItems?.size}")
                callback.invoke(rsp)
            } else {
                errMsg?.let {
                    if (it.isNotBlank()) {
                        ToastUtil2.o(it)
                    }
                }
                // A failure reaches the caller as a default-constructed response, the same shape
                // as a successful fetch that returned nothing.
                callback.invoke(Contact.GetLoginLogRsp())
            }
        }
    }
}
