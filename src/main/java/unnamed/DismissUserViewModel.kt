/*
 * Supplies the list view model for `DistributionRecordQuery` requests, whose data comes from the
 * shared `DismissUserRepo` instance.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import unnamed.SelectResignedMemberRsp as DismissUserDataResp

 class DismissUserViewModel : EasyViewModel<DistributionRecordQuery, DismissUserDataResp>() {
    override fun initEaysRepository(): DataRepository<DistributionRecordQuery, DismissUserDataResp> {
        return DismissUserRepo.get()
    }
 }
