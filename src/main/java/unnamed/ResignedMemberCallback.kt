/*
 * Handles the full resigned-member fetch: on success it caches the response for later searches,
 * refreshes those users' details, and only then delivers the result.
 */
package unnamed

import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User

class ResignedMemberCallback(val callback: (SelectResignedMemberRsp) -> Unit) :
    CustomerServiceToolService.GetDismissUserDataCallback {
    override fun onResult(
        errCode: Int,
        errMsg: String?,
        rsp: CustomerCgi.GetDismissUserDataRsp
    ) {
        if (errCode == 0) {
            // Stores the response that ResignedMemberRepo2 filters in search mode.
            ResignedMemberRepo2.cachedRsp = rsp
            // A missing list or users array refreshes nothing; the result is delivered from the
            // user-update callback whatever its error code.
            ConversationManager2.get().updateUsers(
                rsp.list?.users?.map { it.vid }?.toList() ?: arrayListOf(),
                UserSceneType(
                    22,
                    0L
                ), object : IGetUserByIdCallback {
                    override fun onResult(errCode: Int, users: Array<out User>?) {
                        callback.invoke(SelectResignedMemberRsp(rsp))
                    }
                })

        } else {
            // Failure is reported as an empty response, not through an error path.
            callback.invoke(SelectResignedMemberRsp(CustomerCgi.GetDismissUserDataRsp()))
        }

    }


}
