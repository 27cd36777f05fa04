/*
 * Makes a Kotlin function usable as a FetchServiceRoomInfoCallback, so room results arrive in the
 * supplied lambda.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.FetchServiceRoomInfoCallback
import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * @see FetchServiceRoomInfoCallback
 */
class FetchServiceRoomInfoCallbackAdapter(
    private val function: (Int, String?, WwCustomer.GetOnlineKFServiceRoomRsp?) -> Unit
) : FetchServiceRoomInfoCallback {

    /**
     * Forwards code, msg and rsp unchanged; a null rsp is not replaced or reported here, only
     * handed on.
     */
    override fun onResult(code: Int, msg: String?, rsp: WwCustomer.GetOnlineKFServiceRoomRsp?) {
        function.invoke(code, msg, rsp)
    }
}
