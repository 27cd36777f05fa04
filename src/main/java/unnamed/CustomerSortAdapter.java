/*
 * Customer list adapter that keeps its parent's list behaviour but sorts with the shared customer
 * comparator and groups rows by a name key from CustomerSortListAdapter.
 */
package unnamed;

import android.content.Context;

import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer;
import com.tencent.wework.customerservice.model.CustomerManageDefine;

import java.util.Comparator;

public class CustomerSortAdapter extends CustomerAllListAdapter {
    public CustomerSortAdapter(Context context) {
        super(context);
    }

    @Override
    public Comparator<CustomerManageDefine_Customer> getComparator() {
        return CustomerManageDefine.customerComparator;
    }

    @Override
    public long getSortValue(CustomerManageDefine_Customer customer) {
        // The key is negated. A negated value of exactly -42 is swapped for -91, so a name key of
        // 42 ends up labelled as key 91, because formatSortValue takes the absolute value.
        long sortValue = -CustomerSortListAdapter.nameSortKey(customer);
        return sortValue == -42 ? -91 : sortValue;
    }

    @Override
    public String formatSortValue(long sortValue) {
        return CustomerSortListAdapter.formatSectionKey(Math.abs(sortValue));
    }
}
