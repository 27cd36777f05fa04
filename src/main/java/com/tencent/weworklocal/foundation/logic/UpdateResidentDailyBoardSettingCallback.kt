/*
 * Wraps an optional local Common_string_arrayB_Callback as the foundation one, passing the code,
 * message and bytes unchanged. A null target drops them.
 */
package com.tencent.weworklocal.foundation.logic

class UpdateResidentDailyBoardSettingCallback(private val callback: com.tencent.weworklocal.foundation.generateCallback.Common_string_arrayB_Callback?) :
    com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback {
    override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
        callback?.onResult(errCode, errMsg, data)
    }
}
