/*
 * Provides an EasyViewModel for meeting member lists whose data comes from a
 * MeetingMemberListRepo.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class EasyListViewModel4 : EasyViewModel<MeetingMemberListReq, MeetingMemberList>() {
    override fun initEaysRepository(): DataRepository<MeetingMemberListReq, MeetingMemberList> {
        return MeetingMemberListRepo()
    }
}
