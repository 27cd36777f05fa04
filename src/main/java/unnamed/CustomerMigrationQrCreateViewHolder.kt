/*
 * Wraps a CustomerMigrationQrCreateItemView as a RecyclerView view holder and adds no state or
 * behaviour.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.customerservice.customerMigration.old.views.CustomerMigrationQrCreateItemView

class CustomerMigrationQrCreateViewHolder(itemViewCustomerMigration: CustomerMigrationQrCreateItemView) : RecyclerView.ViewHolder(
    itemViewCustomerMigration)
{

}
