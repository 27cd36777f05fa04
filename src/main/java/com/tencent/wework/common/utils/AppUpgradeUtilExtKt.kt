/*
 * Records the current app version on first launch and exposes the stored last version, read once
 * and then cached.
 */
@file:JvmName("AppUpgradeUtilExtKt")

package com.tencent.wework.common.utils

import unnamed.AccountProvider
import unnamed.LastVersionStore
import unnamed.LogUploadUtil

val lastVersionLazy = lazy { LastVersionStore.getLastVersion() }


// 首次启动时记录当前版本
fun onFirstLaunch(currentVersion: String) {
    LastVersionStore.saveLastVersion(currentVersion)
    // If lastVersionLazy was not read before this point, the log shows the version just saved.
    LogUploadUtil.appendTimelineLog(
        AccountProvider.getInstance().get_TIMELINE_TYPE_OTHER(),
        "First launch, last: ${getLastVersion()} now: $currentVersion"
    )
}

fun getLastVersion() = lastVersionLazy.value
