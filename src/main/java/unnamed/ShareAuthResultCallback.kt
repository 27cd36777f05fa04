/*
 * Turns the ShareAuthOp reply into showFileMenu's canAuth flag, which is true only when the parsed
 * allowOperations contain 42. Any exception while parsing is logged and counts as false. errorCode
 * is only logged, so the menu is shown after every reply.
 */
package unnamed

import android.app.Activity
import com.google.common.primitives.Ints
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback

class ShareAuthResultCallback(
    private val file: QyDiskFile,
    private val activity: Activity
) : ICommonResultDataISBsCallback {

    override fun onResult(errorCode: Int, errorMsg: String?, data: ByteArray?) {
        val isShare = try {
            val allowOperations = QyDiskProto.ShareAuthMgrRsp.parseFrom(data).allowOperations
            Ints.asList(*allowOperations).contains(42)
        } catch (e: Exception) {
            Logger3.warn(EnterpriseDiskFileOptHelper.TAG, "checkAndShowCloudFileListOpt ShareAuthOp", e)
            false
        }

        Logger3.debug(
            EnterpriseDiskFileOptHelper.TAG,
            "checkAndShowCloudFileListOpt ShareAuthOp", errorCode
        )

        EnterpriseDiskFileOptHelper.showFileMenu(file, activity, isShare)
    }
}
