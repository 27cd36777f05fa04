/*
 * Listener told when a folder changes, receiving an int id and the folder.
 */
package unnamed

import com.tencent.qqmail.model.qmdomain.QMFolder

interface FolderChangeListener {
    fun onFolderChanged(id: Int, folder: QMFolder)
}
