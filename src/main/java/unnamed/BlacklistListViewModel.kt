/*
 * Plugs an AntiSpamBlackListRepository into the shared list view model as its data source.
 */
package unnamed

import com.tencent.wework.contact.blacklist.shared.BaseSharedListViewModel

class BlacklistListViewModel : BaseSharedListViewModel() {

    override fun initEaysRepository(): DataRepository<CrmSearchRequest, BlackListState> {
        return AntiSpamBlackListRepository()
    }
}
