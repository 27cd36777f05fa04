/*
 * Handles the first load for requestData in two chained steps. A successful customer page is
 * stored in the repo cache with its cursor, and only then is a room fetch started, whose result is
 * stored the same way. The callback gets the full cached lists and both cursors only after both
 * steps succeed. Any failure reports two empty lists instead and leaves whatever was already
 * cached in place.
 */
package unnamed

import com.tencent.wework.foundation.logic.CrmRoomService
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.WwCrmRoom

class RequestCustomerRecordCallback(
    private val param: DistributionRecordDetailReq,
    private val callback: (DistributionRecordDetailRsp) -> Unit
) : CustomerRecordListener {
    override fun onCustomerListResult(
        result: Int,
        nextStart: Int,
        customerSearchHint: LocalJNI.CustomerSearchHint?,
        customerItems: MutableList<CustomerItem>?,
        remaining_cnt: Int
    ) {
        // Result codes 0 and 7702 both count as success.
        if (result == 0 || 7702 == result) {
            // A null page ends the chain here without touching the cache or starting the room
            // fetch.
            if (customerItems == null) {
                callback(DistributionRecordDetailRsp(arrayListOf(), arrayListOf()))
                return
            }
            // On the very first load the cache is null and adopts the page list. After requestData
            // has cleared it, the page is appended into the emptied list instead.
            when (CustomerRoomRecordRepo.customerRecords) {
                null -> {
                    CustomerRoomRecordRepo.customerRecords = customerItems
                }

                else -> {
                    CustomerRoomRecordRepo.customerRecords!!.addAll(customerItems)

                }
            }
            Logger3.logArgs(CustomerRoomRecordRepo.TAG, "FetchCustomerRecordList", customerItems.size)
            CustomerRoomRecordRepo.customerNextStart = nextStart
            // The room request starts only after customers are stored, so the final response can
            // include both. It goes through the weworklocal service but uses the callback
            // interface from the foundation package.
            com.tencent.weworklocal.foundation.logic.CrmRoomService.getService().FetchCRMRoomRecordList2(param.serviceRoomReq, object :
                CrmRoomService.IFetchCRMRoomRecordListCallback {
                override fun onResult(errorCode: Int, rsp: WwCrmRoom.GetServiceRoomRecordRsp?) {
                    if (errorCode == 0 && rsp != null) {
                        CustomerRoomRecordRepo.roomNextStart = rsp.nextStart
                        Logger3.logArgs(
                            CustomerRoomRecordRepo.TAG,
                            "FetchCRMRoomRecordList2",
                            rsp.roomdata?.datas?.size
                        )
                        // Same adopt-or-append rule as for customers; missing roomdata or datas
                        // contributes an empty list.
                        when (CustomerRoomRecordRepo.roomRecords) {
                            null -> {
                                CustomerRoomRecordRepo.roomRecords =
                                    rsp.roomdata?.datas?.toMutableList() ?: arrayListOf()
                            }

                            else -> {
                                CustomerRoomRecordRepo.roomRecords!!.addAll(
                                    rsp.roomdata?.datas?.toMutableList() ?: arrayListOf()
                                )
                            }
                        }
                        // Both caches were assigned earlier in this chain, which is what the
                        // non-null assertions rely on.
                        callback(
                            DistributionRecordDetailRsp(
                                CustomerRoomRecordRepo.customerRecords!!,
                                CustomerRoomRecordRepo.roomRecords!!,
                                CustomerRoomRecordRepo.customerNextStart,
                                CustomerRoomRecordRepo.roomNextStart
                            )
                        )
                    } else {
                        callback(DistributionRecordDetailRsp(arrayListOf(), arrayListOf()))
                    }
                }
            })
        } else {
            callback(DistributionRecordDetailRsp(arrayListOf(), arrayListOf()))
        }
    }
}
