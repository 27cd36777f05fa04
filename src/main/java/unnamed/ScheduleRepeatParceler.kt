/*
 * Lets parcelize store a nullable ScheduleRepeat field by sending both reading and writing through
 * ParcelHelper.
 */
package unnamed

import android.os.Parcel
import com.tencent.wework.foundation.model.pb.CalendarCgi
import kotlinx.parcelize.Parceler

object ScheduleRepeatParceler :
    Parceler<CalendarCgi.ScheduleRepeat?> {
    override fun create(parcel: Parcel): CalendarCgi.ScheduleRepeat? =
        ParcelHelper.readParcel(parcel, CalendarCgi.ScheduleRepeat::class.java)

    /**
     * Must write in the exact form create reads back, including the null case.
     */
    override fun CalendarCgi.ScheduleRepeat?.write(parcel: Parcel, flags: Int) {
        ParcelHelper.writeParcel(parcel, this)
    }
}
