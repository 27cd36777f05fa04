/*
 * On each selection change, builds the booking request from the new selection and the current
 * repeat rule, which may be null, and sets it on the mediator.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.tencent.wework.enterprise.bookmeeting.utils.SelectInfo
import com.tencent.wework.foundation.model.pb.RoomBooking

class SelectInfoObserver(private val data: MediatorLiveData<RoomBooking.PreBookRepeatMeetingRoomReq>, private val viewModel: BookMeetingViewModel) : Observer<SelectInfo> {

    fun SelectInfo.mergeAndPost() {
        data.value = BookMeetingRoomApi.buildPreBookRepeatMeetingRoomReq(this, viewModel.repeatLiveData.value)
    }

    override fun onChanged(t: SelectInfo) {
        t.mergeAndPost()
    }

}
