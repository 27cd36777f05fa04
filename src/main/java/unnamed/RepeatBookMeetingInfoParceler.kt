package unnamed

import android.os.Parcel
import com.tencent.wework.foundation.model.pb.RoomBooking
import kotlinx.android.parcel.Parceler

/**
 * Carries a nullable RepeatBookMeetingInfo protobuf in a Parcel. create must read back exactly
 * what write wrote.
 */
object RepeatBookMeetingInfoParceler :
    Parceler<RoomBooking.RepeatBookMeetingInfo?> {
    override fun create(parcel: Parcel): RoomBooking.RepeatBookMeetingInfo? {
        return parcel.readProto(RoomBooking.RepeatBookMeetingInfo::class.java)
    }

    override fun RoomBooking.RepeatBookMeetingInfo?.write(parcel: Parcel, flags: Int) {
        parcel.writeProto(this)
    }
}
