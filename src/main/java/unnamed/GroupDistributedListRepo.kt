/*
 * Fetches the on-job CRM room records through CustomerServiceToolService for both the first page
 * and later pages. Each response with errCode 0 is wrapped in GetOnjobSucceedServiceRecordWrapper
 * and passed to the success callback. Any other code goes to errorCallback with the service's
 * errMsg. The two paths differ only in whether the request holder may be null and in their log
 * text.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

object GroupDistributedListRepo: DataRepository<GroupDistributedListReq, GetOnjobSucceedServiceRecordWrapper>() {

    val TAG = "GroupDistributedListRepo_Log"

    /**
     * loadFlag is not used: paging state has to be carried inside reqParams.request. A null
     * reqParams sends a null request to the service.
     */
    override fun loadMoreData(
        reqParams: GroupDistributedListReq?,
        loadFlag: Any?,
        callback: (GetOnjobSucceedServiceRecordWrapper) -> Unit,
        errorCallback: (code: Int, errorMsg: Any?) -> Unit
    ) {
        CustomerServiceToolService.getService().GetOnJobCrmRoomRecord(
            reqParams?.request,
            object : CustomerServiceToolService.GetOnJobCrmRoomRecordCallback {
                override fun onResult(
                        errCode: Int,
                        errMsg: String?,
                        rsp: CustomerCgi.GetOnjobSucceedServiceRecordRsp
                ) {
                    // The whole response is logged before errCode is checked, so failed calls are
                    // logged too.
                    Logger3.info(TAG, "rsp: ", rsp)
                    // Only errCode 0 counts as success; every other value, negative ones included,
                    // takes the error path.
                    if (errCode == 0) {
                        callback(GetOnjobSucceedServiceRecordWrapper(rsp))
                    } else {
                        Logger3.warn(
                            TAG,
                            "requestData error: ",
                            "errorCode: ",
                            errCode,
                            "errorMsg: ",
                            errMsg
                        )
                        errorCallback(errCode, errMsg)
                    }

                }
            }
        )

    }

    /**
     * Same service call as loadMoreData, but param is non-null, so a request holder is always
     * given.
     */
    override fun requestData(
        param: GroupDistributedListReq,
        callback: (GetOnjobSucceedServiceRecordWrapper) -> Unit,
        errorCallback: (code: Int, errorMsg: Any?) -> Unit
    ) {

        CustomerServiceToolService.getService().GetOnJobCrmRoomRecord(
            param.request,
            object : CustomerServiceToolService.GetOnJobCrmRoomRecordCallback {
                override fun onResult(
                    errCode: Int,
                    errMsg: String?,
                    rsp: CustomerCgi.GetOnjobSucceedServiceRecordRsp
                ) {
                    Logger3.info(TAG, "requestData", rsp)
                    // As in loadMoreData, a nonzero errCode is logged with errMsg before the
                    // errorCallback runs.
                    if (errCode == 0) {
                        callback(GetOnjobSucceedServiceRecordWrapper(rsp))
                    } else {
                        Logger3.warn(
                            TAG,
                            "requestData error: ",
                            "errorCode: ",
                            errCode,
                            "errorMsg: ",
                            errMsg
                        )
                        errorCallback(errCode, errMsg)
                    }

                }
            })
    }
}
