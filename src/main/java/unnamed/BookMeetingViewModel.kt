/*
 * Turns a meeting-room time selection and a repeat rule into a room-booking query.
 * selectTimeSection writes selectInfoLiveData and callers write repeatLiveData. The mediator
 * resultLiveData rebuilds one request from the latest of both whenever either changes.
 * meetingRoomsLiveData then switches to the LiveData that queryBookMeetingInfo returns for that
 * request.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingIntentData
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingRoomInfo
import com.tencent.wework.enterprise.bookmeeting.utils.SelectInfo
import com.tencent.wework.enterprise.bookmeeting.utils.TimeSection
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.RoomBooking

class BookMeetingViewModel : ViewModel() {
    var intentData: BookMeetingIntentData = BookMeetingIntentData()
    val selectInfoLiveData = MutableLiveData<SelectInfo>()
    val repeatLiveData = MutableLiveData<CalendarCgi.ScheduleRepeat>()
    /**
     * Each source builds its request from its own new value plus the other's current one. A new
     * selection therefore keeps the current repeat rule, and a new repeat rule keeps the current
     * selection.
     */
    private val resultLiveData = MediatorLiveData<RoomBooking.PreBookRepeatMeetingRoomReq>().apply {
        addSource(selectInfoLiveData, SelectInfoObserver(this, this@BookMeetingViewModel))
        addSource(repeatLiveData, RepeatObserver(this, this@BookMeetingViewModel))
    }

    val meetingRoomsLiveData: LiveData<Array<RoomBooking.BookMeetingInfo>> = Transformations.switchMap(resultLiveData) {
        queryBookMeetingInfo(it)
    }

    fun queryBookMeetingInfo(req: RoomBooking.PreBookRepeatMeetingRoomReq?): LiveData<Array<RoomBooking.BookMeetingInfo>> {
        return MutableLiveData<Array<RoomBooking.BookMeetingInfo>>()
    }

    fun getRoomInfo(): BookMeetingRoomInfo = intentData.currentRoomInfo

    fun selectTimeSection(index: Int, type: Array<Int>) {
        selectInfoLiveData.apply {
            // Starts over with only the tapped slot when there is no selection, the selection was
            // cleared (roomId below zero), or it already spans several slots.
            if (value == null || value!!.roomId < 0 || value!!.timeSection.from != value!!.timeSection.to) {
                value = SelectInfo(getRoomInfo().roomId, getRoomInfo().date, TimeSection(index, index), getRoomInfo().roomName)
                return@apply
            }

            // Tapping the single selected slot again clears the selection by setting roomId to -1.
            if (value!!.timeSection.from == index) {
                value = SelectInfo(-1L, getRoomInfo().date, TimeSection(0, 0), getRoomInfo().roomName)
                return@apply
            }

            // Extends from the selected slot to the tapped one in either direction, e.g. selected
            // 6 and tapping 3 gives 3..6; every index in that range must exist in type.
            val start = value!!.timeSection.from.coerceAtMost(index)
            val end = index.coerceAtLeast(value!!.timeSection.from)

            // a non-zero entry marks a slot that is not free
            var isAllFree = true
            for (i in start..end) {
                if (type[i] != 0) {
                    isAllFree = false
                }
            }
            // If any slot in the range is taken, e.g. type[4] is 1 within 3..6, the selection
            // restarts at the tapped slot alone.
            value = if (isAllFree) {
                SelectInfo(getRoomInfo().roomId, getRoomInfo().date, TimeSection(start, end), getRoomInfo().roomName)
            } else {
                SelectInfo(getRoomInfo().roomId, getRoomInfo().date, TimeSection(index, index), getRoomInfo().roomName)
            }

        }
    }

}
