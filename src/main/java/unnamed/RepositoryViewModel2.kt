/*
 * List view model for live collection list requests whose data repository is the
 * LivingSalesInfoRequester returned by get().
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class RepositoryViewModel2 : EasyViewModel<LiveCollectionListReq, LiveSalesInfoHolder>() {
    override fun initEaysRepository(): DataRepository<LiveCollectionListReq, LiveSalesInfoHolder> {
        return LivingSalesInfoRequester.get()
    }
}
