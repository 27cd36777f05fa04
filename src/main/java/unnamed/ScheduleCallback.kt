package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi

/**
 * scheduleDetail may be null, so callers must check it before use.
 */
interface ScheduleCallback {
    /**
     * @param errCode 错误码
     * @param errMsg 错误提示信息
     */
    fun onScheduleResult(errCode: Int, errMsg: String?, scheduleDetail: CalendarCgi.ScheduleDetail?)
}
