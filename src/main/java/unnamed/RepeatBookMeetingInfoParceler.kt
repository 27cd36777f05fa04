/*
 * Lets Parcelize store a nullable repeat-booking meeting info by handing both reading and writing
 * to ParcelHelper, so one helper sets the parcel format in both directions.
 */
package unnamed

import android.os.Parcel
import com.tencent.wework.foundation.model.pb.RoomBooking
import kotlinx.parcelize.Parceler

object RepeatBookMeetingInfoParceler :
    Parceler<RoomBooking.RepeatBookMeetingInfo?> {
    override fun create(parcel: Parcel): RoomBooking.RepeatBookMeetingInfo? {
        return ParcelHelper.readParcel(parcel, RoomBooking.RepeatBookMeetingInfo::class.java)
    }

    override fun RoomBooking.RepeatBookMeetingInfo?.write(parcel: Parcel, flags: Int) {
        ParcelHelper.writeParcel(parcel, this)
    }
}
