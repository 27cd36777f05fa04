/*
 * A customer sort list adapter that always lists the full customer set and takes no action when
 * ids or groups change.
 */
package unnamed;

import android.content.Context;
import android.util.LongSparseArray;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class CustomerSelectionAdapter extends CustomerSortListAdapter {

    public CustomerSelectionAdapter(Context context) {
        super(context);
    }

    /**
     * Returns a copy of customerItems made by WwUtil.copyList, so every customer stays in the list
     * whatever the filtered list holds.
     */
    @Override
    public List<CustomerManageDefine_Customer> filterCustomers(
            List<CustomerManageDefine_Customer> customerItems, List<CustomerManageDefine_Customer> filteredCustomerItems) {
        return WwUtil.copyList(customerItems);
    }

    /**
     * Id changes and, below, group changes have no effect on this adapter.
     */
    @Override
    public void onIdsChanged(Collection<Long> ids) {

    }

    @Override
    public void onGroupIdsChanged(LongSparseArray<HashSet<Long>> groups) {

    }

}
