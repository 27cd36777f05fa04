/*
 * Callback that accepts one log line together with an integer level.
 */
package com.tencent.tdocsdk.database

import androidx.annotation.Keep

/**
 * @suppress
 */
@Keep
interface IDatabaseLoggerCallback {
    fun traceLogEx(level: Int, content: String)
}
