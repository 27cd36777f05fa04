package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class LongListViewModel : EasyViewModel<Long, List<MemberTransferDetail>>() {
    /**
     * Requests keyed by a Long are served by TransferDetailRepository.get().
     */
    override fun initEaysRepository(): DataRepository<Long, List<MemberTransferDetail>> {
        return TransferDetailRepository.get()
    }
}
