/*
 * Serves deduplication detail as a singleton repository. requestData asks the service for the data
 * and lets DeduplicationDetailCallback shape the reply, while loadMoreData does nothing and
 * instance returns the object itself.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.logic.CrmRoomService

object GroupDeduplicationRecordDetailRepo : DataRepository<GroupDeduplicationDetailRequest, GroupDeduplicationDetail>() {
    val instance get() = this
    override fun requestData(
        param: GroupDeduplicationDetailRequest,
        callback: (GroupDeduplicationDetail) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // A fresh map and pair of lists for each request keep separate calls from mixing results,
        // because the callback fills them in place.
        val conflictData: HashMap<Long, ArrayList<WwCrmRoom.DeduplicationRoomCustomer>> = HashMap()
        val undoList: ArrayList<GroupDeduplicationDetailItem> = ArrayList()
        val doneList: ArrayList<GroupDeduplicationDetailItem> = ArrayList()

        CrmRoomService.getService().FetchDeduplicationDetail(
            param.request,
            DeduplicationDetailCallback(
                param,
                conflictData,
                doneList,
                undoList,
                callback
            )
        )
    }

    override fun loadMoreData(
        param: GroupDeduplicationDetailRequest?,
        cookie: Any?,
        callback: (GroupDeduplicationDetail) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // 不做处理
    }
}
