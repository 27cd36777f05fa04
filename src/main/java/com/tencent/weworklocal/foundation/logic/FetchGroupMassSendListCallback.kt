/*
 * Forwards a group mass send list result from the wework callback interface to the weworklocal one
 * unchanged, and ignores it when no target was supplied.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.IGetMassSendListCallback

class FetchGroupMassSendListCallback(private val callback: IGetMassSendListCallback?) : com.tencent.wework.foundation.callback.IGetMassSendListCallback {

    override fun onResult(errorCode: Int, list: MutableList<WwCustomer.GroupMsgListData>?) {
        callback?.onResult(errorCode, list)
    }
}
