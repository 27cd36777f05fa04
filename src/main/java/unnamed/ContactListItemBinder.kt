/*
 * Extends a contact cell so clicks on the item view go to an optional listener set through
 * setItemInteraction. It also shows a right indicator icon and clears the second right
 * description.
 */
package unnamed

import android.content.Context
import android.view.View
import com.tencent.wework.common.views.ContactListItemView

class ContactListItemBinder(data: ServiceRoomSearchItem, context: Context) : ContactCellItem(data, context) {
    private var interaction: ContactItemInteraction? = null

    interface ContactItemInteraction {

        fun onItemClick(data: ServiceRoomSearchItem, view: View)

    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        super.onBindViewHolder(viewHolder)
        val itemView = viewHolder.itemView
        // Only a ContactListItemView gets the click listener and indicator; other views keep just
        // the base binding.
        if (itemView !is ContactListItemView) {
            return
        }
        itemView.setOnClickListener {
            // interaction is read when the click happens, so a listener set after binding still
            // gets clicks.
            interaction?.onItemClick(data, it)
        }

        itemView.setRightIndicatorIcon(R.drawable.contact_item_right_indicator)
        itemView.setRightDesc2("", null)
    }

    fun setItemInteraction(interaction: ContactItemInteraction) {
        this.interaction = interaction
    }

}
