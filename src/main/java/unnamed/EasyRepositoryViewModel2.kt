/*
 * View model for deduplication record pages; it takes its DeduplicationPageQuery to
 * CustomerGroupDeDuplicationRecordListRsp repository from RepositoryProvider.get().
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class EasyRepositoryViewModel2 : EasyViewModel<DeduplicationPageQuery,
        CustomerGroupDeDuplicationRecordListRsp>() {
    override fun initEaysRepository(): EasyRepository<DeduplicationPageQuery, CustomerGroupDeDuplicationRecordListRsp> {
        return RepositoryProvider.get()
    }
}
