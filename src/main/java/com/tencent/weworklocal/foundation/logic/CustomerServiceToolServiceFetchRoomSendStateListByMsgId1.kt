/*
 * Forwards room group-send status results from the wework callback to the local
 * IFetchRoomSendStateListByMsgIdCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.IFetchRoomSendStateListByMsgIdCallback
import com.tencent.wework.foundation.model.pb.WwCustomer

class CustomerServiceToolServiceFetchRoomSendStateListByMsgId1(private val callback: IFetchRoomSendStateListByMsgIdCallback?) :
    com.tencent.wework.foundation.callback.IFetchRoomSendStateListByMsgIdCallback {

    override fun onResult(p0: Int, p1: List<WwCustomer.RoomGroupSendStatusData>?, p2: Boolean, p3: Int) {
        // The status list, boolean and trailing int have the same types on both interfaces, so
        // they pass without conversion; a null local callback ignores the call.
        callback?.onResult(p0, p1, p2, p3)
    }


}
