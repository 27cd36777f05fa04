/*
 * Caches customer and service-room distribution records in shared mutable state that the callback
 * classes fill. requestData either replays the cache or clears it and starts a customer fetch, and
 * that fetch's callback then fetches rooms. loadMoreData pages just one list, chosen by
 * viewCustomer.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.logic.CrmRoomService

object CustomerRoomRecordRepo : DataRepository<DistributionRecordDetailReq, DistributionRecordDetailRsp>() {
    const val TAG = "ResignationInheritanceDistributionRecordDetailRepo"
    /**
     * Paging cursors written by the callbacks after each successful page and returned in
     * responses.
     */
    var customerNextStart = 0
    var roomNextStart = 0
    /**
     * Null until a first successful page arrives; callbacks then either adopt that page list or
     * append later pages to it.
     */
    var customerRecords: MutableList<CustomerItem>? = null
    var roomRecords: MutableList<WwCrmRoom.ServiceRoomData>? = null

    override fun requestData(
        param: DistributionRecordDetailReq,
        callback: (DistributionRecordDetailRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // With reloadData set and both caches present, the cached lists and cursors are returned
        // at once and no request is sent.
        if (param.reloadData && customerRecords != null && roomRecords != null) {
            callback(
                DistributionRecordDetailRsp(
                    customerRecords!!, roomRecords!!,
                    customerNextStart, roomNextStart
                )
            )
            return
        }
        // Clearing keeps the list objects, so the following fetch appends into the emptied caches
        // rather than replacing them.
        customerRecords?.clear()
        roomRecords?.clear()
        EnterpriseCustomerManageEngine.getInstance().fetchCustomerRecordList(
            param.customerRelationReq,
            RequestCustomerRecordCallback(param, callback)
        )

    }

    override fun loadMoreData(
        param: DistributionRecordDetailReq?,
        moreItems: Any?,
        callback: (DistributionRecordDetailRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // A null param makes this a no-op, and callback is never invoked.
        param?.let {
            if (param.viewCustomer) {
                Logger3.logArgs(TAG, "FetchCustomerRecordList loadMore")
                EnterpriseCustomerManageEngine.getInstance().fetchCustomerRecordList(
                    param.customerRelationReq,
                    LoadMoreCustomerRecordCallback(param, callback)
                )
            } else {
                Logger3.logArgs(TAG, "FetchCRMRoomRecordList2 loadMore")
                CrmRoomService.getService().FetchCRMRoomRecordList2(
                    param.serviceRoomReq,
                    LoadMoreRoomRecordCallback(param, callback)
                )
            }
        }
    }
}
