package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.moments.controller.MomentsListFragment

class MomentsListViewModel: EasyViewModel<MomentsDatasRequest, ArrayList<MomentsListFragment.MomentsItem>>() {
    override fun initEaysRepository(): DataRepository<MomentsDatasRequest, ArrayList<MomentsListFragment.MomentsItem>> {
        // The customer moments list is loaded through MomentsListRepo.
        return MomentsListRepo.get()
    }
}
