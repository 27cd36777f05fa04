/*
 * Passes code-1 results to the lifecycle manager as a "state" int, if a manager instance exists.
 * Null bundles and other codes are dropped.
 */
package com.tencent.wemeet.tmsdk.messagecenter

import android.os.Bundle
import com.tencent.wemeet.tmsdk.impl.ApplicationLifeCycleManager
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import unnamed.RequestCallback

class InternalMessageHandler : RequestCallback {

    override fun onResult(
        what: Int,
        result: Int,
        message: String?,
        arg: Bundle?
    ) {
        SDKLogUtils.logDebug { "handleMessage what=$what, result=$result, message=$message, arg=${arg?.keySet()}" }
        when (what) {
            1 -> {
                arg?.let {
                    // getInt without a default gives 0 when the key is absent.
                    val state = it.getInt("state")
                    ApplicationLifeCycleManager.peekInstance()
                        ?.handleEvent(state)
                }
            }
        }
    }
}
