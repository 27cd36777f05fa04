/*
 * Implements DepartmentManager as a lazily created singleton that forwards department and user
 * queries to the department service and relays results to caller callbacks. Depending on the
 * method, the service is reached through DepartmentService.getDepartmentService() or through the
 * current profile's service manager. Most wrappers pass the error code and data through unchanged
 * and skip a null caller callback; a few compute the answer locally instead. loadDepartments is
 * the one stateful path, guarding the top-level department load with a flag that is cleared when
 * the service answers.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.UnitGroupService;
import com.tencent.weworklocal.foundation.callback.ICheckPartyInUnitCallback;
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsAndUsersCallback;
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback;
import com.tencent.weworklocal.foundation.callback.IGetDepartmentUsersCallback;
import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentCallback;
import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentsChainCallback;
import com.tencent.weworklocal.foundation.callback.IGetPartyAllVidCallback;
import com.tencent.weworklocal.foundation.callback.IGetPathsByUser;
import com.tencent.weworklocal.foundation.callback.IGetUserDepartmentsChainCallback;
import com.tencent.weworklocal.foundation.callback.IGetUsersDepartmentsCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public class DepartmentManagerImpl extends DepartmentManager {

    public static volatile DepartmentManagerImpl sInstance;
    /**
     * Log tag used by the Logger7 calls here and returned by getTag; it is public and not final,
     * so assigning it changes both.
     */
    public static String TAG3 = "DepartmentManagerNormalArchImpl";
    /** Set while a top-level load is in flight; loadDepartments returns at once then. */
    private volatile boolean initialized;

    public static String getTag() {
        return TAG3;
    }

    /**
     * Drops the singleton so the next getInstance2 call builds a fresh one; callers holding the
     * old instance still have it.
     */
    public static void releaseAll() {
        sInstance = null;
    }

    public static DepartmentManagerImpl getInstance2() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // instance, and the second check inside the lock stops two threads from each creating one.
        if (sInstance == null) {
            synchronized (DepartmentManagerImpl.class) {
                if (sInstance == null) {
                    sInstance = new DepartmentManagerImpl();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void getParentDepartment(Department child, IGetParentDepartmentCallback result) {
        DepartmentService departmentService = DepartmentService.getDepartmentService();
        // The wrapper adds only the null check on result; errorCode and department pass through
        // unchanged.
        departmentService.GetParentDepartment(child, new IGetParentDepartmentCallback() {
            @Override
            public void onResult(int errorCode, Department department) {
                if (result != null) {
                    result.onResult(errorCode, department);
                }
            }
        });
    }

    @Override
    public void getFullUserIdsByDepartmentId(long departmentId, Map<Long, Set<Long>> allPartyUsers, final IGetPartyAllVidCallback callback) {
        // callback is called without a null check, so it must be non-null; code 1 with null means
        // there is no map or no entry for the department.
        if (allPartyUsers == null) {
            callback.onResult(1, null);
            return;
        }
        Set<Long> userIds = allPartyUsers.get(departmentId);
        if (userIds == null) {
            callback.onResult(1, null);
            return;
        }
        // Unboxes the set into a primitive array in its iteration order; e.g. a set holding 7 and
        // 9 yields code 0 and a two-element array.
        long[] longs = new long[userIds.size()];
        int i = 0;
        for (Long userId : userIds) {
            longs[i++] = userId;
        }
        Logger7.d(TAG3, "getFullUserIdsByDepartmentId", WwUtil.longArrayToString(longs));
        callback.onResult(0, longs);
    }

    @Override
    public void getParentDepartmentsChain(Department department, IGetParentDepartmentsChainCallback result) {
        Application.getInstance()
                .GetProfileManager()
                .GetCurrentProfile()
                .getServiceManager()
                .GetDepartmentService()
                .GetParentDepartmentsChain(department, new IGetParentDepartmentsChainCallback() {
                    @Override
                    public void onResult(int errorCode, Department[] departments) {
                        if (result != null) {
                            // A null chain becomes an empty array, so result is not given null
                            // here, unlike in getParentChainAsync.
                            if (departments == null) {
                                departments = new Department[0];
                            }
                            result.onResult(errorCode, departments);
                        }
                    }
                });
    }

    @Override
    public void getChildDepartmentsAndUsers(Department department,
                                     IGetChildDepartmentsAndUsersCallback result,
                                     boolean force) {
        // force is passed through to the service, and the final service argument is always false.
        Application.getInstance()
                .GetProfileManager()
                .GetCurrentProfile()
                .getServiceManager()
                .GetDepartmentService()
                .GetChildDepartmentsAndUsers(department, new IGetChildDepartmentsAndUsersCallback() {
                    @Override
                    public void onResult(int errorCode, Department[] departments, User[] users) {
                        if (result != null) {
                            result.onResult(errorCode, departments, users);
                        }
                    }
                }, force, false);
    }

    @Override
    public void getParentChainAsync(Department department, IGetParentDepartmentsChainCallback result) {
        // Unlike getParentDepartmentsChain, a null departments array reaches result as is.
        Application.getInstance()
                .GetProfileManager()
                .GetCurrentProfile()
                .getServiceManager()
                .GetDepartmentService()
                .GetParentDepartmentsChainForDisplayOptimization(department, new IGetParentDepartmentsChainCallback() {
                    @Override
                    public void onResult(int errorCode, Department[] departments) {
                        if (result != null) {
                            result.onResult(errorCode, departments);
                        }
                    }
                });
    }

    @Override
    public void getUsersDepartments(long[] userIds, IGetUsersDepartmentsCallback result) {
        DepartmentService departmentService = DepartmentService.getDepartmentService();
        departmentService.GetDepartmentsFullPathByIds(userIds, new IGetUsersDepartmentsCallback() {
            @Override
            public void onResult(int errorCode, long[] ids, Department[][] departments) {
                if (result != null) {
                    result.onResult(errorCode, ids, departments);
                }
            }
        });
    }

    @Override
    public void getDepartmentPaths(UnitSearchHelper unitSearchHelper, Department department, IGetPathsByUser result) {
        // result is called with code 0 and the path each time fetchDepartmentChain invokes the
        // function, with no null check, so result must be non-null.
        unitSearchHelper.fetchDepartmentChain(department, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String path) {
                result.onResult(0, path);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void getDepartmentsByIds(long[] departmentIds, IGetChildDepartmentsCallback result) {
        DepartmentService departmentService = DepartmentService.getDepartmentService();
        // The caller's callback goes to the service directly, without a null-check wrapper.
        departmentService.getDepartmentsByIds(departmentIds, result);
    }

    @Override
    public void getUserPaths(UnitGroupService treeService, User user, boolean includeStartNode,
                      boolean skipLastId, boolean fetchChildren, IGetPathsByUser result) {
        // Reports code 0 with whatever the tree service passes as r.
        treeService.getUserGroupUnitPath(user, includeStartNode, skipLastId, (r) -> {
            result.onResult(0, r);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void getDepartmentUsers(Department department, IGetDepartmentUsersCallback callback, long offset, int pageSize) {
        DepartmentService departmentService = Application.getInstance()
                .GetProfileManager()
                .GetCurrentProfile()
                .getServiceManager()
                .GetDepartmentService();
        // offset and pageSize go straight to the service, and callback is passed unwrapped.
        departmentService.GetSubDepartmentUsers(department, callback, offset, pageSize);
    }

    @Override
    public void getUserDepartmentsChain(User user, IGetUserDepartmentsChainCallback result) {
        DepartmentService departmentService = DepartmentService.getDepartmentService();
        departmentService.GetUserDeptsChainForDisplayOptimization(user, new IGetUserDepartmentsChainCallback() {
            @Override
            public void onResult(int errorCode, Department[][] chain) {
                if (result != null) {
                    result.onResult(errorCode, chain);
                }
            }
        });
    }

    @Override
    public void setEnabled(boolean enable) {
        // enable maps directly onto the service's SyncDepartment switch.
        DepartmentService.getDepartmentService().SyncDepartment(enable);
    }

    @Override
    public void checkPartyInUnit(long partyId, ICheckPartyInUnitCallback callback) {
        // Answered locally with no service call: every party counts as in the unit, with code 0.
        if (callback != null) callback.onResult(0, true);
    }

    @Override
    public void loadDepartmentItems(List<ContactItem> data, long[] departmentIds, final ItemsCallback callback) {
        // createChildCallback receives data and callback and builds the callback that the server
        // fetch below reports to.
        IGetChildDepartmentsCallback iGetChildDepartmentsCallback = createChildCallback(data, callback);

        DepartmentService departmentService = DepartmentService.getDepartmentService();
        departmentService.getDepartmentsFromSvrByDeptIds(departmentIds, iGetChildDepartmentsCallback, true);
    }

    @Override
    public void fetchChildDepartments(@NotNull final Department department, final SelectParamsHolder handler, long cookie, int pageSize, boolean flag1, boolean flag2) {
        DepartmentService departmentService = Application.getInstance()
                .GetProfileManager()
                .GetCurrentProfile()
                .getServiceManager()
                .GetDepartmentService();
        // department is dereferenced for this log line, so a null department fails here before any
        // service call.
        Logger7.log(3, TAG3, "loadChildWithDepartmentSub start name " + department.getInfo().name + ", id:" + department.getRemoteId());
        departmentService.GetChildDepartmentsAndUsersSub(department, new IGetChildDepartmentsAndUsersCallback() {
            @Override
            public void onResult(int errorCode, Department[] departments, User[] users) {
                // Every answer, errors included, goes to handleChildrenResult together with the
                // original department and handler.
                handleChildrenResult(errorCode, departments, users, department, handler);
            }
        }, cookie, pageSize, flag1, flag2);
    }

    @Override
    public void loadDepartments(Department parent, @NonNull final WeakReference<SelectParamsHolder> wHandler,
                                boolean curUserOnly) {
        // Only the top-level load, with a null parent, is performed; a non-null parent is only
        // logged.
        if (parent != null) {
            Logger7.d(TAG3, parent);
            return;
        }

        if (initialized) {
            return;
        }
        // Set before the login refresh and the service call and cleared only in the service
        // callback, so if no answer arrives, later calls keep returning early.
        initialized = true;
        DepartmentService departmentService = Application.getInstance()
                .GetProfileManager()
                .GetCurrentProfile()
                .getServiceManager()
                .GetDepartmentService();
        Logger7.log(4, getTag(), "GetTopShowDepartment start");

        // When WwUtil.state says it is due, the login user info refresh is requested before the
        // top departments are fetched.
        if (WwUtil.state.shouldUpdateLoginUserInfo()) {
            AccountProvider.getInstance().updateLoginUserInfo(null, true);
        }

        // parent is always null on this path.
        departmentService.GetTopShowDepartment(parent, new IGetChildDepartmentsCallback() {
            @Override
            public void onResult(int code, Department[] departments) {
                Logger7.log(4, getTag(), "GetTopShowDepartment end, "
                        + "errorCode: " + code
                        + ", departments.length: " + (departments == null ? "null" : departments.length));
                try {
                    // The handler stays behind a weak reference while the request runs;
                    // deliverDepartments receives the reference as is.
                    deliverDepartments(code, departments, wHandler, parent);
                } catch (Throwable t) {
                    Logger7.v(getTag(), "loadRootDepartment: ", t);
                    initialized = false;
                }
                // Cleared on success and after a caught Throwable alike, so the next
                // loadDepartments call can load again.
                initialized = false;
            }
        });
    }
}
