/*
 * View model for the customer blacklist list, whose repository comes from
 * CustomerBlackListRepository.instance.get().
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class EasyListViewModel : EasyViewModel<CustomerBlackListReq, CustomerBlackListRsp>() {
    override fun initEaysRepository(): DataRepository<CustomerBlackListReq, CustomerBlackListRsp> {
        return CustomerBlackListRepository.instance.get()
    }
}
