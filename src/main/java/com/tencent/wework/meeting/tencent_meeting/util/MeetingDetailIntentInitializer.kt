/*
 * Adapts a meeting-detail parameter into an Intent-filling function that delegates every extra it
 * writes to writeToIntent.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.content.Intent
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param

class MeetingDetailIntentInitializer(private val param: MeetingInfoDetailActivity_Param) :
    (Intent) -> Unit {
    override fun invoke(t: Intent) {
        param.writeToIntent(t)
    }
}
