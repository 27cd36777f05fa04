/*
 * Activity that only shows the layout id it hands to BaseActivity; JvmOverloads adds the
 * no-argument constructor Android uses to create it.
 */
package com.tencent.wemeet.module.periodmeeting.activity

import com.tencent.wemeet.sdk.base.BaseActivity
import unnamed.LayoutIds17

class MeetingFinishRepeatActivity @JvmOverloads constructor(private val layoutId: Int = LayoutIds17.MEETING_FINISH_REPEAT) :
    BaseActivity() {
    override fun getLayoutId() = layoutId
}
