/*
 * Binds a customer record into a contact list row, reusing the base presenter's binding and then
 * adjusting two parts of the row.
 */
package unnamed;

import android.content.Context;

import com.tencent.wework.common.views.ContactListItemView;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer;

public class CustomerListItemBinder extends ContactListItemPresenter {

    public CustomerListItemBinder(Context context) {
        super(context);
    }

    @Override
    public void bindItem(CustomerManageDefine_Customer customerManageDefine_Customer, ContactListItemView contactListItemView, int position, int icon) {
        // Runs first so that the two calls below overwrite whatever the base binding put in the
        // right description and the title.
        super.bindItem(customerManageDefine_Customer, contactListItemView, position, icon);
        contactListItemView.setRightDesc("", null, this.getRightDescParam());
        contactListItemView.setTitle(customerManageDefine_Customer.getName(), customerManageDefine_Customer.getCorpDisplayName(), customerManageDefine_Customer.getUserType());
    }
}
