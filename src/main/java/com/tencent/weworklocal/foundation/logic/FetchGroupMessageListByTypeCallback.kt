/*
 * Relays a typed group message list result to the weworklocal callback, passing the error code,
 * message list and isTheEnd flag unchanged; nothing is delivered when the target is null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.IFetchMessageListByTypeCallback

class FetchGroupMessageListByTypeCallback(private val callback: IFetchMessageListByTypeCallback?) : com.tencent.wework.foundation.callback.IFetchMessageListByTypeCallback {
    override fun onResult(errorCode: Int, messageList: MutableList<WwCustomer.GroupMsgListData>?, isTheEnd: Boolean) {
        callback?.onResult(errorCode, messageList, isTheEnd)
    }
}
