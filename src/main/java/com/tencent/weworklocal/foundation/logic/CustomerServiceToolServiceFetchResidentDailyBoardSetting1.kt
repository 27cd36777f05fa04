/*
 * Relays a wework Common_string_arrayB_Callback result, an int code, a string and a byte array, to
 * the matching local callback, or drops it when that callback is null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.generateCallback.Common_string_arrayB_Callback

class CustomerServiceToolServiceFetchResidentDailyBoardSetting1(private val callback: Common_string_arrayB_Callback?) :
    com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback {

    override fun onResult(p0: Int, p1: String?, p2: ByteArray?) {
        callback?.onResult(p0, p1, p2)
    }



}
