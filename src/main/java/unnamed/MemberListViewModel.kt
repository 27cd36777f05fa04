package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

/**
 * Connects the list view model to the shared OnJobCrmRecordRepo for CrmRecordReq requests.
 */
class MemberListViewModel : EasyViewModel<CrmRecordReq, CustomerWorkDistributedListResp>() {
    override fun initEaysRepository() = OnJobCrmRecordRepo.get()
}
