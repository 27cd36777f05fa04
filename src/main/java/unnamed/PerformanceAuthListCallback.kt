/*
 * Adapts a success lambda and an error lambda to the service's result callback interface.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

class PerformanceAuthListCallback(
  private val callback: (CustomerCgi.PageGetPerformanceAuthListRsp) -> Unit,
  private val errorCallback: (Int, Any?) -> Unit
) : CustomerServiceToolService.IPageGetPerformanceAuthListRspCallback {
    override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.PageGetPerformanceAuthListRsp) {
        // Only code 0 counts as success; any other code goes to errorCallback with msg, which may
        // be null.
        if (code == 0) {
            callback(rsp)
        } else {
            errorCallback(code, msg)
        }
    }
}
