/*
 * Supplies member-selection list data by running a full search of on-job customer relations
 * through the customer service tool service. The answer arrives asynchronously through
 * ResignationSearchCallback, which wraps the response in a JobCustomerRelationResult.
 */
package unnamed

import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

object CustomerResignationSelectListRepo : DataRepository<MemberSelectListRequest, JobCustomerRelationResult>() {
    override fun requestData(
        param: MemberSelectListRequest,
        callback: (JobCustomerRelationResult) -> Unit,
        errorCallback: (errorCode: Int, error: Any?) -> Unit
    ) {
        val service = CustomerServiceToolService.getService();
        // errorCallback is not passed on, so every search outcome reaches callback, including
        // those with a non-zero error code.
        service.FullSearchOnJobCustmerRelationInfo(param.request, ResignationSearchCallback(callback));
    }

    override fun loadMoreData(
        request: MemberSelectListRequest?,
        data: Any?,
        callback: (JobCustomerRelationResult) -> Unit,
        errorCallback: (errorCode: Int, error: Any?) -> Unit
    ) {
        TODO("Not yet implemented")
    }
}
