/*
 * Supplies paged GetServiceRoomByPageRsp data for a list. requestData loads the first page through
 * CrmRoomService.getWaitInheritCRMRoomList. loadMoreData loads later pages through
 * CrmRoomServiceHelper.fetchRoomPage, driven by the fields of params and a cursor packed into
 * lastId. Both paths report each result once, through success or error. Both are asynchronous, so
 * the result arrives in a callback rather than as a return value.
 */
package unnamed

import com.google.protobuf.nano.WireFormatNano
import com.tencent.wework.foundation.model.pb.WwCrmRoom.GetServiceRoomByPageRsp
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService

object GroupAppAssignRetiredGroupRepository : DataRepository<RoomPageParam, GetServiceRoomByPageRsp>() {
    /**
     * PAGE_SIZE is only passed to fetchRoomPage, so it limits later pages only.
     */
    private val PAGE_SIZE = 100
    val TAG = "GroupAppAssignRetiredGroupRepository"
    override fun requestData(
        params: RoomPageParam,
        success: (res: GetServiceRoomByPageRsp) -> Unit,
        error: (code: Int, errMsg: Any?) -> Unit
    ) {
        CrmRoomService.getService().getWaitInheritCRMRoomList(object : ICommonResultDataCallback {
            override fun onResult(errcode: Int, data: ByteArray?) {
                // On a nonzero errcode or a parse failure, a log line is written and error is
                // called.
                if (errcode != 0) {
                    AppLog.error(TAG, "getWaitInheritCRMRoomList,err:${errcode}")
                    error.invoke(errcode, "")

                } else {
                    try {
                        // parseFrom throws on malformed bytes, which the catch below turns into an
                        // error call.
                        val rsp = GetServiceRoomByPageRsp.parseFrom(data)
                        AppLog.debug(TAG, "getWaitInheritCRMRoomList,nextStart:${rsp.nextStart},size:${rsp.roomdata?.datas?.size ?: 0}")
                        // success is called for every parsed page, including an empty one.
                        if (rsp != null) {
                            success.invoke(rsp)
                        }
                    } catch (e: Exception) {
                        AppLog.error(TAG, "getWaitInheritCRMRoomList error", e)
                        error.invoke(errcode, e.message)
                    }
                }
                // This line runs after both the success and the error branch.
                AppLog.debug(TAG, "refresh,FetchCRMRoomList,param:$params")
            }
        })
    }

    override fun loadMoreData(
        params: RoomPageParam?,
        lastId: Any?,
        success: (res: GetServiceRoomByPageRsp) -> Unit,
        error: (code: Int, errMsg: Any?) -> Unit
    ) {
        // lastId is expected to be Pair(Pair(Int, Long), ByteArray). For example, Pair(Pair(200,
        // 123L), bytes) passes 200 as the fifth argument, 123L as the tenth and bytes as the
        // eleventh. If lastId is null or not a Pair, the defaults 0, 0L and empty bytes are used.
        val lastRequest = lastId as? Pair<*, *>
        AppLog.debug(TAG, "loadMoreData,FetchCRMRoomList,param:$params,offset:$lastId")
        // When params is null, no request is made and neither success nor error is called.
        if (params != null) {
            CrmRoomServiceHelper.instance.fetchRoomPage(
                params.status,
                params.staffId,
                params.memInfo,
                PAGE_SIZE,
                (lastRequest?.first as Pair<*, *>?)?.first as Int? ?: 0,
                params.sortType,
                params.isAscending,
                "",
                1,
                (lastRequest?.first as Pair<*, *>?)?.second as Long? ?: 0L,
                lastRequest?.second as ByteArray? ?: WireFormatNano.EMPTY_BYTES,
                object : CrmRoomServiceHelper.CrmRoomListCallback {
                    override fun onResult6(errorCode: Int, roomPageRsp: GetServiceRoomByPageRsp?) {
                        AppLog.debug(TAG, "FetchCRMRoomList,errorCode:$errorCode,datas start${roomPageRsp?.nextStart},size:${roomPageRsp?.roomdata?.datas?.size}")

                        // A nonzero errorCode reaches error with an empty message.
                        if (errorCode != 0) {
                            error.invoke(errorCode, "")
                        } else {
                            success.invoke(roomPageRsp!!)
                        }
                    }
                }
            )

        }
    }

}
