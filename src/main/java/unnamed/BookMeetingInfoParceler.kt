package unnamed

import android.os.Parcel
import com.tencent.wework.foundation.model.pb.RoomBooking
import kotlinx.android.parcel.Parceler

/**
 * Lets a nullable BookMeetingInfo proto be parcelled through writeProtoMessage and
 * readProtoMessage.
 */
object BookMeetingInfoParceler : Parceler<RoomBooking.BookMeetingInfo?> {
    override fun create(parcel: Parcel): RoomBooking.BookMeetingInfo? {
        return parcel.readProtoMessage(RoomBooking.BookMeetingInfo::class.java)
    }

    /**
     * The receiver may be null and is passed as is. create must read back what this writes.
     */
    override fun RoomBooking.BookMeetingInfo?.write(parcel: Parcel, flags: Int) {
        parcel.writeProtoMessage(this)
    }
}
