package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class MemberTaskRecordsViewModel : EasyViewModel<MembersMsgListParam, MemberTaskPage>() {
    override fun initEaysRepository(): DataRepository<MembersMsgListParam, MemberTaskPage> {
        // The shared repository object is handed out rather than a new one built here.
        return FetchMemberTaskRecordsRepository
    }
}
