/*
 * A second relay for send-state list results that behaves like its sibling: result, byte arrays,
 * two booleans and an int go to callback when it is present.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResultArrayDataTwoBooleanOneIntCallback

internal class FetchConvTypeSendStateListByMsgIdSecondForwardCallback(val callback: com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataTwoBooleanOneIntCallback?) :
    ICommonResultArrayDataTwoBooleanOneIntCallback {

    override fun onResult(result: Int, data: Array<out ByteArray>?, param1: Boolean,
                          param2: Boolean, param3: Int) {
        callback?.onResult(result, data, param1, param2, param3)
    }
}
