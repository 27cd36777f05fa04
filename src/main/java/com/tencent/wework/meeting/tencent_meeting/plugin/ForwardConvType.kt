/*
 * Enumerates three forward types: Normal, To_WX and WECHAT.
 */
package com.tencent.wework.meeting.tencent_meeting.plugin

enum class ForwardConvType {
    Normal,
    To_WX,
    WECHAT
}
