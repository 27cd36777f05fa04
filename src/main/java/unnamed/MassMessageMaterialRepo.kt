/*
 * Serves group-send material queries for the list data layer. The first load and load-more both
 * forward the request to the customer service tool service. Its callback logs the result code and
 * message and passes a response object to the caller's callback.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

object MassMessageMaterialRepo : DataRepository<WwCustomer.QueryGroupSendMaterialReq, WwCustomer.QueryGroupSendMaterialRsp>() {

    /**
     * Log tag for every result that MaterialResultCallback logs.
     */
    val TAG = "MassMessageAssistantSetRepo"

    fun queryMaterial(
        req: WwCustomer.QueryGroupSendMaterialReq?,
        function: Function1<@ParameterName(name = "rsp") WwCustomer.QueryGroupSendMaterialRsp, Unit>,
        errorCallback: (errCode: Int, errMsg: Any?) -> Unit,
    ) {
        val service = CustomerServiceToolService.getService()
        // The request may be null and is passed on as is; errorCallback is not handed to the
        // service and is never called here.
        service.QueryGroupSendMaterial(
            req,
            MaterialResultCallback(function)
        )
    }

    override fun loadMoreData(
        req: WwCustomer.QueryGroupSendMaterialReq?,
        lastCell: Any?,
        callback: Function1<@ParameterName(name = "rsp") WwCustomer.QueryGroupSendMaterialRsp, Unit>,
        errorCallback: (errCode: Int, errMsg: Any?) -> Unit,
    ) {
        // lastCell is ignored, so any paging position has to be carried in req already.
        queryMaterial(req, callback, errorCallback)
    }

    override fun requestData(
        param: WwCustomer.QueryGroupSendMaterialReq,
        callback: Function1<@ParameterName(name = "rsp") WwCustomer.QueryGroupSendMaterialRsp, Unit>,
        errorCallback: (errCode: Int, errMsg: Any?) -> Unit,
    ) {
        queryMaterial(param, callback, errorCallback)
    }

    class MaterialResultCallback(private val function: Function1<@ParameterName(name = "rsp") WwCustomer.QueryGroupSendMaterialRsp, Unit>) : CustomerServiceToolService.QueryGroupSendMaterialRspCallback {
        override fun onResult(errorCode: Int, errorMsg: String?, resp: WwCustomer.QueryGroupSendMaterialRsp?) {
            Logger3.logResult(TAG, "requestData", errorCode, errorMsg)
            // Both branches pass resp, or a new empty response when resp is null, so errorCode
            // only changes what is logged.
            if (errorCode == 0) {
                function.invoke(resp ?: WwCustomer.QueryGroupSendMaterialRsp())
            } else {
                function.invoke(resp ?: WwCustomer.QueryGroupSendMaterialRsp())
            }
        }
    }
}
