/*
 * Ties the easy-list view model to the group-send material request and response types, using the
 * repository from MassMessageMaterialRepo.get().
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.foundation.model.pb.WwCustomer

class MaterialViewModel : EasyViewModel<WwCustomer.QueryGroupSendMaterialReq, WwCustomer.QueryGroupSendMaterialRsp>() {
    override fun initEaysRepository(): DataRepository<WwCustomer.QueryGroupSendMaterialReq, WwCustomer.QueryGroupSendMaterialRsp> {
        return MassMessageMaterialRepo.get()
    }
}
