/*
 * Wraps a meeting profile parameter as an Intent-filling function that stores it under the extra
 * key meeting_profile_param.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.content.Intent
import com.tencent.wework.meeting.api.TencentMeetingProfileParam

class ProfileIntentInitializer(private val profileParam: TencentMeetingProfileParam) :
    (Intent) -> Unit {
    override fun invoke(t: Intent) {
        t.putExtra("meeting_profile_param", profileParam)
    }
}
