/*
 * Adapts the customer service search callback to a Kotlin function: each result is logged with its
 * error code and message, then passed on wrapped in JobCustomerRelationResult whatever the error
 * code, even when rsp is null.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

class ResignationSearchCallback(val callback: (JobCustomerRelationResult) -> Unit) :
    CustomerServiceToolService.ISearchOnJobCustmerRelationInfoRspCallback {
    override fun onResult(errorCode: Int, errorMsg: String, rsp: WwCustomer.SearchOnJobCustmerRelationInfoRsp?) {
        Logger2.logResult("CustomerResignationSelectListRepo", "FullSearchOnJobCustmerRelationInfo", errorCode, errorMsg)
        callback(JobCustomerRelationResult(rsp))
    }
}
