/*
 * Repository that fetches personal deduplication details through CrmRoomService, handing the
 * success callback to the service wrapped in a PersonalDeduplicationDetailCallback.
 */
package unnamed

import com.tencent.wework.customerservice.deduplication.controller.CustomerDeduplicationRoomCustomerSelectListFragment.DetailRequest
import com.tencent.wework.customerservice.deduplication.controller.CustomerDeduplicationRoomCustomerSelectListFragment.DetailResponse
import com.tencent.weworklocal.foundation.logic.CrmRoomService

object CustomerDeduplicationDetailRepo : DataRepository<DetailRequest, DetailResponse>() {
    override fun requestData(param: DetailRequest, successCallback: (DetailResponse) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        // With a null request nothing is sent and neither callback is called; errorCallback is not
        // passed on in either case.
        param.request?.let {
            val callback = PersonalDeduplicationDetailCallback(successCallback)
            CrmRoomService.service.FetchPersonalDeduplicationDetail(it, callback)
        }
    }

    /**
     * Loading more has no body, so no request is made and no callback fires.
     */
    override fun loadMoreData(param: DetailRequest?, previousData: Any?, successCallback: (DetailResponse) -> Unit, errorCallback: (Int, Any?) -> Unit) {
    }
}
