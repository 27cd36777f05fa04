/*
 * Relays the code and group message list data from the wework mass-send-list callback to the
 * optional local one.
 */
package com.tencent.weworklocal.foundation.logic

class GetGroupMassSendListWrapper(val callback: com.tencent.weworklocal.foundation.callback.IGetMassSendListCallback?) : com.tencent.wework.foundation.callback.IGetMassSendListCallback {
    override
    fun onResult(code: Int, list: MutableList<com.tencent.wework.foundation.model.pb.WwCustomer.GroupMsgListData>?) {
        // The same list instance is handed on, and a null callback drops it.
        callback?.onResult(code,list)
    }
}
