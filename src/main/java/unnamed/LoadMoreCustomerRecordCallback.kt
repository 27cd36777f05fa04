/*
 * Handles a further page of customer records. On success it appends the page to the repo's
 * customer cache, saves the next cursor and reports only the new page. A failure or a null page
 * reports two empty lists.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.LocalJNI

class LoadMoreCustomerRecordCallback(
    param: DistributionRecordDetailReq,
    private val callback: (DistributionRecordDetailRsp) -> Unit

) : CustomerRecordListener {
    override fun onCustomerListResult(
        result: Int,
        nextStart: Int,
        customerSearchHint: LocalJNI.CustomerSearchHint?,
        customerItems: MutableList<CustomerItem>?,
        remaining_cnt: Int
    ) {
        // Result codes 0 and 7702 are both handled as success.
        if (result == 0 || 7702 == result) {
            if (customerItems == null) {
                callback(DistributionRecordDetailRsp(arrayListOf(), arrayListOf()))
                return
            }
            // A null cache adopts this page list itself, so later appends go into that same list.
            if (CustomerRoomRecordRepo.customerRecords == null) {
                CustomerRoomRecordRepo.customerRecords = customerItems
            } else {
                CustomerRoomRecordRepo.customerRecords!!.addAll(customerItems)
            }
            Logger3.logArgs(CustomerRoomRecordRepo.TAG, "FetchCRMRoomRecordList2", customerItems.size)
            CustomerRoomRecordRepo.customerNextStart = nextStart
            // The room cursor slot is passed as -1 because this response carries customers only.
            callback(
                DistributionRecordDetailRsp(
                    customerItems, arrayListOf(), CustomerRoomRecordRepo.customerNextStart, -1
                )
            )
        } else {
            callback(DistributionRecordDetailRsp(arrayListOf(), arrayListOf()))
        }
    }
}
