package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.moments.controller.MomentsIndexListFragment

class MomentsIndexViewModel : EasyViewModel<MomentsIndexListFragment.MomentsDataRequest, MomentsIndexListFragment.MomentsDataResponse>() {
    override fun initEaysRepository(): EasyRepository<MomentsIndexListFragment.MomentsDataRequest, MomentsIndexListFragment.MomentsDataResponse> {
        // The repository comes from MomentsIndexListRepo's provider rather than being constructed
        // here.
        return MomentsIndexListRepo.provider.get()
    }
}
