/*
 * Serves group deduplication detail as a DataRepository. Customers already carried by the request
 * are returned at once. Otherwise the room service fetches them, and the answer goes to callback
 * or errorCallback. loadMoreData does nothing, so the detail always comes as a single page.
 */
package unnamed

import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.logic.CrmRoomService

object DeduplicationDetailRepository : DataRepository<GroupDeduplicationDetail2, GroupDeduplicationDetail2Resp>() {
    override fun requestData(
        param: GroupDeduplicationDetail2,
        callback: (GroupDeduplicationDetail2Resp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // A non-empty customerList skips the service call, and null entries are dropped, so [a,
        // null, b] answers with a two-item array.
        if (!param.customerList.isNullOrEmpty()) {
            callback.invoke(GroupDeduplicationDetail2Resp(param.customerList.filterNotNull().toTypedArray()))
            return
        }
        CrmRoomService.getService().FetchDeduplicationDetail(param.request, object : CrmRoomService.IGetDeduplicationRoomDataCallback {
            override fun onResult(errCode: Int, errMsg: String?, roomData: WwCrmRoom.DeduplicationRoomData?) {
                // Logs the code, the message, the customer count and the request key as UTF-8
                // before branching on the result.
                Logger2.log(
                        "GroupDeduplicationDetailRepo",
                        "requestData()->FetchDeduplicationDetail()", errCode, errMsg, roomData?.customerlist?.size, param.request.strKey.toUtf8String()
                )
                ArrayList<Any>()
                // A non-zero errCode goes to errorCallback. A null roomData with code 0 yields
                // a response built from null.
                if (errCode == 0) {
                    callback.invoke(GroupDeduplicationDetail2Resp(roomData?.customerlist))
                } else {
                    errorCallback.invoke(errCode, errMsg)
                }
            }
        })
    }

    override fun loadMoreData(
        p: GroupDeduplicationDetail2?,
        l: Any?,
        callback: (GroupDeduplicationDetail2Resp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
    }
}
