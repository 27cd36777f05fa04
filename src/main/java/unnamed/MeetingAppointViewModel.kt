/*
 * List view model over MeetingAppoint items, with its repository taken from
 * MeetingAppointRepositories.provider each time initEaysRepository is called.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.foundation.model.pb.VoipConference

class MeetingAppointViewModel : EasyViewModel<VoipConference.MeetingAppoint, VoipConference.MeetingAppoint>() {

    override fun initEaysRepository(): DataRepository<VoipConference.MeetingAppoint, VoipConference.MeetingAppoint> = MeetingAppointRepositories
        .provider
        .get()
}
