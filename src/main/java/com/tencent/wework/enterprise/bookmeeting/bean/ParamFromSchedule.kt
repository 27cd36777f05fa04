/*
 * Holds the parameters for opening room booking from a schedule and carries them across a Parcel.
 * writeToParcel and the private extension readToScheduleParam must handle the fields in the same
 * order. The nullable bookedRoom is preceded by a 0/1 flag. The repeat rule is written and read
 * through ScheduleRepeatParceler.
 */
package com.tencent.wework.enterprise.bookmeeting.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.tencent.wework.enterprise.bookmeeting.utils.SelectInfo
import com.tencent.wework.foundation.model.pb.CalendarCgi
import unnamed.ScheduleRepeatParceler

/**
 * isFilterWhiteRoomInfo compares filterScheduleId, trimmed, with each booking's schedule id; a
 * blank value disables that filter.
 */
class ParamFromSchedule(
         //判断是否要删除已预约的会议室的色块
         var cancelBookedRoomNeedCji: Boolean = false,
         var bookedRoom: SelectInfo? = null,
         var bookId: Long = 0,
         var filterScheduleId: String ="",
         var date: Int = 0,
         var startTime: Int = 0,
         var endTime: Int = 0,
        /**
         * 原日程重复规则。
         */
         var repeatForSchedule: CalendarCgi.ScheduleRepeat? = null,
        /**
         * 会议室预定是否重复。
         */
         var isRoomRepeat: Boolean = false
) :Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParamFromSchedule> = object : Parcelable.Creator<ParamFromSchedule> {
            override fun createFromParcel(parcel: Parcel): ParamFromSchedule {
                // Reading is delegated to readToScheduleParam, which must stay in step with
                // writeToParcel below.
                return parcel.readToScheduleParam()
            }

            override fun newArray(size: Int): Array<ParamFromSchedule?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int){
        parcel.writeInt(if (cancelBookedRoomNeedCji) 1 else 0)
        // A 1 flag precedes the room; a null room writes only 0.
        bookedRoom.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeLong(bookId)
        parcel.writeString(filterScheduleId)
        parcel.writeInt(date)
        parcel.writeInt(startTime)
        parcel.writeInt(endTime)
        // The parceler's write is paired with ScheduleRepeatParceler.create on the read side,
        // which also decides how a null rule is encoded.
        with(ScheduleRepeatParceler) { repeatForSchedule.write(parcel, flags) }
        // Read back as true for any nonzero value.
        parcel.writeInt(if (isRoomRepeat) 1 else 0)
    }

}

/** 扩展函数 Parcel **/
private fun Parcel.readToScheduleParam() = ParamFromSchedule(
        cancelBookedRoomNeedCji = readInt() != 0,
        bookedRoom ={
            if (readInt() != 0) parcelableCreator<SelectInfo>().createFromParcel(this)
            else null
        }.invoke(),
        bookId =  readLong(),
        filterScheduleId =  readString() ?: "",
        date =  readInt(),
        startTime =  readInt(),
        endTime =  readInt(),
        repeatForSchedule =  ScheduleRepeatParceler.create(this),
        isRoomRepeat =  readInt() != 0
)
