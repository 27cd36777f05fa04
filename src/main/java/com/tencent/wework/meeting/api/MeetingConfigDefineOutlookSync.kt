/*
 * Maps the two Outlook sync choices to integer codes 1 and 2.
 */
package com.tencent.wework.meeting.api

enum class `MeetingConfigDefine$OutlookSync`(
    val data: Int
) {
    DISABLE(1),
    ENABLE(2)
}
