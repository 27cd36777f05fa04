/*
 * Shared file-call handler: a non-zero code shows errorMsg in a dialog; on success, only the
 * search screen reloads.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.qydisk.EnterpriseDiskSearchActivity
import com.tencent.wework.qydisk.api.IQyDiskFile

class SearchResultFallbackCallback(private val activity: Activity) : IQyDiskFile.FileCallback {
    override fun onResult(errorCode: Int, errorMsg: String, file: IQyDiskFile?) {
        if (errorCode != 0) {
            EnterpriseDiskFileOptHelper.showErrorDialog(activity, errorMsg)
        } else if (activity is EnterpriseDiskSearchActivity) {
            activity.reloadSearch()
        }
    }
}
