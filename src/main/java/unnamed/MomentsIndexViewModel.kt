package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.moments.controller.MomentsIndexListFragment

class MomentsIndexViewModel : EasyViewModel<MomentsIndexListFragment.MomentsDatasReq, MomentsIndexListFragment.MomentsDatasResp>() {
    override fun initEaysRepository(): EasyRepository<MomentsIndexListFragment.MomentsDatasReq, MomentsIndexListFragment.MomentsDatasResp> {
        // The repository is the MomentsIndexListRepo object rather than one constructed
        // here.
        return MomentsIndexListRepo
    }
}
