/*
 * Loads one page of service-room records for a customer query. Both loadMoreData and requestData
 * go through fetchRecords, which passes the query's room id, page size and cursor to
 * CrmRoomServiceHelper. RoomRecordCallback wraps the caller's callback and turns the raw response
 * into a ServiceRoomRecordWrapper.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer

object CustomerInfoLoader : DataRepository<CustomerQuery, ServiceRoomRecordWrapper>() {

    override fun loadMoreData(param: CustomerQuery?, extra: Any?, callback: (ServiceRoomRecordWrapper) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        // A null param is ignored, so neither callback fires.
        param?.let { fetchRecords(it, callback, errorCallback) }
    }

    override fun requestData(param: CustomerQuery, callback: (ServiceRoomRecordWrapper) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        fetchRecords(param, callback, errorCallback)
    }

    // Failures are reported through callback with an empty result, errorCallback is not used.
    fun fetchRecords(query: CustomerQuery, callback: (ServiceRoomRecordWrapper) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        CrmRoomServiceHelper.getInstance().fetchRoomRecords(query.roomId(), WwCustomer.KFMemInfo(), query.pageSize(), query.cursor(), RoomRecordCallback(callback))
    }

    class RoomRecordCallback(private val callback: (ServiceRoomRecordWrapper) -> Unit):CrmRoomServiceHelper.RoomRecordCallback{

        override fun onResult7(errorCode: Int, rsp: WwCrmRoom.GetServiceRoomRecordRsp?) {
            if (errorCode != 0) {
                Logger3.E(RoomRecordLog.instance.getTAG(), "FetchCRMRoomRecordList err", errorCode)
                // Any nonzero errorCode yields ServiceRoomRecordWrapper(null), so callers must handle a
                // missing rsp.
                callback(ServiceRoomRecordWrapper(null))
            } else {
                // With errorCode 0 and a null rsp, the callback is never invoked, so the caller
                // gets no result at all.
                if (rsp != null) {
                    callback(ServiceRoomRecordWrapper(rsp))
                }
            }

        }

    }
}
