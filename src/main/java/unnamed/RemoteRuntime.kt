/*
 * Records whether this process runs the remote runtime, computing it once when the object is first
 * used. The connect and disconnect hooks write log entries at level 6 with placeholder file and
 * method names, and both call the ProcessUtil requirement checks for the remote process and
 * runtime.
 */
package unnamed

import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object RemoteRuntime {

    val enabled: Boolean

    init {
        // Fixed for the process lifetime; later changes to the remote id are not seen.
        enabled = ProcessUtil.getRemoteId() == 1
    }

    fun isEnabled(): Boolean {
        return enabled;
    }

    fun logConnected() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteRuntime::handleConnected, begin", null,
                "unknown_file", "unknown_method", 0)
        // The "end" entry is written only after both checks return.
        ProcessUtil.requireRemoteProcess("RemoteRuntime")
        ProcessUtil.requireRemoteRuntimeEnabled("RemoteRuntime")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteRuntime::handleConnected, end", null,
                "unknown_file", "unknown_method", 0)
    }

    fun logDisconnected() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteRuntime::handleDisconnected", null,
                "unknown_file", "unknown_method", 0)
        ProcessUtil.requireRemoteProcess("RemoteRuntime")
        ProcessUtil.requireRemoteRuntimeEnabled("RemoteRuntime")
    }

}
