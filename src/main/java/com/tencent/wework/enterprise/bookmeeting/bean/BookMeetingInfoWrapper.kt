/*
 * Wraps either a one-off booking or a repeating booking behind one parcelable object, so callers
 * can read the schedule id, room name and times without knowing which proto is present. The type
 * field decides which of the two nullable infos every getter reads, and the other info is ignored.
 * When the chosen info is missing, the getters return empty or zero defaults instead of null. The
 * factory methods set the type and its info together, which keeps the two consistent.
 */
package com.tencent.wework.enterprise.bookmeeting.bean

import android.os.Parcelable
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.enterprise.bookmeeting.utils.BookMeetingUtils
import com.tencent.wework.foundation.model.pb.RoomBooking
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import unnamed.BookMeetingInfoParceler
import unnamed.RepeatBookMeetingInfoParceler

@Parcelize
@TypeParceler<RoomBooking.BookMeetingInfo?, BookMeetingInfoParceler>
@TypeParceler<RoomBooking.RepeatBookMeetingInfo?, RepeatBookMeetingInfoParceler>
class BookMeetingInfoWrapper(
        var type: Int = TYPE_NORMAL,
        var normalInfo: RoomBooking.BookMeetingInfo? = null,
        var repeatInfo: RoomBooking.RepeatBookMeetingInfo? = null
) : Parcelable {

    fun getScheduleId(): String {
        return if (type == TYPE_REPEAT) {
            // For repeat bookings the schedule id goes through toUtf8String, while the normal id
            // is returned as it is.
            repeatInfo?.scheduleid.toUtf8String() ?: ""
        } else {
            normalInfo?.scheduleid ?: ""
        }
    }

    // Returns an empty array rather than null when the chosen info is missing, so callers can
    // decode the name without a null check.
    fun getRoomName(): ByteArray {
        return if (type == TYPE_REPEAT) {
            repeatInfo?.roomname ?: ByteArray(0)
        } else {
            normalInfo?.roomname ?: ByteArray(0)
        }
    }

    // A start of 0 can mean either no info or a real zero value, so callers cannot tell the two
    // apart from this getter.
    fun getStartTime(): Int {
        return if (type == TYPE_REPEAT) {
            repeatInfo?.startTime ?: 0
        } else {
            normalInfo?.startTime ?: 0
        }
    }

    fun getEndTime(): Int {
        return if (type == TYPE_REPEAT) {
            repeatInfo?.endTime ?: 0
        } else {
            normalInfo?.endTime ?: 0
        }
    }

    /**
     * 获取格式化时间字符串
     */
    fun getTimeText(): String {
        // Each branch checks both the type and whether its info is present, so a typed wrapper
        // with null info gives an empty string.
        return when {
            isNormal() -> BookMeetingUtils.formatDateTimeRange(getStartTime(), getEndTime())
            isRepeat() -> {
                //todo 获取重复会议时间s文本
                ""
            }
            else -> ""
        }
    }

    fun isNormal(): Boolean {
        // A wrapper with TYPE_NORMAL but null normalInfo is neither normal nor repeat.
        return type == TYPE_NORMAL && normalInfo != null
    }

    fun isRepeat(): Boolean {
        return type == TYPE_REPEAT && repeatInfo != null
    }

    companion object {

        const val TYPE_NORMAL = 0
        const val TYPE_REPEAT = 1

        fun ofNormal(info: RoomBooking.BookMeetingInfo): BookMeetingInfoWrapper {
            return BookMeetingInfoWrapper().also {
                it.type = TYPE_NORMAL
                it.normalInfo = info
            }
        }

        fun ofRepeat(info: RoomBooking.RepeatBookMeetingInfo): BookMeetingInfoWrapper {
            return BookMeetingInfoWrapper().also {
                it.type = TYPE_REPEAT
                it.repeatInfo = info
            }
        }
    }
}
