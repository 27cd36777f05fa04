package com.tencent.wemeet.sdk.base

/**
 * 离线SDK所需的真实链接、版本和cookies信息
 */
data class MeetingDocRedirectUrlAndCookieInfoEvent constructor(
    val url: String,
    val version: String,
    val cookies: List<MeetingOfflineSdkCookie>?
)
