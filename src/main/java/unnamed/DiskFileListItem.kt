/*
 * List item that carries a disk file entry in fileItem, which must be set before it is read, and
 * renders through QyDiskFileViewHolder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.qydisk.proto.QyDiskProto

class DiskFileListItem(name: String) : ConversationItemBase2(name) {
    lateinit var fileItem: QyDiskProto.FileItem
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return QyDiskFileViewHolder(parent)
    }
}
