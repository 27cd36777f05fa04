/*
 * Fetches pages of on-the-job customer search results by keyword: requestData starts at index 0,
 * loadMoreData continues from the index passed as loadParam, and both go through searchCustomers,
 * which sends the request to CustomerServiceToolService and lets SearchResultCallback build the
 * ResponseData. The repository keeps no paging state, so the start index arrives with every call.
 */
package unnamed

import com.tencent.wework.customerservice.workresignation.cells.BaseCustomerData
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

class CustomerSearchRepository: DataRepository<CustomerSearchRepository.RequestParams, CustomerSearchRepository.ResponseData>() {
    override fun loadMoreData(
        params: RequestParams?,
        loadParam: Any?,
        callback: (ResponseData) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // loadParam must be an Int start index; null params or a non-Int loadParam fail with code
        // -1 and send no request.
        if (params == null || loadParam == null || loadParam !is Int) {
            errorCallback(-1, "request params null")
            return
        }
        searchCustomers(params, loadParam, callback, errorCallback)
    }

    override fun requestData(
        param: RequestParams,
        callback: (ResponseData) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        searchCustomers(param, 0, callback, errorCallback)
    }

    private fun searchCustomers(
        params: RequestParams,
        startIndex: Int,
        callback: (ResponseData) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // Empty search text returns an empty page with nextPageIndex -1 and more false without
        // contacting the service, matching how SearchResultCallback marks the last page.
        if (params.searchText.isEmpty()) {
            callback(ResponseData(emptyList(), -1, false))
            return
        }
        CustomerServiceToolService.getService().SearchOnJobCustmerRelationInfo(
            WwCustomer.SearchOnJobCustmerRelationInfoReq().apply {
                this.keywords = params.searchText
                this.groupId = BrowserUtil.getGroupId()
                this.startIndex = startIndex
            }, SearchResultCallback(errorCallback, callback)
        )
    }

    data class RequestParams(
        val searchText: String
    )

    /**
     * nextPageIndex is -1 exactly when more is false.
     */
    data class ResponseData(
        val customerList: List<BaseCustomerData>,
        val nextPageIndex: Int,
        val more: Boolean
    )
}
