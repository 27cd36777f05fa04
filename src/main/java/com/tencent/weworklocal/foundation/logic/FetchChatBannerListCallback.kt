/*
 * Relays a parsed RightBannerList result from the foundation callback interface to the local
 * interface of the same name, passing the error, message and message object unchanged. A null
 * target drops the result.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.wework.foundation.model.pb.WwCustomer

class FetchChatBannerListCallback(private val callback: com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback<WwCustomer.RightBannerList>?) :
    ICommonPbParsedDataCallback<WwCustomer.RightBannerList> {
    override fun onResult(error: Int, msg: String?, proto: WwCustomer.RightBannerList?) {
        callback?.onResult(error, msg, proto)
    }
}
