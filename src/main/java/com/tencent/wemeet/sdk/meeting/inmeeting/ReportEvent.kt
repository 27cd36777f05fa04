/*
 * Immutable value holding one integer report type.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

data class ReportEvent(val type: Int)
