/*
 * Defines the generic control-flow message: a command name, the platform it runs on
 * (PLATFORM_ANDROID on this client) and a typed command body.
 */
package com.tencent.wework.mailplugin.data

import androidx.annotation.Keep

// 控制流协议格式
@Keep
data class ControlData<T>(
        // 控制命令
        var command: String? = "",
        // 当前运行平台 android {@PLATFORM_ANDROID}
        var platform: String? = "",
        // 相应命令的对应数据
        var body: T? = null
) {
    companion object {
        const val PLATFORM_ANDROID = "android"
    }
}
