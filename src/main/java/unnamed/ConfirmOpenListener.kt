/*
 * Opens the wrapped file's item through openFileItem when the dialog's positive button (which ==
 * -1) is clicked; any other button does nothing.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface

class ConfirmOpenListener(private val file: QyDiskFile, private val activity: Activity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == -1) {
            EnterpriseDiskFileOptHelper.openFileItem(file.fileItem, activity)
        }
    }
}
