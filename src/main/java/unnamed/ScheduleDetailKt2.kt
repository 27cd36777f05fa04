/*
 * Adds getCreateVid2 to ScheduleDetail by delegating to the enterprise provider.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi

fun CalendarCgi.ScheduleDetail.getCreateVid2(): Long {
    return EnterpriseProvider.get().getCreateVid(this)
}
