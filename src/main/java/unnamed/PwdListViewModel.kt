/*
 * List view model that takes its data from the repository returned by
 * CustomerServiceGroupSendDetailListRepository.get().
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class PwdListViewModel:EasyViewModel<PwdListModel, CustomerPageResult>() {
    override fun initEaysRepository(): DataRepository<PwdListModel, CustomerPageResult> {
        return CustomerServiceGroupSendDetailListRepository.get()
    }
}
