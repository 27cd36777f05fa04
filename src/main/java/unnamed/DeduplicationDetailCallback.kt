/*
 * Handles the reply to a deduplication-detail fetch. It groups each returned customer under every
 * room owner it lists, then splits the owners into done and undo items and passes them to the
 * callback. The map and lists are supplied by the caller and filled in place.
 */
package unnamed

import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.logic.CrmRoomService

class DeduplicationDetailCallback(
    val request: GroupDeduplicationDetailRequest,
    val conflictData: HashMap<Long, ArrayList<WwCrmRoom.DeduplicationRoomCustomer>>,
    val doneList: MutableList<GroupDeduplicationDetailItem>,
    val undoList: MutableList<GroupDeduplicationDetailItem>,
    val callback: (GroupDeduplicationDetail) -> Unit
) : CrmRoomService.IGetDeduplicationRoomDataCallback {

    override fun onResult(result: Int, tips: String?, data: WwCrmRoom.DeduplicationRoomData?) {
        var _data = data
        Logger2.log(
            "GroupDeduplicationRecordDetailRepo",
            "requestData()->FetchDeduplicationDetail()",
            result,
            tips,
            _data?.customerlist?.size,
            toUtf8String(request.request.strKey)
        )
        // Nonzero results skip the grouping, but the callback below still runs with the lists as
        // they were handed in.
        if (result == 0) {
            _data?.customerlist?.forEach {
                it.datalist.forEach { data ->
                    var dataList = conflictData[data.roomOwner] ?: ArrayList()
                    // The contains check stops a customer from being added twice under one owner.
                    // Owners in staffVid keep only entries of type 1 or 2, and other owners keep
                    // only type 0. The list is stored back even when nothing was added, so empty
                    // entries can appear.
                    if (!dataList.contains(it)) {
                        if (_data?.staffVid?.contains(data.roomOwner) == true) {
                            if (data.type == 1 || data.type == 2) {
                                dataList.add(it)
                            }
                        } else if (data.type == 0) {
                            dataList.add(it)
                        }
                        conflictData[data.roomOwner] = dataList
                    }
                }
            }
            // Empty lists are skipped. Example: customer C has entries (owner 7, type 1) and
            // (owner 9, type 0), and staffVid contains 7; this gives one done item for 7 and one
            // undo item for 9.
            conflictData.forEach { entry ->
                if (entry.value.size > 0) {
                    if (_data?.staffVid?.contains(entry.key) == true) {
                        doneList.add(GroupDeduplicationDetailItem(_data, entry.key, 0, entry.value))
                    } else {
                        undoList.add(
                            GroupDeduplicationDetailItem(
                                _data,
                                entry.key,
                                0,
                                entry.value
                            )
                        )
                    }
                }
            }
        }

        callback(GroupDeduplicationDetail(_data, undoList, doneList))
    }
}
