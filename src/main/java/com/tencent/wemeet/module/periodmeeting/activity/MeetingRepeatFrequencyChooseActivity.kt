/*
 * Activity with no logic of its own: its screen is the layout id returned from getLayoutId,
 * defaulting to MEETING_REPEAT_FREQUENCY_CHOOSE.
 */
package com.tencent.wemeet.module.periodmeeting.activity

import com.tencent.wemeet.sdk.base.BaseActivity
import unnamed.LayoutIds17

class MeetingRepeatFrequencyChooseActivity @JvmOverloads constructor(private val layoutId: Int = LayoutIds17.MEETING_REPEAT_FREQUENCY_CHOOSE) :
    BaseActivity() {
    override fun getLayoutId() = layoutId
}
