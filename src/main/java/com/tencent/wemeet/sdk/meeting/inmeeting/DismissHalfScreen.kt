package com.tencent.wemeet.sdk.meeting.inmeeting

/**
 * 关闭半屏
 */
data class DismissHalfScreen(
        val result: Boolean
)
