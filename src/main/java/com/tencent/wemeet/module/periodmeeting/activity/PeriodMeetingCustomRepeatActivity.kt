/*
 * Activity that shows the layout id it returns to BaseActivity. JvmOverloads gives a no-argument
 * constructor, which selects PERIOD_MEETING_CUSTOM_REPEAT.
 */
package com.tencent.wemeet.module.periodmeeting.activity

import com.tencent.wemeet.sdk.base.BaseActivity
import unnamed.LayoutIds17

class PeriodMeetingCustomRepeatActivity @JvmOverloads constructor(private val layoutId: Int = LayoutIds17.PERIOD_MEETING_CUSTOM_REPEAT) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

}
