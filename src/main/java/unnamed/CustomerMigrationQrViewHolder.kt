/*
 * Wraps a CustomerMigrationQrItemView as a RecyclerView view holder, adding nothing else.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.customerservice.customerMigration.old.views.CustomerMigrationQrItemView

class CustomerMigrationQrViewHolder(itemViewCustomerMigration: CustomerMigrationQrItemView)
    : RecyclerView.ViewHolder(itemViewCustomerMigration)
