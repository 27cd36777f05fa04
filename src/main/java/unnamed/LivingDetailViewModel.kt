/*
 * A view model for the living-detail request and response whose repository is the object
 * GroupLiveDetailLoader.get() returns.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.foundation.model.pb.GroupliveCgi

class LivingDetailViewModel : EasyViewModel<GroupliveCgi.GetLivingDetailReq, GroupliveCgi.GetLivingDetailRsp>() {
    override fun initEaysRepository(): DataRepository<GroupliveCgi.GetLivingDetailReq, GroupliveCgi.GetLivingDetailRsp> {
        return GroupLiveDetailLoader.get()
    }
}
