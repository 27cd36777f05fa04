package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class MeetingRecordListViewModel : EasyViewModel<EasyListRequest, UnsendTaskWrapper>() {
    /**
     * The list is backed by the repository returned from UnsendTaskLoader.get().
     */
    override fun initEaysRepository(): DataRepository<EasyListRequest, UnsendTaskWrapper> {
        return UnsendTaskLoader.get()
    }
}
