/*
 * Enumerates four date-type constants for a meeting home cell.
 */
package com.tencent.wework.meeting.tencent_meeting.model

enum class MeetingHomeCellDateType {
    NONE,
    DATE,
    MONTHDAY,
    OUTYEAR,
}
