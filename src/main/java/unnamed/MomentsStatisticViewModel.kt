/*
 * A view model pairing MomentsStatisticsReq with MomentsStatisticsRsp, which takes its repository
 * from MomentsStatisticRepo.get().
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.moments.repo.MomentsStatisticRepo

class MomentsStatisticViewModel:EasyViewModel<MomentsStatisticsReq, MomentsStatisticsRsp> () {

    override fun initEaysRepository(): DataRepository<MomentsStatisticsReq, MomentsStatisticsRsp> {
        return MomentsStatisticRepo.get();
    }
}
