/*
 * Enumerates five join-button states: None and four values named after devices.
 */
package com.tencent.wework.msg.model

enum class MeetingJoinBtnStatus {
    None,
    ThisMobile,
    OtherMobile,
    PcOrMac,
    Ipad
}
