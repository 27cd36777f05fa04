package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.customerservice.customerMigration.views.CustomerMigrationWxItemView

/**
 * 功能：RecyclerView的ViewHolder
 */
class CustomerMigrationViewHolder(itemViewCustomerMigration: CustomerMigrationWxItemView) :
    RecyclerView.ViewHolder(itemViewCustomerMigration) {
}
