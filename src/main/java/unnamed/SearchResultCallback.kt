/*
 * Turns the search reply into a page of customers: a nonzero code or null reply goes to
 * errorCallback, as do mismatched list sizes. Otherwise each customer relation is paired with the
 * on-job status at the same index into BaseCustomerData, and nextStart becomes the next page
 * index.
 */
package unnamed

import com.tencent.wework.customerservice.workresignation.cells.BaseCustomerData
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

class SearchResultCallback(private val errorCallback: (Int, Any?) -> Unit, private val callback: (CustomerSearchRepository.ResponseData) -> Unit) : CustomerServiceToolService.ISearchOnJobCustmerRelationInfoRspCallback {
    override fun onResult(
        code: Int,
        message: String,
        rsp: WwCustomer.SearchOnJobCustmerRelationInfoRsp?
    ) {
        if (code != 0 || rsp == null) {
            errorCallback(code, message)
            Logger.log("InsertionCustomerRepository", "request failed, code: $code, message: $message")
            return
        }
        // The two lists are read in parallel by index, so their sizes must match; if both are
        // null, the check passes and the page comes out empty.
        if (rsp.customerRelationList?.size != rsp.onjobStatusList?.size) {
            errorCallback(-1, "customerRelationList.size != onjobStatusList.size")
            Logger.log("InsertionCustomerRepository", "request failed, data size not equal")
            return
        }
        val customerList = arrayListOf<BaseCustomerData>()
        rsp.customerRelationList?.forEachIndexed { index, customerInfo ->
            customerList.add(
                BaseCustomerData.create(customerInfo, rsp.onjobStatusList[index])
            )
        }
        // nextStart -1 marks the last page; for example, nextStart 20 gives more = true and 20 as
        // the next start index.
        callback(
            CustomerSearchRepository.ResponseData(
                customerList, rsp.nextStart, rsp.nextStart != -1
            )
        )
    }
}
