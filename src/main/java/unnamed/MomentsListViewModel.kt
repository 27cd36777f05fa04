package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.moments.controller.MomentsListFragment

class MomentsListViewModel: EasyViewModel<MomentsDatasRequest, ArrayList<MomentsListFragment.MomentsItem>>() {
    override fun initEaysRepository(): DataRepository<MomentsDatasRequest, ArrayList<MomentsListFragment.MomentsItem>> {
        // Each call asks the factory instance for the repository, and nothing is cached here.
        return MomentsRepositoryFactory.instance.get();
    }
}
