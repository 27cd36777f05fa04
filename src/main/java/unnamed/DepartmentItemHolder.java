/*
 * Binds a department entry to a selected-item view. Clicks on the view are forwarded to the base
 * holder's item click handling, and the enabled state is copied onto the view.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.setting.views.DepartmentSelectedItemView;

public class DepartmentItemHolder extends ContactItemHolder {
    public DepartmentSelectedItemView departmentView;

    public DepartmentItemHolder(DepartmentSelectedItemView view) {
        super(view);
        this.departmentView = view;
        this.departmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DepartmentItemHolder.this.onItemClick();
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.departmentView.setItemEnable(enabled);
    }

    @Override
    public void bindContact(IContactItem contact) {
        // Only the display name is shown; no other field of the contact is read.
        this.departmentView.setItemName(contact.getDisplayName().toString());
    }
}
