/*
 * Wraps one disk SpaceItem as a list entry that carries four mutable flags, all false at first.
 * For its row it supplies an EnterpriseDiskListItemViewHolder built on the parent view.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.qydisk.proto.QyDiskProto

class DiskSpaceListItem(val spaceItem: QyDiskProto.SpaceItem) : BaseConversationPage() {

    var cached: Boolean = false
    var selected: Boolean = false
    var checked: Boolean = false
    var hidden: Boolean = false

    override fun createViewHolder(parentView: ViewGroup): RecyclerView.ViewHolder {
        return EnterpriseDiskListItemViewHolder(parentView)
    }
}
