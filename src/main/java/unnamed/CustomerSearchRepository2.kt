/*
 * Serves paged service room search results for a search text. The first request starts at index 0,
 * and each later page starts at the index the previous response returned. Both paths go through
 * fetchPage, which builds a paged request of up to 50 items and hands the reply to
 * SearchPageCallback, which then calls the given callbacks.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

class CustomerSearchRepository2 : DataRepository<RequestParams, ResponseData>() {
    override fun loadMoreData(
        param: RequestParams?,
        lastItem: Any?,
        callback: (ResponseData) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // lastItem must be the Int start index taken from a previous ResponseData.nextPageIndex; a
        // null or non-Int value reports code -1 instead.
        if (param != null && lastItem is Int) {
            fetchPage(param, lastItem, callback, errorCallback)
        } else {
            errorCallback.invoke(-1, "request params null")
        }
    }

    override fun requestData(
        param: RequestParams,
        callback: (ResponseData) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        fetchPage(param, 0, callback, errorCallback)
    }


    fun fetchPage(
        param: RequestParams,
        startIndex: Int,
        callback: (ResponseData) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // An empty search text answers at once with no items, next index -1 and no more pages, and
        // the service is never contacted.
        if (param.searchText.isEmpty()) {
            callback(ResponseData(emptyList(), -1, false))
            return
        }
        val request = WwCrmRoom.GetServiceRoomByPageReq().apply {
            type = 2
            groupId = BrowserUtil.getGroupId()
            keywords = param.searchText.toByteArray()
            this.startIndex = startIndex
            range = WwCustomer.KFMemInfo()
            batchlimit = 50
        }
        val callback = SearchPageCallback(errorCallback, callback)
        CustomerServiceToolService.getService()
            .GetServiceRoom(request, callback)
    }
}
