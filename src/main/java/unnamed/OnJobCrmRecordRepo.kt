/*
 * Fetches the on-job CRM record list through CustomerServiceToolService for DataRepository
 * callers. requestData sends param.request, and OnJobCrmRecordCallback logs the result code and
 * message, then passes the response wrapped in CustomerWorkDistributedListResp to the caller.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

object OnJobCrmRecordRepo : DataRepository<CrmRecordReq, CustomerWorkDistributedListResp>() {
    override fun requestData(
        param: CrmRecordReq,
        callback: (CustomerWorkDistributedListResp) -> Unit,
        errorCallback: (Int, Any?) -> Unit,
    ) {
        CustomerServiceToolService.getService()
            .GetOnJobCrmRecord(param.request, OnJobCrmRecordCallback(callback))
    }

    override fun loadMoreData(
        param: CrmRecordReq?,
        extra: Any?,
        callback: (CustomerWorkDistributedListResp) -> Unit,
        errorCallback: (Int, Any?) -> Unit,
    ) {
    }

    class OnJobCrmRecordCallback(
        private val callback: (CustomerWorkDistributedListResp) -> Unit,
    ) : CustomerServiceToolService.IGetOnJobCrmRecordRspCallback {
        override fun onResult(error: Int, errorMessage: String?, rsp: WwCustomer.GetOnJobCrmRecordRsp?) {
            Logger2.logResult("CustomerWorkDistributedListRepo", "GetOnJobCrmRecord", error, errorMessage)
            // Runs for every error code and passes rsp through as received, null included.
            callback(CustomerWorkDistributedListResp(rsp))
        }
    }
}
