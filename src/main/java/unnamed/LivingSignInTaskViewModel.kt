/*
 * Connects EasyViewModel, typed for living sign-in task info requests and responses, to the
 * repository returned by LivingSignInTaskRepo.get().
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.foundation.model.pb.GroupliveCgi

class LivingSignInTaskViewModel :
    EasyViewModel<GroupliveCgi.GetLivingSignInTaskInfoReq, GroupliveCgi.GetLivingSignInTaskInfoRsp>() {
    override fun initEaysRepository(): DataRepository<GroupliveCgi.GetLivingSignInTaskInfoReq, GroupliveCgi.GetLivingSignInTaskInfoRsp> {
        return LivingSignInTaskRepo.get()
    }

}
