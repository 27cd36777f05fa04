/*
 * List view model for meeting appointments. Its data comes from the repository returned by
 * MeetingAppointRepositories.get() in the initEaysRepository hook.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.foundation.model.pb.VoipConference

/**
 * 会议预约列表 viewModel
 */
class VoipMeetingAppointViewModel(
) : EasyViewModel<VoipConference.MeetingAppoint, VoipConference.MeetingAppoint>() {

    override fun initEaysRepository(): EasyRepository<VoipConference.MeetingAppoint, VoipConference.MeetingAppoint> {
        return MeetingAppointRepositories.get()
    }

}
