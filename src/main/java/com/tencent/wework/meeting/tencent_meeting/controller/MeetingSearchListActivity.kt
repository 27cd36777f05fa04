/*
 * Search list screen that hides the soft keyboard before finishing and then plays the
 * search-specific exit animation.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import unnamed.AnimRes

class MeetingSearchListActivity : BaseContentActivity() {
    override fun finish() {
        WwUtil.hideSoftInput(this)
        super.finish()
        overridePendingTransition(AnimRes.finish_enter, AnimRes.search_finish_exit)
    }

}
