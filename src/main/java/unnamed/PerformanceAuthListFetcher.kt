/*
 * Sends a performance authorization list request through the customer service tool service,
 * wrapping both lambdas in PerformanceAuthListCallback so code 0 reaches callback and other codes
 * reach errorCallback.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

class PerformanceAuthListFetcher : RequestCallback2<CustomerCgi.PageGetPerformanceAuthListReq, CustomerCgi.PageGetPerformanceAuthListRsp> {
  override fun sendRequest(req: CustomerCgi.PageGetPerformanceAuthListReq, callback: (CustomerCgi.PageGetPerformanceAuthListRsp)->Unit, errorCallback: (Int, Any?)->Unit) {
    CustomerServiceToolService.getService().PageGetPerformanceAuthList(req,
      PerformanceAuthListCallback(callback, errorCallback)
    )
  }
}
