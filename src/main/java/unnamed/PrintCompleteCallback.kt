/*
 * Result of the request started by deleteFileOnServer: a non-zero code shows errorMsg in a dialog,
 * and zero toasts delete_success and reloads the search screen.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.qydisk.EnterpriseDiskSearchActivity
import com.tencent.wework.qydisk.api.IQyDiskFile

class PrintCompleteCallback(val activity: Activity) : IQyDiskFile.FileCallback {
    override fun onResult(i: Int, errorMsg: String, errorFile: IQyDiskFile?) {
        if(i != 0) {
            EnterpriseDiskFileOptHelper.showErrorDialog(activity, errorMsg)
        } else {
            ToastUtil2.showRes(RString.delete_success, 1)
            if(activity is EnterpriseDiskSearchActivity) {
                activity.reloadSearch()
            }
        }
    }
}
