/*
 * Timing figures for a database task; each field defaults to ERROR_TIME_ERROR, which is -2.
 */
package com.tencent.tdocsdk.database

import androidx.annotation.Keep

/**
 * @suppress
 */
@Keep
data class TimeData(
    val startTime: Long = ERROR_TIME_ERROR,
    val waitTime: Long = ERROR_TIME_ERROR,
    val commandTime: Long = ERROR_TIME_ERROR
) {

    companion object {
        const val ERROR_TIME_ERROR = -2L
    }
}
