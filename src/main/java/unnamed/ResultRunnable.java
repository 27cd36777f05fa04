/*
 * Carries one posted child-department result. When run, it turns the departments into contact
 * items, sorts only those new items with ContactSortUtil, and appends them after whatever the
 * shared list already held. Finally it hands the list to the callback.
 */
package unnamed;

import com.tencent.wework.contact.model.ContactItem;
import com.tencent.weworklocal.foundation.model.Department;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResultRunnable implements Runnable {
    public final ChildDepartmentsCallback outer;
    public final int errorCode;
    public final Department[] children;

    public ResultRunnable(ChildDepartmentsCallback outer2, int errorCode2, Department[] children2) {
        this.outer = outer2;
        this.errorCode = errorCode2;
        this.children = children2;
    }

    @Override
    public void run() {
        Logger7.d(DepartmentManager.getTag(), "addFavoriteDepartmentData onResult", Integer.valueOf(this.errorCode), Integer.valueOf(this.children != null ? this.children.length : 0), Arrays.toString(this.children));
        // For null or empty children the list stays unchanged, but onItemsReady still fires, so
        // the caller always gets a reply; errorCode is only logged, never passed on.
        if (this.children != null && this.children.length > 0) {
            List<ContactItem> citems = new ArrayList<>();
            for (Department dep : this.children) {
                ContactItem citem = new ContactItem(2, dep, false);
                citems.add(citem);
            }
            ContactSortUtil.sort(citems);
            this.outer.items.addAll(citems);
        }
        this.outer.callback.onItemsReady(this.outer.items);
    }
}
