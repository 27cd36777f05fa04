/*
 * Ends a cache clear by dismissing the activity's progress, calling
 * unregisterHomeworkFileToClearDB and showing the done toast.
 */
package com.tencent.wework.setting.controller

import com.tencent.wework.common.controller.SuperActivity
import unnamed.Logger3
import unnamed.StringRes7
import unnamed.ToastUtil2

fun SettingStorageHelper2.clearCacheFinish(
    activity: SuperActivity,
    s: Long
) {
    activity.dismissProgress()
    unregisterHomeworkFileToClearDB()
    ToastUtil2.showToast(StringRes7.clearCacheDone, 0)
    // s is a start time in milliseconds, so 2500 ms ago logs 2.5.
    Logger3.debug(
        "SettingStorageHelper",
        "clearCache end:" + (System.currentTimeMillis() - s) / 1000.0f
    )
}
