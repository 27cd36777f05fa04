package unnamed

import android.os.Parcel
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.RoomBooking
import kotlinx.parcelize.Parceler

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

/** A proto message read from the parcel as ParcelHelper writes it; null when none was written. */
fun <T : MessageNano> Parcel.readProtoMessage(type: Class<T>): T? = ParcelHelper.readMessage(this, type)

/** Writes the proto message (or null) into the parcel as ParcelHelper reads it back. */
fun Parcel.writeProtoMessage(message: MessageNano?) = ParcelHelper.writeMessage(this, message)
