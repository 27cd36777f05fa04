/*
 * A customer row that works only with a contact list item view. On binding it forwards clicks to
 * an optional Interaction listener and shows a right arrow with an empty right description.
 */
package unnamed

import android.content.Context
import android.view.View

import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.customerservice.workresignation.cells.BaseCustomerData

class CustomerListCell(data: BaseCustomerData, context: Context) : CustomerResignationItem(data, context) {
    interface Interaction {
        /**
         * Receives the bound customer data and the clicked view.
         */
        fun onCustomerItemClick(customerData: BaseCustomerData, button: View)
    }

    /**
     * Null until setInteraction is called; clicks are ignored while it is null.
     */
    private var interaction: Interaction? = null

    override fun onBindViewHolder(vh: ViewCacheHolder) {
        super.onBindViewHolder(vh)
        val itemView = vh.itemView
        // Other view types keep only the base binding.
        if (itemView !is ContactListItemView) {
            return
        }
        val space = itemView as ContactListItemView
        // The listener reads interaction at click time, so setting it after binding still takes
        // effect.
        space.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (interaction != null) {
                    interaction!!.onCustomerItemClick(data, v)
                }
            }
        })
        space.setRightIndicatorIcon(DrawableRes7.rightIndicator)
        space.setRightDesc2("", null)
    }

    fun setInteraction(interaction: Interaction) {
        this.interaction = interaction
    }
}
