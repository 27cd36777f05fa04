/*
 * Single shared repository for deduplication records. Unless ignoreCacheData is set, requestData
 * first delivers locally held items through GetDeduplicationList, then always fetches from the
 * service, so its callback can run twice; loadMoreData only fetches.
 */
package unnamed

import com.tencent.weworklocal.foundation.logic.CrmRoomService

object RepositoryProvider :
	DataRepository<DeduplicationPageQuery, CustomerGroupDeDuplicationRecordListRsp>() {

	override fun loadMoreData(
		param: DeduplicationPageQuery?,
		selectedIndex: Any?,
		callback: (CustomerGroupDeDuplicationRecordListRsp) -> Unit,
		errorCallback: (Int, Any?) -> Unit
	) {
		// A null param sends a null request.
		CrmRoomService.getService().FetchDeduplicationList(param?.request, LoadMoreFetchCallback(callback))
	}

	override fun requestData(
		param: DeduplicationPageQuery,
		callback: (CustomerGroupDeDuplicationRecordListRsp) -> Unit,
		errorCallback: (Int, Any?) -> Unit
	) {
		if (!param.ignoreCacheData) {
			CrmRoomService.getService()
				.GetDeduplicationList(param.pageType, GetDeduplicationCallback<Any>(callback))
		}
		CrmRoomService.getService().FetchDeduplicationList(param.request, RequestFetchCallback(callback))
	}
}
