/*
 * Builds a new list of the meeting title holder's six attendee avatar views each time it is
 * invoked, in binding order b through g.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import com.tencent.wemeet.sdk.meeting.AvatarBorderView
import java.util.ArrayList

internal class MeetingTitleAttendeeAvatarViewList(private val title: HistoryMeetingInfoView.ViewHolderMeetingTitle): kotlin.jvm.functions.Function0<kotlin.collections.ArrayList<com.tencent.wemeet.sdk.meeting.AvatarBorderView>> {
    override fun invoke(): ArrayList<AvatarBorderView> {
        // Each call builds a new list, so a caller can change it without affecting other callers,
        // and positions 0 to 5 map to b through g.
        return arrayListOf(
                title.binding.b,
                title.binding.c,
                title.binding.d,
                title.binding.e,
                title.binding.f,
                title.binding.g
        )
    }
}
