/*
 * Asks the disk service for a document's auth info for the current account and corporation. The
 * docId is encoded as bytes, and a null docId becomes an empty array. The reply goes to
 * AuthInfoCallback, which fills in the same DocForwardParams and then notifies the caller.
 */
package unnamed

import com.tencent.wework.common.model.DocForwardParams
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.wedoc.api.IOnDocForwardParamsReady
import com.tencent.weworklocal.foundation.logic.QyDiskService

object DocForwardApplyPermissionUtil {

    fun fetchAuthInfo(docForwardParams: DocForwardParams, callback: IOnDocForwardParamsReady) {
        val req = QyDiskProto.GetAuthInfoReq()
        req.vid = AccountProvider.getAccount().currentVid
        req.corpId = AccountProvider.getAccount().corpId
        req.docId = (docForwardParams.docId ?: "").toByteArray()

        QyDiskService.getService().GetAuthInfo(req, AuthInfoCallback(docForwardParams, callback))

    }
}
