/*
 * Routes a tapped entry of the full file menu to the helper action that matches its id, not its
 * label. ID_SAVE runs shareFileToChat, ID_EXPORT runs removeFile, ID_COPY_LINK runs
 * openDownloadedFile and ID_AUTH runs shareToWechat. Ids without a branch are ignored.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.views.dialog.CustomListDialog

class FileMenuClickListener(
    private val file: QyDiskFile,
    private val activity: Activity
) : CustomListDialog.ListItemClickListener {

    override fun onListItemClick(item: DialogListItem) {
        val id = item.id
        when (id) {
            EnterpriseDiskFileOptHelper.ID_FORWARD -> EnterpriseDiskFileOptHelper.forwardSingleFile(file, activity)
            EnterpriseDiskFileOptHelper.ID_SAVE -> EnterpriseDiskFileOptHelper.shareFileToChat(file, activity)
            EnterpriseDiskFileOptHelper.ID_OPEN_FOLDER -> EnterpriseDiskFileOptHelper.openFileLocation(file, activity)
            EnterpriseDiskFileOptHelper.ID_AUTH -> EnterpriseDiskFileOptHelper.shareToWechat(file, activity)
            EnterpriseDiskFileOptHelper.ID_SHARE -> EnterpriseDiskFileOptHelper.shareFile(file, activity)
            EnterpriseDiskFileOptHelper.ID_EXPORT -> EnterpriseDiskFileOptHelper.removeFile(file)
            EnterpriseDiskFileOptHelper.ID_PRINT -> EnterpriseDiskFileOptHelper.printFile(file, activity)
            EnterpriseDiskFileOptHelper.ID_COPY_LINK -> EnterpriseDiskFileOptHelper.openDownloadedFile(file)
            EnterpriseDiskFileOptHelper.ID_VIEW -> EnterpriseDiskFileOptHelper.viewFile(file, activity)
        }
    }
}
