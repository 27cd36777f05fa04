/*
 * Conversation-style list item that holds a disk FileItem and builds its row with a new
 * EnterpriseDiskSearchFileViewHolder for each parent view.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.qydisk.proto.QyDiskProto

class DiskFileItem(name: String): ConversationItemBase2(name) {
    /**
     * Must be assigned before it is first read, or lateinit throws.
     */
    lateinit var fileItem: QyDiskProto.FileItem
    override fun createViewHolder(parentView: ViewGroup): RecyclerView.ViewHolder {
        return EnterpriseDiskSearchFileViewHolder(parentView)
    }
}
