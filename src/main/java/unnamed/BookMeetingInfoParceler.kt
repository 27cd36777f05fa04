package unnamed

import android.os.Parcel
import com.tencent.wework.foundation.model.pb.RoomBooking
import kotlinx.parcelize.Parceler

/**
 * Lets a nullable BookMeetingInfo proto be parcelled through ParcelHelper.writeParcel and
 * ParcelHelper.readParcel.
 */
object BookMeetingInfoParceler : Parceler<RoomBooking.BookMeetingInfo?> {
    override fun create(parcel: Parcel): RoomBooking.BookMeetingInfo? {
        return ParcelHelper.readParcel(parcel, RoomBooking.BookMeetingInfo::class.java)
    }

    /**
     * The receiver may be null and is passed as is. create must read back what this writes.
     */
    override fun RoomBooking.BookMeetingInfo?.write(parcel: Parcel, flags: Int) {
        ParcelHelper.writeParcel(parcel, this)
    }
}
