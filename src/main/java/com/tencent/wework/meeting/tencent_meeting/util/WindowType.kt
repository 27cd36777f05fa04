/*
 * Names the two window kinds: meeting and VoIP.
 */
package com.tencent.wework.meeting.tencent_meeting.util

enum class WindowType {
    MEETING,
    VOIP
}
