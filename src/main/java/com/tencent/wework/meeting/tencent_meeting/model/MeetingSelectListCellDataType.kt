/*
 * Enumerates three list-cell kinds: normal, normal with divider, and sticky.
 */
package com.tencent.wework.meeting.tencent_meeting.model

enum class MeetingSelectListCellDataType {
    NORMAL_CELL,
    NORMAL_CELL_WITH_DIVIDER,
    STICKY_CELL,
}
