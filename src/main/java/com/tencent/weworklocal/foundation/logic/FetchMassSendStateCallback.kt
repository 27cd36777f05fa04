/*
 * Forwards the error code and the list of per-message send data from a mass send state query to
 * the weworklocal callback, and does nothing if that callback is null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.IGetMassSendStateCallback

class FetchMassSendStateCallback(private val callback: IGetMassSendStateCallback?) : com.tencent.wework.foundation.callback.IGetMassSendStateCallback {
    override fun onResult(errorCode: Int, list: MutableList<WwCustomer.GroupMsgMessageSendData>?) {
        callback?.onResult(errorCode, list)
    }
}
