/*
 * Handles a further page of service-room records. On success it copies the page into a mutable
 * list, appends it to the repo's room cache, saves the next cursor and reports just the new rooms.
 * Any error code or null response reports two empty lists.
 */
package unnamed

import com.tencent.wework.foundation.logic.CrmRoomService
import com.tencent.wework.foundation.model.pb.WwCrmRoom

class LoadMoreRoomRecordCallback(
    param: DistributionRecordDetailReq,
    private val callback: (DistributionRecordDetailRsp) -> Unit
) :
    CrmRoomService.IFetchCRMRoomRecordListCallback {
    override fun onResult(errorCode: Int, rsp: WwCrmRoom.GetServiceRoomRecordRsp?) {
        if (errorCode == 0 && rsp != null) {
            Logger3.logArgs(
                CustomerRoomRecordRepo.TAG,
                "FetchCRMRoomRecordList2",
                rsp.roomdata?.datas?.size
            )
            // Missing roomdata or datas yields an empty page, which still updates the cursor
            // below.
            val roomItems = rsp.roomdata?.datas?.toMutableList() ?: arrayListOf()
            if (CustomerRoomRecordRepo.roomRecords == null) {
                CustomerRoomRecordRepo.roomRecords = roomItems
            } else {
                CustomerRoomRecordRepo.roomRecords!!.addAll(roomItems)
            }
            CustomerRoomRecordRepo.roomNextStart = rsp.nextStart
            // The customer cursor slot is -1 because only rooms are returned here.
            callback(
                DistributionRecordDetailRsp(
                    arrayListOf(),
                    roomItems,
                    -1,
                    CustomerRoomRecordRepo.roomNextStart
                )
            )
        } else {
            callback(DistributionRecordDetailRsp(arrayListOf(), arrayListOf()))
        }
    }

}
