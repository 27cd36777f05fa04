/*
 * Handles printFile's ChangeStorageIdForDownload reply: every reply is logged, and a non-zero code
 * or blank first string toasts print_failed.
 */
package unnamed

import com.tencent.weworklocal.foundation.callback.ICommonThreeStringCallback

object PrintStorageCallback : ICommonThreeStringCallback {
    override fun onResult(errorCode: Int, errorMsg: String?, data1: String?, data2: String?) {
        Logger3.warn(
            EnterpriseDiskFileOptHelper.TAG, "onPrint()->ChangeStorageIdForDownload()->onResult:",
            errorCode, errorMsg, data1, data2
        )
        if (errorCode != 0 || StringUtils3.isBlankString(data1))
            ToastUtil2.showRes(RString.print_failed, 1)
    }
}
