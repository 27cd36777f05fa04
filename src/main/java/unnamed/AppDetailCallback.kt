/*
 * Adapts the app-detail reply to the repository's two lambdas. Error code 0 passes the detail,
 * which may be null, wrapped in AppDetailRsp; any other code goes to errorCallback.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwOpenapi

class AppDetailCallback(
    private val callback: Function1<AppDetailRsp, Unit>,
    private val errorCallback: (errorCode: Int, errorMsg: Any?) -> Unit
) : WSNewCorpAppDetailCallback {
    override fun onResult(errorCode: Int, detail: WwOpenapi.WSNewCorpAppDetail?) {
        Logger3.warn("AppDetailRepo", "GetAdminOneCorpAppDetail", errorCode, detail == null)
        if (errorCode == 0) {
            callback(AppDetailRsp(detail))
        } else {
            // The message passed here is always an empty string, so callers can tell failures
            // apart only by errorCode.
            errorCallback(errorCode, "")
        }
    }
}
