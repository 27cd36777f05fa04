/*
 * Router table mapping four period-meeting page URIs to the activities behind them, exposed
 * through the RouterMapping SCHEME_MAP override. Each entry pairs a full URI string with a
 * RouterActivityTarget wrapping one activity class. The map is built once, when the object is
 * first initialised.
 */
package unnamed

import com.tencent.wemeet.module.periodmeeting.activity.MeetingFinishRepeatActivity
import com.tencent.wemeet.module.periodmeeting.activity.MeetingRepeatFrequencyChooseActivity
import com.tencent.wemeet.module.periodmeeting.activity.PeriodMeetingCustomRepeatActivity
import com.tencent.wemeet.module.periodmeeting.activity.PeriodMeetingListActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object PeriodMeetingRouterMapping: RouterMapping() {

    /**
     * Keys are complete URI strings, scheme and path included, so a key only matches a string with
     * the same characters.
     */
    private val schemeMap: Map<String, RouterTarget> = mapOf(
        Pair(
            "wemeet://page/period_meeting_list",
            RouterActivityTarget<PeriodMeetingListActivity>(PeriodMeetingListActivity::class.java)
        ),
        Pair(
            "wemeet://page/period_meeting_recurring_setting",
            RouterActivityTarget<MeetingRepeatFrequencyChooseActivity>(
                    MeetingRepeatFrequencyChooseActivity::class.java
                )
        ),
        Pair(
            "wemeet://page/period_meeting_until_setting",
            RouterActivityTarget<MeetingFinishRepeatActivity>(
                    MeetingFinishRepeatActivity::class.java
                )
        ),
        Pair(
            "wemeet://page/period_meeting_custom_repeat_setting",
            RouterActivityTarget<PeriodMeetingCustomRepeatActivity>(
                    PeriodMeetingCustomRepeatActivity::class.java
                )
        ),
    )

    /**
     * Returns the same prebuilt map on every access instead of building a new one.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> get() {
        return schemeMap
    }
}
