/*
 * A conversation-page item that holds used and total amounts and a type, and is displayed through
 * SpaceStateViewHolder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class StorageInfoItem(
    var used: Long,
    var total: Long,
    var type: Int
) :
    BaseConversationPage() {

    override fun createViewHolder(parentVIew: ViewGroup): RecyclerView.ViewHolder {
        return SpaceStateViewHolder(parentVIew)
    }
}
