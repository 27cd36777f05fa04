/*
 * Relays the code and per-message send-state list from the wework mass-send-state callback to the
 * optional local callback.
 */
package com.tencent.weworklocal.foundation.logic

class GetMassSendStateWrapper(val callback: com.tencent.weworklocal.foundation.callback.IGetMassSendStateCallback?) : com.tencent.wework.foundation.callback.IGetMassSendStateCallback {
    override
    fun onResult(code: Int, list: MutableList<com.tencent.wework.foundation.model.pb.WwCustomer.GroupMsgMessageSendData>?) {
        // The list is handed on as received, and a null callback drops it.
        callback?.onResult(code,list)
    }
}
