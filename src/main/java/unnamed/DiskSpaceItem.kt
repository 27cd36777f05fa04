/*
 * List item for one disk storage space, rendered by DiskSpaceViewHolder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.qydisk.proto.QyDiskProto

/**
 * 企业网盘存储空间
 */
class DiskSpaceItem(name: String) : ConversationItemBase2(name) {
    /**
     * Must be set before any read, or Kotlin throws.
     */
    lateinit var spaceItem: QyDiskProto.SpaceItem

    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return DiskSpaceViewHolder(viewGroup)
    }
}
