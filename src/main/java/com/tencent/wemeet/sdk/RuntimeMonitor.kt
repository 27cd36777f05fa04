/*
 * Registers one lazily built thread as a JVM shutdown hook when init is called, logging the
 * attempt and any failure.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 运行时检测监测
 */
object RuntimeMonitor {
    // 进程退出时触发的钩子线程
    private val hooker by lazy {
        // Lazy, so every registration attempt hands the runtime this same Thread instance.
        object : Thread() {}
    }

    fun init() {
        addShutdownHooker()
    }

    private fun addShutdownHooker() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "add", null, "unknown_file", "unknown_method", 0)
        try {
            Runtime.getRuntime().addShutdownHook(hooker)
        } catch (t: Exception) {
            // A second init lands here, because the runtime rejects a thread already registered as
            // a hook.
            LoggerHolder.log(3, LogTag.DEFAULT.name, " add hooker error ", t, "unknown_file", "unknown_method", 0)
        }
    }
}
