package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.foundation.model.pb.GroupliveCgi

class SubscribeListViewModel :
    EasyViewModel<GroupliveCgi.GetSubscribeListReq, GroupliveCgi.GetSubscribeListRsp>() {
    /**
     * The returned repo supplies the subscribe-list data; its generic types must match this view
     * model's.
     */
    override fun initEaysRepository(): DataRepository<GroupliveCgi.GetSubscribeListReq, GroupliveCgi.GetSubscribeListRsp> {
        return CloudLivingRecordListRepo.get()
    }

}
