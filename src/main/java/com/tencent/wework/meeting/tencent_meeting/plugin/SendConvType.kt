/*
 * Enumerates three send types: SINGLE, GROUP and WECHAT.
 */
package com.tencent.wework.meeting.tencent_meeting.plugin

enum class SendConvType {
    SINGLE,
    GROUP,
    WECHAT
}
