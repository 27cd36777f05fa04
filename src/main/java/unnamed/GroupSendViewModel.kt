/*
 * A list view model whose requests and result wrappers are served by the repository that
 * GroupDistributedListRepo.get() returns.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class GroupSendViewModel : EasyViewModel<GroupDistributedListReq, GetOnjobSucceedServiceRecordWrapper>() {
    override fun initEaysRepository(): DataRepository<GroupDistributedListReq, GetOnjobSucceedServiceRecordWrapper> {
        return GroupDistributedListRepo.get()
    }
}
