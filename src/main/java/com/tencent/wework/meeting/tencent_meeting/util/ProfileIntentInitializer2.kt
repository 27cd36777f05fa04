/*
 * Turns a profile parameter into an (Intent) -> Unit callback that puts it into the Intent as
 * extra meeting_profile_param.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.content.Intent
import com.tencent.wework.meeting.api.TencentMeetingProfileParam

class ProfileIntentInitializer2(private val profileParam: TencentMeetingProfileParam) :
    (Intent) -> Unit {
    override fun invoke(t: Intent) {
        t.putExtra("meeting_profile_param", profileParam)
    }
}
