/*
 * Loads the send-customer list through WxTimelineService, with first pages going through
 * RequestDataCallback and later pages through LoadMoreCallback. Neither method passes
 * errorCallback on, so a failure reaches callback as an empty response. loadMoreData does nothing
 * when param is null.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.weworklocal.foundation.logic.WxTimelineService

object FetchSendCustomerLoader : DataRepository<WxtimelineModel.FetchSendCustomerParam, CustomerListResponse>() {

    override fun requestData(param: WxtimelineModel.FetchSendCustomerParam, callback: (CustomerListResponse) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        WxTimelineService.getWxTimelineService().FetchSendCustomerList(param, RequestDataCallback(param,callback))
    }

    override fun loadMoreData(param: WxtimelineModel.FetchSendCustomerParam?, lastData: Any?, callback: (CustomerListResponse) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        param?.let {
            WxTimelineService.getWxTimelineService().FetchSendCustomerList(param, LoadMoreCallback(param,callback))
        }
    }
}
