/*
 * Makes the meeting-appointment list view model load its data through the repository returned by
 * CloudMeetingRepository.get().
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.foundation.model.pb.VoipConference

class MeetingAppointListViewModel: EasyViewModel<VoipConference.GetMeetingAppointListReq, VoipConference.GetMeetingAppointListRsp>() {
    override fun initEaysRepository(): DataRepository<VoipConference.GetMeetingAppointListReq, VoipConference.GetMeetingAppointListRsp> {
        return CloudMeetingRepository.get()
    }
}
