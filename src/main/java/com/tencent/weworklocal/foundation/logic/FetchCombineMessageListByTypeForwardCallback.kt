/*
 * Forwards a message list fetch result from the foundation callback to this package's callback,
 * passing result, list and flag unchanged; nothing happens when the callback is null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IFetchMessageListByTypeCallback
import com.tencent.wework.foundation.model.pb.WwCustomer

internal class FetchCombineMessageListByTypeForwardCallback(val callback: com.tencent.weworklocal.foundation.callback.IFetchMessageListByTypeCallback?) :
    IFetchMessageListByTypeCallback {
    override fun onResult(result: Int, list: MutableList<WwCustomer.GroupMsgListData>?, flag: Boolean) {
        callback?.onResult(result, list, flag)
    }

}
