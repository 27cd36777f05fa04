package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.qydisk.proto.QyDiskProto

/**
 * Each disk space entry shown in the list keeps the proto item it came from.
 */
class DiskSpaceListItem(val spaceItem: QyDiskProto.SpaceItem) : BaseConversationPage() {

    var cached: Boolean = false
    var selected: Boolean = false
    /**
     * checked can be read anywhere but changed only inside this class.
     */
    var checked: Boolean = false
        private set
    var hidden: Boolean = false

    override fun createViewHolder(parentView: ViewGroup): RecyclerView.ViewHolder {
        return EnterpriseDiskListItemViewHolder(parentView)
    }
}
