/*
 * Adapts the app's mass-send list callback to the platform interface. A null callback drops
 * errCode and data.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.IGetMassSendListCallback
import com.tencent.wework.foundation.model.pb.WwCustomer

class GetCacheGroupMessageListCallbackWrapper(
    private val callback: IGetMassSendListCallback?
) : com.tencent.wework.foundation.callback.IGetMassSendListCallback {
    override fun onResult(errCode: Int, data: List<WwCustomer.GroupMsgListData>?) {
        callback?.onResult(errCode, data)
    }
}
