/*
 * Declares the one callback that receives a schedule detail lookup result.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi

interface ScheduleDetailCallback {

    /**
     * 获取日程具体信息回调
     */
    fun onScheduleDetail(success: Boolean, errorCode: Int, scheduleDetail: CalendarCgi.ScheduleDetail?, inviteSchedule: String)
}
