/*
 * Ties the distribution record detail list view model to the repository returned by
 * CustomerRoomRecordRepo.get().
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class EasyListViewModel3 : EasyViewModel<DistributionRecordDetailReq,
	DistributionRecordDetailRsp>() {
	override fun initEaysRepository(): DataRepository<DistributionRecordDetailReq,
			DistributionRecordDetailRsp> {
		return CustomerRoomRecordRepo.get()
	}

}
