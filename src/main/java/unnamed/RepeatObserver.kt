/*
 * On each repeat-rule change, builds the booking request from the new rule and the current
 * selection and sets it on the mediator. Either value may be null.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.RoomBooking

class RepeatObserver(private val data: MediatorLiveData<RoomBooking.PreBookRepeatMeetingRoomReq>, private val viewModel: BookMeetingViewModel) : Observer<CalendarCgi.ScheduleRepeat> {

    fun CalendarCgi.ScheduleRepeat?.mergeAndPost() {
        data.value = BookMeetingRoomApi.buildPreBookRepeatMeetingRoomReq(viewModel.selectInfoLiveData.value, this)
    }

    override fun onChanged(t: CalendarCgi.ScheduleRepeat?) {
        t.mergeAndPost()
    }

}
