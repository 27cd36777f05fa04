/*
 * Listener told which folder was created or which was deleted.
 */
package unnamed

import com.tencent.qqmail.model.qmdomain.QMFolder

interface FolderActionListener {
    fun onFolderCreated(created: QMFolder)

    fun onFolderDeleted(deleted: QMFolder)
}
