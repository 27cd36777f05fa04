/*
 * Forwards each APM library log line to the debug logger under the ApmLog tag.
 */
package com.tencent.wework.launch.init.util

import unnamed.ApmConfig
import unnamed.Logger

class ApmLogListener : ApmConfig.ApmLogger {

    override fun onLog(log: String) {
        Logger.debug("ApmLog", log)
    }
}
