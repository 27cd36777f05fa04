/*
 * List view model for WeDocViewer pages. Its data comes from the OnlineReaderRepo instance, cast
 * to a repository keyed by ReqParam, and the cast throws if that instance is not a DataRepository.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class PageListViewModel : EasyViewModel<OnlineReaderRepo.ReqParam, List<WeDocViewer>>() {
    override fun initEaysRepository(): DataRepository<OnlineReaderRepo.ReqParam, List<WeDocViewer>> {
        return OnlineReaderRepo.get() as DataRepository<OnlineReaderRepo.ReqParam, List<WeDocViewer>>
    }
}
