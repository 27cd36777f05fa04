/*
 * Conversation page whose createViewHolder always builds a CreateSpaceViewHolder on the given
 * parent.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolderFactory : BaseConversationPage() {

    override fun createViewHolder(parentView: ViewGroup): RecyclerView.ViewHolder {
        return CreateSpaceViewHolder(parentView)
    }
}
