/*
 * When run, logs under the X5WebView tag the engine's multi-process type, the reason it was
 * chosen, and its no-sandbox and auto-recovery flags.
 */
package com.tencent.wework.common.web.jswebkit

import com.tencent.smtt.sdk.MultiProcessHelper
import unnamed.Logger3

object MultiProcessLogTask : Runnable {

    override fun run() {
        Logger3.log(
            "X5WebView",
            "multi process",
            MultiProcessHelper.getMultiProcessType(),
            MultiProcessHelper.getMultiProcessChoseTypeReason(),
            MultiProcessHelper.getMultiProcessNoSandBoxEnabled(),
            MultiProcessHelper.getMultiProcessAutoRecoveryEnabled(),
        )
    }
}
