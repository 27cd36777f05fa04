/*
 * View model for CustomerListState whose repository is whatever CustomerRelationSelectRepo.get()
 * returns.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class MaterialViewModel : EasyViewModel<CustomerRelationQuery, CustomerListState>() {
    override fun initEaysRepository(): EasyRepository<CustomerRelationQuery, CustomerListState> {
        return CustomerRelationSelectRepo.get()
    }
}
