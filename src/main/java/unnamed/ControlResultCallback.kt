/*
 * Shows the error message of a mic-control request as a toast, but only when errCode is nonzero
 * and the message is neither null nor blank.
 */
package unnamed

import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi.ControlMICRsp

object ControlResultCallback : GroupLiveService.IControlMICRspCallback {
    override fun onResult(errCode: Int, seq: Int, errMsg: String?, rsp: ControlMICRsp?) {
        errMsg?.let {
            if (errCode == 0 || it.isBlank()) return@let
            ToastUtil2.show(it)
        }
    }
}
