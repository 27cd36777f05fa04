/*
 * Lets Parcelize store a CalendarDetail by handing both directions to ParcelHelper; reading needs
 * the class so the message type can be rebuilt.
 */
package unnamed

import android.os.Parcel
import com.tencent.wework.foundation.model.pb.CalendarCgi.CalendarDetail
import kotlinx.parcelize.Parceler

internal object CalendarDetailParceler : Parceler<CalendarDetail> {
    override fun create(parcel: Parcel): CalendarDetail {
        return ParcelHelper.readMessage(parcel, CalendarDetail::class.java)
    }

    override fun CalendarDetail.write(parcel: Parcel, flags: Int) {
        ParcelHelper.writeMessage(parcel, this)
    }
}
