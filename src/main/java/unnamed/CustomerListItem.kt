/*
 * A customer row cell built on CustomerResignationItem that adds a right indicator icon when bound
 * and forwards row clicks to an optional CustomerInteraction set through setInteraction. For list
 * diffing it treats two cells as the same item only when both hold equal BaseCustomerData with the
 * same selectable flag.
 */
package unnamed

import android.content.Context
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.customerservice.workresignation.cells.BaseCustomerData

class CustomerListItem(data: BaseCustomerData, context: Context) : CustomerResignationItem(data, context) {
    interface CustomerInteraction {
        fun onCustomerClicked(customer: BaseCustomerData)
    }

    private var interaction: CustomerInteraction? = null
    override fun areItemsTheSame(cell: BaseCell<*>?): Boolean {
        // A null cell, a cell of another class, or data of another class falls back to the parent
        // comparison.
        if (cell?.data?.javaClass != data.javaClass || cell !is CustomerListItem) {
            return super.areItemsTheSame(cell)
        } else {
            val myData: BaseCustomerData? = data as? BaseCustomerData
            val otherData: BaseCustomerData? = cell.data as? BaseCustomerData
            // selectable is compared on top of data equality, so a row whose selection state
            // changed is not treated as the same item.
            return myData != null && myData == otherData && myData.selectable == otherData?.selectable
        }
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        super.onBindViewHolder(viewHolder)
        val viewItem = viewHolder.itemView
        // Rows whose view is not a ContactListItemView keep the parent binding but get no icon and
        // no click listener.
        if (viewItem !is ContactListItemView)
            return

        viewItem.setRightIndicatorIcon(DrawableRes7.right_indicator_icon)
        // interaction is read at click time, so setting it after binding still takes effect; while
        // it is null, clicks are ignored.
        viewHolder.itemView.setOnClickListener {
            interaction?.onCustomerClicked(data)
        }
    }

    fun setInteraction(interaction: CustomerInteraction) {
        this.interaction = interaction
    }
}
