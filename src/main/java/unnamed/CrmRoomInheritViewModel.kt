/*
 * A paged list view model that takes its room pages from the repository returned by
 * initEaysRepository and also sends room-inherit requests through CrmRoomService. inheritRooms
 * logs the request, and the callback logs the reply and posts all of its fields as one
 * GroupAssignRetiredResult to resultLiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.IInheritCRMRoomCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService

class CrmRoomInheritViewModel : EasyViewModel<RoomPageParam, WwCrmRoom.GetServiceRoomByPageRsp>() {

    val resultLiveData = MutableLiveData<GroupAssignRetiredResult>()

    override fun initEaysRepository(): DataRepository<RoomPageParam, WwCrmRoom.GetServiceRoomByPageRsp> {
        return GroupAppAssignRetiredGroupRepository.get()
    }

    fun inheritRooms(roomIds: LongArray, roomOwnerVid: Long, type: Int) {
        // contentToString logs the id values, whereas a plain toString on a LongArray would print
        // only the array's identity.
        Logger.info("inheritCRMRoom", "roomIds:${roomIds.contentToString()},roomOwnerVid:$roomOwnerVid,type:$type")
        CrmRoomService.getService().inheritCRMRoom(roomIds, roomOwnerVid, type, object : IInheritCRMRoomCallback {
            override fun onResult(
                errorCode: Int,
                errMsg: String,
                inheritiedNum: Long,
                cannotInheritiedNum: Long,
                cannotInheritRoomIds: LongArray
            ) {
                Logger.info("inheritCRMRoom", "errorCode:$errorCode,errMsg:$errMsg,inheritiedNum:$inheritiedNum,cannotInheritiedNum:$cannotInheritiedNum,cannotInheritRoomIds:${cannotInheritRoomIds.contentToString()}")
                // postValue can be called from any thread. If several results are posted before
                // observers run, observers see only the latest one.
                resultLiveData.postValue(GroupAssignRetiredResult(
                    errorCode, errMsg, inheritiedNum, cannotInheritiedNum, cannotInheritRoomIds
                ))
            }
        })
    }

}
