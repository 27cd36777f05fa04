/*
 * Turns on the file hook only when the configuration enables it and does not block it, and hands a
 * listener to the hook while keeping it in the public field.
 */
package unnamed

import com.tencent.wework.apm.sample.file.FileHook

class FileHookManager {

    @JvmField
    var listener: ApmDataListener? = null

    fun startHookIfNeeded() {
        val apmConfig = ApmConfig.instance
        if (apmConfig.getConfig().isFileHookEnabled() && !apmConfig.getConfig().isFileHookBlocked()) {
            enableFileHook()
        }
    }

    fun enableFileHook() {
        FileHook.enableFileHook()
    }

    fun setListener(listener: ApmDataListener) {
        this.listener = listener

        FileHook.setListener(listener)
    }

    fun reset() {

    }
}
