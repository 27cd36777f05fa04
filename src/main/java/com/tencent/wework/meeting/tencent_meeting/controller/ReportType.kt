/*
 * Enumerates three report kinds that carry no fields or behaviour.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

enum class ReportType {
    ShowDropDownMenu,
    EnterDetail,
    OpenDescH5,
}
