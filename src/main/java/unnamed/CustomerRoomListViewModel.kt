/*
 * Backs an easy-list screen of QR-code room lists by giving the base view model the repository
 * that its requests and responses go through.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.foundation.model.pb.CustomerCgi

class CustomerRoomListViewModel : EasyViewModel<CustomerCgi.GetQrcodeRoomListReq, CustomerCgi.GetQrcodeRoomListRsp>() {
    override fun initEaysRepository(): DataRepository<CustomerCgi.GetQrcodeRoomListReq, CustomerCgi.GetQrcodeRoomListRsp> {
        return QrcodeRoomListRepo.instance.get()
    }
}
