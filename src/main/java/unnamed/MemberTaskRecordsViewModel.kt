/*
 * A list view model over member task record pages, taking its repository from the shared instance
 * of FetchMemberTaskRecordsRepository.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class MemberTaskRecordsViewModel : EasyViewModel<MembersMsgListParam, MemberTaskPage>() {
    override fun initEaysRepository(): DataRepository<MembersMsgListParam, MemberTaskPage> {
        return FetchMemberTaskRecordsRepository.instance.get()
    }
}
