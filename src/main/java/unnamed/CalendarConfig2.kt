/*
 * Reads the schedule_new_attendee_status system setting, logs the raw value, and treats any value
 * above zero as enabled; zero or negatives mean off.
 */
package unnamed

object CalendarConfig2 {

    @JvmField
    val TAG = "CalendarServerConfig"

    /**
     * 是否开启日程新参与人状态功能，服务端配置值大于 0 时开启
     */
    fun isScheduleNewAttendeeStatusEnabled(): Boolean {
        val value = EnterpriseMgrProvider.getManager().getSystemInfo("schedule_new_attendee_status")
        Logger3.log(TAG, "enableScheduleNewAttendeeStatus: ", value)
        return value > 0
    }
}
