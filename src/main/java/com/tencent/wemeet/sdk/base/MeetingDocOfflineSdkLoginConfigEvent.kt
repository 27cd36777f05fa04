package com.tencent.wemeet.sdk.base

/**
 * 离线SDK所需的登录配置内容
 */
data class MeetingDocOfflineSdkLoginConfigEvent constructor(
    val uin: Long,
    val userAgent: String,
    val isOfflineSdkEnable: Boolean = false,
    val currentDockerId: String
)
