/*
 * Runs a handler on a crash, logs the resulting map and stores each entry as user data through
 * CrashReport.putUserData, using the application context.
 */
@file:JvmName("CrashExtrasKt")

package com.tencent.wemeet.sdk.rdm

import com.tencent.feedback.eup.CrashReport
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

fun CrashExtras.CrashExtraHandler.handleAndPutAllExtras(crash: CrashExtras.Crash) {
    val context = AppGlobals.application

    val extras = handle(crash)
    LoggerHolder.log(6, LogTag.DEFAULT.name, "extras: $extras", null, "unknown_file", "unknown_method", 0)
    for ((key, value) in extras) {
        CrashReport.putUserData(context, key, value)
    }
}
