/*
 * Loads the full resigned-member data with two FullGetDismissUserData calls in sequence: first
 * with req1, then with req2 from inside the first call's callback. Both responses are combined
 * into one AllResignedMemberRsp. The second request starts only after the first one answers,
 * whatever its error code.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

/**
 * 离职成员继承相关数据仓库
 *
 */
object ResignedMemberRepo : DataRepository<AllResignedMemberReq, AllResignedMemberRsp>() {

    override fun requestData(
        param: AllResignedMemberReq,
        callback: (AllResignedMemberRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        Logger.log(LOG_TAG, "FullGetDismissUserData", param.req1)
        CustomerServiceToolService.getService().FullGetDismissUserData(
            param.req1,
            FullGetDismissUserDataCallback(param, callback)
        )
    }

    override fun loadMoreData(
        param: AllResignedMemberReq?,
        extra: Any?,
        callback: (AllResignedMemberRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {

    }

    /**
     * Keeps the request so the second call can read req2, and carries the first call's results
     * into the nested callback through the closure.
     */
    class FullGetDismissUserDataCallback(
        val param: AllResignedMemberReq,
        private val callback: (AllResignedMemberRsp) -> Unit
    ) :
        CustomerServiceToolService.GetDismissUserDataCallback {
        override fun onResult(
            errCode1: Int,
            errMsg1: String?,
            rsp1: CustomerCgi.GetDismissUserDataRsp
        ) {
            Logger.log(LOG_TAG, "FullGetDismissUserData", param.req2)
            CustomerServiceToolService.getService().FullGetDismissUserData(
                param.req2,
                object : CustomerServiceToolService.GetDismissUserDataCallback {
                    override fun onResult(
                        errCode2: Int,
                        errMsg2: String?,
                        rsp2: CustomerCgi.GetDismissUserDataRsp
                    ) {
                        // Both codes must be 0. If either fails, the caller still gets a response
                        // made of two empty GetDismissUserDataRsp objects rather than an error.
                        // For example, errCode1 0 and errCode2 5 give two empty responses, and the
                        // good rsp1 is discarded.
                        if ((errCode1 == 0) &&
                            (errCode2 == 0)
                        )
                            callback(
                                AllResignedMemberRsp(
                                    rsp1,
                                    rsp2
                                )
                            )
                        else
                            callback(
                                AllResignedMemberRsp(
                                    CustomerCgi.GetDismissUserDataRsp(),
                                    CustomerCgi.GetDismissUserDataRsp()
                                )
                            )
                    }

                }
            )
        }

    }

    const val LOG_TAG = "ResignationInheritanceAllResignedMemberRepo"
}
