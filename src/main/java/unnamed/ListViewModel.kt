/*
 * EasyViewModel over ResignAllCustomerDetailListReq requests and ResignCustomerDetailList results,
 * backed by the repository from CustomerRecordLoader.get().
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class ListViewModel : EasyViewModel<ResignAllCustomerDetailListReq, ResignCustomerDetailList>() {
    override fun initEaysRepository(): EasyRepository<ResignAllCustomerDetailListReq, ResignCustomerDetailList> {
        return CustomerRecordLoader.get()
    }
}
