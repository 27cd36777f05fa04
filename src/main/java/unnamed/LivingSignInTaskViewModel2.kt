/*
 * A list view model for GetLivingSignInTaskListReq and Rsp. Its data comes from the repository
 * that GroupLiveSignInTaskLoader.get() returns through the initEaysRepository hook.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.foundation.model.pb.GroupliveCgi.GetLivingSignInTaskListReq
import com.tencent.wework.foundation.model.pb.GroupliveCgi.GetLivingSignInTaskListRsp

class LivingSignInTaskViewModel2 : EasyViewModel<GetLivingSignInTaskListReq, GetLivingSignInTaskListRsp>() {

    override fun initEaysRepository(): DataRepository<GetLivingSignInTaskListReq, GetLivingSignInTaskListRsp> {
        return GroupLiveSignInTaskLoader.get()
    }
}
