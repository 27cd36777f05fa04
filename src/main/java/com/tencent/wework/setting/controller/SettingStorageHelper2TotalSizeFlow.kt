/*
 * Combines the three size states into one flow that emits their sum again whenever any of them
 * changes.
 */
package com.tencent.wework.setting.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal fun SettingStorageHelper2.totalSizeFlowImpl(): Flow<Long> {
    return combine(secondSizeState, chatSizeState, thirdSizeState) { appSize, bigFileSize, mediaSize ->
        appSize + bigFileSize + mediaSize
    }
}
