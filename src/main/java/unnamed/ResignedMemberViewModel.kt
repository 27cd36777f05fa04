/*
 * View model whose list data comes from the shared VoipCallRecordLoader repository.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class ResignedMemberViewModel : EasyViewModel<MeetingApplyMemberListReq, MeetingApplyMemberListRsp>() {
    override fun initEaysRepository(): DataRepository<MeetingApplyMemberListReq, MeetingApplyMemberListRsp> {
        return VoipCallRecordLoader.get()
    }
}
