/*
 * Binds the easy-list view model to the repository from
 * CloudMeetingMainPageRepository.instance.get(), which takes a Boolean request and yields the
 * meeting appointment list response.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.foundation.model.pb.VoipConference

class VoipMeetingAppointViewModel : EasyViewModel<Boolean, VoipConference.GetMeetingAppointListRsp>(){
    override fun initEaysRepository(): DataRepository<Boolean, VoipConference.GetMeetingAppointListRsp> {
        return CloudMeetingMainPageRepository.instance.get()
    }
}
