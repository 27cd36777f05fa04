/*
 * Passes the service's dismissed-user result to a lambda. On success it caches the response in
 * DismissUserRepo and refreshes the listed users by vid before reporting. On a non-zero error code
 * it reports a wrapped empty response.
 */
package unnamed

import unnamed.SelectResignedMemberRsp as DismissUserDataResp
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User

class DismissUserCallback(private val callback: (DismissUserDataResp) -> Unit): CustomerServiceToolService.GetDismissUserDataCallback {

    override fun onResult(errCode: Int, html: String?, rsp: CustomerCgi.GetDismissUserDataRsp) {
        if (errCode == 0) {
            DismissUserRepo.setDismissUserData(rsp)
            ConversationManager2.getConversation().updateUsers(
                rsp.list.users.map { it.vid },
                UserSceneType(22, 0L),
                object : IGetUserByIdCallback {
                    override fun onResult(i: Int, userArr: Array<User?>?) {
                        // Called whatever the refresh result code is, so the lambda fires once the
                        // users have been refreshed.
                        callback.invoke(DismissUserDataResp(rsp))
                    }
                }
            )
        } else {
            callback.invoke(DismissUserDataResp(CustomerCgi.GetDismissUserDataRsp()))
        }

    }
}
