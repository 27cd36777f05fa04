/*
 * Turns one batch room-info response into a CustomerGroupPage. A nonzero error code goes to
 * errorCallback. Otherwise each room info becomes a GroupRoomItem, failed conversions are dropped,
 * and an item is kept only if the search key is empty or it matches. The page index and count come
 * from the repository's slice, so filtering can leave fewer items than pageSize.
 */
package com.tencent.wework.customerservice.spam.group.base

import com.tencent.weworklocal.foundation.logic.CrmRoomService
import conv_proto.ConvProto
import unnamed.CustomerGroupPage
import unnamed.GroupRoomItem
import unnamed.Logger

class RoomInfoCallback(
    private val errorCallback: (Int, Any?) -> Unit,
    private val searchKey: String,
    private val callback: (CustomerGroupPage) -> Unit,
    private val pageIndex: Int,
    private val pageCount: Int,
) : CrmRoomService.BatchGetRoomInfoCallback {

    override fun onResult(errCode: Int, errMsg: String?, rsp: ConvProto.GetRoomInfoRsp?) {
        if (errCode != 0) {
            errorCallback(errCode, errMsg)
            Logger.error("BaseCustomerGroupListRepository", "fetch room info by room id failed, code: $errCode, msg: $errMsg")
            return
        }

        // A null response or a null room list gives an empty page, not an error.
        val roomInfos = rsp?.roominfos.orEmpty()

        val displayRoomInfo = roomInfos.map {
            GroupRoomItem.fromRoomInfo(it)
        }.filter {
            it != null
        }.map {
            it as GroupRoomItem
        }.filter {
            searchKey.isEmpty() || it.matchesSearch(searchKey)
        }

        callback(CustomerGroupPage(displayRoomInfo, pageIndex, pageCount))
    }
}
