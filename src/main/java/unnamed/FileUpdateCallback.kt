package unnamed

import android.app.Activity
import com.tencent.wework.qydisk.EnterpriseDiskSearchActivity
import com.tencent.wework.qydisk.api.IQyDiskFile

class FileUpdateCallback(
    private val activity: Activity,
    private val file: QyDiskFile
) : IQyDiskFile.FileCallback {

    override fun onResult(errorCode: Int, errorMsg: String, updatedFile: IQyDiskFile?) {
        // -1 returns without any dialog. Other nonzero codes show errorMsg.
        if (errorCode == -1) {
            return
        }

        if (errorCode != 0) {
            EnterpriseDiskFileOptHelper.showErrorDialog(activity, errorMsg)
        } else {
            // On success updatedFile must be a QyDiskFile (isChildOf copies its info into file).
            // The cast throws otherwise, including on null.
            file.isChildOf(updatedFile as QyDiskFile)
            if (this.activity is EnterpriseDiskSearchActivity) {
                activity.reloadSearch()
            }
        }
    }
}
