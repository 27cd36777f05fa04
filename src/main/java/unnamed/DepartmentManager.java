/*
 * Abstract contract for department and user lookups, with static helpers that turn lookup results
 * into contact items. getInstance picks the concrete implementation from a config flag, and
 * releaseAll releases both. deliverDepartments filters child departments before handing them to a
 * weakly held SelectParamsHolder. handleChildrenResult and loadChildDepartmentsAndUsers build a
 * mixed list of users and departments. createChildCallback bridges the asynchronous department
 * callback to ItemsCallback.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.UnitGroupService;
import com.tencent.wework.foundation.model.pb.WwDepartment;
import com.tencent.weworklocal.foundation.callback.ICheckPartyInUnitCallback;
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsAndUsersCallback;
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback;
import com.tencent.weworklocal.foundation.callback.IGetDepartmentUsersCallback;
import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentCallback;
import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentsChainCallback;
import com.tencent.weworklocal.foundation.callback.IGetPathsByUser;
import com.tencent.weworklocal.foundation.callback.IGetUserDepartmentsChainCallback;
import com.tencent.weworklocal.foundation.callback.IGetUsersDepartmentsCallback;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class DepartmentManager implements DepartmentManager2 {
    public static boolean sHasInit;
    public static String sTAG = "DepartmentManager";

    public static String getTag() {
        return sTAG;
    }

    /**
     * The config flag is read again on every call, so changing it between calls makes later
     * callers get the other implementation.
     */
    public static DepartmentManager getInstance() {
        if (WwUtil.config.usePagingFetcher()) {
            return ContactPagingFetcher.getInstance();
        }
        return DepartmentManagerImpl.getInstance2();
    }

    public abstract void checkPartyInUnit(long j, ICheckPartyInUnitCallback iCheckPartyInUnitCallback);

    public abstract void fetchChildDepartments(@NotNull Department department, SelectParamsHolder selectParamsHolder, long j, int i, boolean z, boolean z2);

    public abstract void getChildDepartmentsAndUsers(Department department, IGetChildDepartmentsAndUsersCallback iGetChildDepartmentsAndUsersCallback, boolean z);

    public abstract void getDepartmentPaths(UnitSearchHelper unitSearchHelper, Department department, IGetPathsByUser iGetPathsByUser);

    public abstract void getDepartmentUsers(Department department, IGetDepartmentUsersCallback iGetDepartmentUsersCallback, long j, int i);

    public abstract void getFullUserIdsByDepartmentId(long departmentId, java.util.Map<Long, java.util.Set<Long>> allPartyUsers, com.tencent.weworklocal.foundation.callback.IGetPartyAllVidCallback callback);

    @Override // unnamed.DepartmentManager2
    public abstract void getDepartmentsByIds(long[] jArr, IGetChildDepartmentsCallback iGetChildDepartmentsCallback);

    public abstract void getParentChainAsync(Department department, IGetParentDepartmentsChainCallback iGetParentDepartmentsChainCallback);

    @Override // unnamed.DepartmentManager2
    public abstract void getParentDepartment(Department department, IGetParentDepartmentCallback iGetParentDepartmentCallback);

    @Override // unnamed.DepartmentManager2
    public abstract void getParentDepartmentsChain(Department department, IGetParentDepartmentsChainCallback iGetParentDepartmentsChainCallback);

    public abstract void getUserDepartmentsChain(User user, IGetUserDepartmentsChainCallback iGetUserDepartmentsChainCallback);

    public abstract void getUserPaths(UnitGroupService unitGroupService, User user, boolean z, boolean z2, boolean z3, IGetPathsByUser iGetPathsByUser);

    public abstract void getUsersDepartments(long[] jArr, IGetUsersDepartmentsCallback iGetUsersDepartmentsCallback);

    public abstract void setEnabled(boolean z);

    /**
     * Receives the finished item list; ResultRunnable passes the same list object that
     * createChildCallback was given, not a copy it built.
     */
    public interface ItemsCallback {
        void onItemsReady(List<ContactItem> list);
    }

    public abstract void loadDepartmentItems(List<ContactItem> list, long[] jArr, ItemsCallback itemsCallback);

    public abstract void loadDepartments(Department department, @NonNull WeakReference<SelectParamsHolder> weakReference, boolean z);

    /**
     * A child is dropped only when all three hold: empty name, zero users and sub-departments
     * present. For example, children [A("", 0 users, hasSon), B("Sales", 3 users)] yield only B.
     * Departments become items with type code 2; users elsewhere in this class use 1.
     */
    public static void deliverDepartments(int resultCode, Department[] children, @NonNull WeakReference<SelectParamsHolder> weakParams, Department parent) {
        List<ContactItem> citems = new ArrayList<>(100);
        if (children != null) {
            int size = children.length;
            for (int i = 0; i < children.length; i++) {
                Department dept = children[i];
                WwDepartment.Department depInfo = dept.getInfo();
                // Skip nameless departments that have no users but do have sub-departments
                if (!TextUtils.isEmpty(depInfo.name) || depInfo.userCount != 0 || !depInfo.hasSon) {
                    ContactItem citem = new ContactItem(2, dept, false);
                    // The root department id is updated only when the first child passes the
                    // filter; if it is skipped, no later child updates it, and the fallback below
                    // does not either.
                    if (i == 0) {
                        CorpManager.getInstance().updateRootDepartmentId(dept.getRemoteId());
                    }
                    citems.add(citem);
                }
            }
            // Fall back to the first department when every entry was filtered out
            if (citems.size() == 0 && children.length > 0) {
                ContactItem citem2 = new ContactItem(2, children[0], false);
                citems.add(citem2);
            }
        }
        // The search key goes only on the item at index 1, so a list with zero or one item is left
        // unchanged.
        if (WwUtil.config.needsSecondItemSearchKey()) {
            if (citems.size() > 1) {
                citems.get(1).setSearchKey(WwUtil.getResString(StringRes6.secondItemSearchKey));
            }
        }
        // The holder is held weakly; if it has been collected, the built items are discarded and
        // nothing is reported.
        SelectParamsHolder holder = weakParams.get();
        if (holder != null) {
            holder.onChildrenLoaded(resultCode, parent, citems.toArray(new ContactItem[0]), null);
        }
    }

    /**
     * Releases both implementations, whichever one getInstance currently returns.
     */
    public static void releaseAll() {
        ContactPagingFetcher.release();
        DepartmentManagerImpl.releaseAll();
    }

    /**
     * Appends users first, then departments, after anything already in items, and sets parent on
     * each. With users [u1,u2] and departments [d1], items becomes [u1,u2,d1] and userIds holds
     * the two users' remote ids in that order. userIds stays null when users is null. The result
     * code passed on is always 0.
     */
    public void loadChildDepartmentsAndUsers(Department[] departments, User[] users, List<ContactItem> items, SelectParamsHolder callback, Department parent) {
        long[] userIds = null;
        try {
            if (users != null) {
                userIds = new long[users.length];
                int i = 0;
                for (User user : users) {
                    ContactItem citem = new ContactItem(1, user, false);
                    citem.setParentDepartment(parent);
                    items.add(citem);
                    // i moves in step with the loop, so userIds[k] is the id of users[k].
                    userIds[i] = user.getInfo().remoteId;
                    i++;
                }
            }
            if (departments != null) {
                for (Department dept : departments) {
                    ContactItem citem2 = new ContactItem(2, dept, false);
                    citem2.setParentDepartment(parent);
                    items.add(citem2);
                }
            }
            Logger7.d("childDeptAndUser loadChildWithDepartment listCnt =", Integer.valueOf(items.size()));
            // A null callback is tolerated here; the items are still added to the caller's list.
            if (callback != null) {
                callback.onChildrenLoaded(0, parent, items.toArray(new ContactItem[0]), userIds);
            }
        } catch (Throwable th) {
            Logger7.v(sTAG, "GetChildDepartmentsAndUsers: ", th);
        }
    }

    /**
     * The returned callback holds this items list and appends to it later on a posted runnable, so
     * the caller must not rely on its contents until onItemsReady fires.
     */
    @NotNull
    public IGetChildDepartmentsCallback createChildCallback(List<ContactItem> items, ItemsCallback callback) {
        return new ChildDepartmentsCallback(this, items, callback);
    }

    /**
     * The error is reported only when errorCode is non-zero and both arrays are null. With
     * errorCode 5 and a non-null departments array, the data is delivered with code 0. The error
     * path calls callback directly, so it must be non-null there, unlike the success path.
     */
    public void handleChildrenResult(int errorCode, Department[] departments, User[] users, @NotNull Department parent, SelectParamsHolder callback) {
        // parent is dereferenced for logging, so a null parent fails before any result is
        // delivered.
        Logger7.log(3, "myLoading", "loadChildWithDepartmentSub end name " + parent.getInfo().name + ", id:" + parent.getRemoteId() + ", errorCode:" + errorCode);
        if (errorCode != 0 && departments == null && users == null) {
            callback.onChildrenLoaded(errorCode, null, null, null);
            return;
        }
        List<ContactItem> citems = new ArrayList<>(100);
        loadChildDepartmentsAndUsers(departments, users, citems, callback, parent);
    }
}
