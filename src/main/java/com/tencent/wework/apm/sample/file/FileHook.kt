/*
 * Loads the "ww-apm" native library when the object is first used. It then forwards each file open
 * reported by native code to ApmInfo and to an optional listener. enableFileHook switches on the
 * native hook.
 */
package com.tencent.wework.apm.sample.file

import com.tencent.wework.apm.model.ApmInfo
import com.tencent.wework.soload.SoLoadProxy
import kotlin.jvm.JvmStatic
import unnamed.ApmDataListener

object FileHook {
    const val TAG = "file_hook"
    init {
        SoLoadProxy.loadLibrary("ww-apm")
    }
    private var apmDataListener: ApmDataListener? = null

    /**
     * Static so that native code can call it as a plain static method.
     */
    @JvmStatic
    fun onFileOpen(name: String) {
        ApmInfo.addFileName(name)
        apmDataListener?.onFileOpened(name)
    }

    fun enableFileHook() {
        enableHookNative()
    }

    fun setListener(listener: ApmDataListener) {
        apmDataListener = listener
    }

    external fun enableHookNative()
}
