/*
 * Exposes two private SharedPreferences files as Context extension properties, one opened for use
 * across processes.
 */
package com.tencent.wemeet.sdk

import android.content.Context
import android.content.SharedPreferences

/**
 * 提供获取数据的相关操作
 */

val Context.appSettings: SharedPreferences
    get() = getSharedPreferences("app_settings", Context.MODE_PRIVATE)

/**
 * MODE_MULTI_PROCESS makes the file be rechecked for other processes' changes when it is fetched.
 */
val Context.appMultiProcessSettings: SharedPreferences
    get() = getSharedPreferences("app_multi_process_setting", Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)
