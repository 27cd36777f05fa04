/*
 * Two TopBarView extensions that apply the calendar white style to a top bar for an activity.
 */
package unnamed

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView

/**
 * Uses WwUtil.getColor(ResourceIds10.whiteStyleColor) as the bottom divider color.
 */
fun TopBarView.calendarWhiteStyle(activity: SuperActivity) {
    this.applyCalendarWhiteStyle(activity, WwUtil.getColor(ResourceIds10.whiteStyleColor))
}

/**
 * Passes the caller's color unchanged in place of that default.
 */
fun TopBarView.calendarWhiteStyle(activity: SuperActivity, showBottomDividerColor: Int) {
    this.applyCalendarWhiteStyle(activity, showBottomDividerColor)
}
