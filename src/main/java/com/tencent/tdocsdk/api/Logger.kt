/*
 * Logging contract used through OfflineSDK.logger, with tag-and-message level methods, a
 * throwable-with-format error method and a priority-based nativeLog.
 */
package com.tencent.tdocsdk.api

import androidx.annotation.Keep

@Keep
interface Logger {
    fun printErrStackTrace(tag: String?, tr: Throwable?, format: String?, vararg obj: Any?)

    fun i(tag: String?, msg: String?)

    fun d(tag: String?, msg: String?)

    fun w(tag: String?, msg: String?)

    fun e(tag: String?, msg: String?)

    fun nativeLog(priority: Int, msg: String?)
}
