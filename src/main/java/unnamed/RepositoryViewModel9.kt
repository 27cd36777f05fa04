/*
 * An easy list view model for external collection money account requests and responses, backed by
 * the repository returned by ExternalMerchantListRepository.get().
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class RepositoryViewModel9 : EasyViewModel<ExternalCollectionMoneyAccountReq, ExternalCollectionMoneyAccountRsp>() {
    override fun initEaysRepository(): EasyRepository<ExternalCollectionMoneyAccountReq, ExternalCollectionMoneyAccountRsp> {
        return ExternalMerchantListRepository.get()
    }
}
