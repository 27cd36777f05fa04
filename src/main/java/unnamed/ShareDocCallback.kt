/*
 * Receives the share-in-room result and only logs its code, message and response under the dialog
 * helper's tag.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.weworklocal.foundation.logic.TcntDocService2

object ShareDocCallback : TcntDocService2.ShareQQDocInRoomCallback {
    override fun onResult(p0: Int, p1: String?, p2: Tcntdoc.ShareQQDocInRoomRsp?) {
        Logger3.log("DocPermissionForwardDialogHelper", p0, p1, p2)
    }
}
