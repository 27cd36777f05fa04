/*
 * Receives the result of a child-department lookup and does no work with it here: it wraps the
 * error code and departments in a ResultRunnable and posts that through TaskScheduler. The
 * runnable later appends the departments to the shared items list and calls callback.
 */
package unnamed;

import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback;
import com.tencent.weworklocal.foundation.model.Department;

import java.util.List;

public class ChildDepartmentsCallback implements IGetChildDepartmentsCallback {
    public final List items;
    public final DepartmentManager.ItemsCallback callback;

    public ChildDepartmentsCallback(DepartmentManager departmentManager, List items, DepartmentManager.ItemsCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override // com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
    public void onResult(int errorCode, Department[] childDepartments) {
        TaskScheduler.post(new ResultRunnable(this, errorCode, childDepartments));
    }
}
