/*
 * Routes the delete/rename menu to deleteFile or renameFile and ignores other ids. The !! throws
 * if the listener was built with a null file.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.views.dialog.CustomListDialog

class SingleFileMenuListener(
    private val file: QyDiskFile?,
    private val activity: Activity
)  : CustomListDialog.ListItemClickListener {

    override fun onListItemClick(item: DialogListItem) {
        when (item.id) {
            EnterpriseDiskFileOptHelper.ID_DELETE -> EnterpriseDiskFileOptHelper.deleteFile(file!!, activity)
            EnterpriseDiskFileOptHelper.ID_RENAME -> EnterpriseDiskFileOptHelper.renameFile(file!!, activity)
        }
    }
}
