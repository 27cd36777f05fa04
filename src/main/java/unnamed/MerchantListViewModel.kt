/*
 * Wires an EasyViewModel over MerchantListState to the repository instance returned by
 * ResignationDistributionDetailRepository.get().
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class MerchantListViewModel: EasyViewModel<MerchantListState, ResignationDistributionDetailRsp>() {
    override fun initEaysRepository(): EasyRepository<MerchantListState, ResignationDistributionDetailRsp> {
        return ResignationDistributionDetailRepository.get()
    }

}
