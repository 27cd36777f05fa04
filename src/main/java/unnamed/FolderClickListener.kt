/*
 * Logs a click on a folder row, then reports that folder to the listener through onFolderDeleted;
 * with a null listener the click is only logged.
 */
package unnamed

import android.view.View
import com.tencent.qqmail.model.qmdomain.QMFolder
import com.tencent.qqmail.utilities.log.QMLog

class FolderClickListener(
    val folder: QMFolder,
    val listener: FolderActionListener?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        QMLog.log(4, "ChildViewHolder", "select folder ${folder.toString()}")
        listener?.onFolderDeleted(folder)
    }

}
