/*
 * Wraps one department in one of two ways: through a native handle, or by delegating to a SaaS
 * department object. isSaasDepartment decides which path each accessor takes. On the native path,
 * getInfo parses protobuf info from native code and caches it until mInfoChanged marks it stale.
 * One internal native observer is registered lazily; it marks the info stale and fans events out
 * to the weakly held external observers. On the SaaS path, each local observer is wrapped in an
 * adapter that converts SaaS models to local ones. Parcelling passes a copied native handle, and
 * finalize frees the handle on an executor.
 */
package com.tencent.weworklocal.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wework.foundation.api.model.IDepartment;
import com.tencent.wework.foundation.model.pb.WwDepartment;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.common.WeakObserverList;
import com.tencent.weworklocal.foundation.observer.IDepartmentObserver;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.StringUtil;
import unnamed.TaskExecutor2;
import unnamed.Logger7;

/**
 * 封装部门相关的数据信息的Model类
 */
public class Department extends NativeHandleHolder implements Parcelable, IDepartment {
    /**
     * Single-slot handoff: setCacheDepartment fills it and the next getCacheDepartment takes it
     * and clears it, so a second read returns null until it is set again.
     */
    private static Department mDepartment = null;
    /**
     * Keeps one SaaS wrapper per local observer so Add and Remove pass the same wrapper object.
     * The wrapper holds the observer only weakly, so the map value does not pin its WeakHashMap
     * key.
     */
    private static Map<IDepartmentObserver, com.tencent.wework.foundation.observer.IDepartmentObserver> localToSaasObserverMap = new WeakHashMap<>();
    /**
     * 部门分隔符
     */
    public static String DEPARTMENT_SPLIT = " / ";
    /**
     * 节点的数据信息
     */
    private WwDepartment.Department mInfo = null;
    /**
     * 父部门的名字
     */
    public String mParentChainName = null;
    /**
     * 节点数据信息是否有更新, 用于标记是否需要从Native重新获取最新的数据信息
     */
    private volatile boolean mInfoChanged = true;
    /**
     * 监听部门变更的OberverInteral对象
     */
    private DepartmentObserverInternal mInternalObserver = null;
    /**
     * 部门变更后通知给外部的Observers
     */
    private WeakObserverList<IDepartmentObserver> mOutObservers = new WeakObserverList<>();
    /**
     * 部门的关系链
     */
    private String mDeptChainPath = "";

    /**
     * When isSaasDepartment is true, accessors forward to this delegate instead of calling native
     * code.
     */
    private com.tencent.wework.foundation.model.Department mSaasDepartment = null;

    public static Department getCacheDepartment() {
        Department department = mDepartment;

        mDepartment = null;

        return department;
    }

    public static void setCacheDepartment(Department department) {
        mDepartment = department;
    }

    /**
     * 节点类型的定义
     */
    public enum NodeType {
        //默认类型
        Normal,
        GuidancePath,
        GuidanceUnit
    }

    /**
     * 注册到Native的部门变更Observer
     */
    public abstract class DepartmentObserverInternal extends NativeHandleHolder implements IDepartmentObserver {
        private DepartmentObserverInternal() {
        }
    }

    /**
     * 构造函数
     *
     * @param handle Native Handle
     */
    private Department(long handle) {
        // A zero handle is only logged and is still stored, so such an instance takes neither the
        // native nor the SaaS path cleanly.
        init(handle);
    }

    /**
     * No native handle is set here, so isSaasDepartment depends on the delegate having a positive
     * handle.
     */
    public Department(com.tencent.wework.foundation.model.Department department) {
        setSaasDepartment(department);
    }

    public static String buildPath(Department[] departments) {
        return buildPath(departments, false);
    }

    /**
     * 根据已选中的部门对象，构建一个部门名称链
     *
     * @param departments 部门对象集合
     * @param skipTail    是否要忽略最后一个部门
     * @return 部门名称链
     */
    public static String buildPath(Department[] departments, boolean skipTail) {
        // Example: names ["A", "", "C"] give "A / C". The separator needs both a non-empty result
        // so far and a non-empty current name, so empty names never double it. With skipTail,
        // ["A","B","C"] gives "A / B". An empty array gives "".
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < departments.length; i++) {
            if (skipTail && (i == departments.length - 1)) {
                break;
            }

            if (i > 0 && !StringUtil.isEmpty(result.toString()) && !StringUtil.isEmpty(departments[i].getInfo().name)) {
                result.append(DEPARTMENT_SPLIT);
            }

            if (!StringUtil.isEmpty(departments[i].getInfo().name)) {
                result.append(departments[i].getInfo().name);
            }
        }

        return result.toString();
    }

    /**
     * 读取部门的数据信息.
     *
     * @return 部门的数据信息
     */
    public WwDepartment.Department getInfo() {
        // The SaaS path re-reads the delegate on every call and never uses mInfoChanged.
        if (isSaasDepartment()) {
            mInfo = mSaasDepartment.getInfo();
        } else if (mInfoChanged) {
            // Double-checked refresh: the volatile flag is re-read under the lock, so only one
            // thread calls requestInfo per change. The flag is cleared only after mInfo is
            // assigned. requestInfo requires the main thread, so a stale read must happen there.
            synchronized (this) {
                if (mInfoChanged) {
                    mInfo = requestInfo();
                    mInfoChanged = false;
                }
            }
        }
        return mInfo;
    }

    public String getDeptChainPath() {
        return mDeptChainPath;
    }

    public void setDeptChainPath(String deptChainPath) {
        mDeptChainPath = deptChainPath;
    }

    /**
     * 重新获取部门节点的数据信息, 不管是否已经更新过一次, 强制去Native获取最新的
     */
    public void forceRefreshInfo() {
        if (isSaasDepartment()) {
            mSaasDepartment.forceRefreshInfo();
        } else {
            // Setting the flag and reading at once means the native fetch happens now, on the
            // calling (main) thread, not on the next getInfo.
            mInfoChanged = true;
            getInfo();
        }
    }

    /**
     * 有外部Observer且尚未注册时, 向Native注册监听部门变更的Observer
     */
    private void updateInternalObserver() {
        // This returns early when there are no external observers or one is already registered. So
        // native registration happens at most once per instance, and removing the last observer
        // does not unregister it.
        Check.ensureInMainThread();
        if (mOutObservers.isEmpty() || mInternalObserver != null) {
            return;
        }

        mInternalObserver = new DepartmentObserverInternal() {
            @Override
            public void onPropertyChanged(Department inDepartment) {
                // Each callback marks the info stale before notifying, so an observer that calls
                // getInfo gets freshly requested data.
                mInfoChanged = true;
                mOutObservers.Notify("onPropertyChanged", inDepartment);
            }

            @Override
            public void onChildsDepartmentChanged(long[] childDeptIds) {
                mInfoChanged = true;
                mOutObservers.Notify("onChildsDepartmentChanged", new Object[]{childDeptIds});
            }

            @Override
            public void onMembersChanged(User[] department_added_members) {
                mInfoChanged = true;
                // A null member list is replaced with an empty array, so observers never receive
                // null here.
                if (department_added_members == null) {
                    department_added_members = new User[0];
                }
                mOutObservers.Notify("onMembersChanged", new Object[]{department_added_members});
            }
        };

        // The registration is tied to mNativeHandle; finalize removes it before freeing either
        // handle.
        nativeAddObserver(mNativeHandle, mInternalObserver);
    }

    /**
     * 新增一个部门节点变更的监听者
     *
     * @param observer Observer
     */
    public void AddObserver(IDepartmentObserver observer) {

        // An existing wrapper is reused, so one local observer maps to the same SaaS wrapper
        // across all departments it is added to.
        if (isSaasDepartment()) {
            com.tencent.wework.foundation.observer.IDepartmentObserver saasObserver = localToSaasObserverMap.get(observer);

            if (saasObserver == null) {
                saasObserver = newDepartmentObserver(observer);
            }

            localToSaasObserverMap.put(observer, saasObserver);

            getSaasDepartment().AddObserver(saasObserver);
        } else {
            // Registration runs under the mOutObservers lock, and updateInternalObserver also
            // requires the main thread.
            synchronized (mOutObservers) {
                mOutObservers.addObserver(observer);
                updateInternalObserver();
            }
        }


    }

    /**
     * 将本地的部门Observer包装为SaaS部门的Observer
     *
     * @param observer 本地的部门Observer
     * @return SaaS部门的Observer
     */
    private com.tencent.wework.foundation.observer.IDepartmentObserver newDepartmentObserver(final IDepartmentObserver observer) {
        // The weak reference keeps the wrapper from holding the local observer alive. Once the
        // observer is collected, callbacks are dropped silently. User and department arguments are
        // converted to local models before delivery.
        final WeakReference<IDepartmentObserver> observerRef = new WeakReference<>(observer);
        return new com.tencent.wework.foundation.observer.IDepartmentObserver() {
            @Override
            public void onChildsDepartmentChanged(long[] department_deleted_childs) {
                IDepartmentObserver target = observerRef.get();
                if (target != null) {
                    target.onChildsDepartmentChanged(department_deleted_childs);
                }
            }

            @Override
            public void onMembersChanged(com.tencent.wework.foundation.model.User[] department_added_members) {
                IDepartmentObserver target = observerRef.get();
                if (target != null) {
                    target.onMembersChanged(ModelConverterUtil.convertToLocalModelUserList(department_added_members));
                }
            }

            @Override
            public void onPropertyChanged(com.tencent.wework.foundation.model.Department inDepartment) {
                IDepartmentObserver target = observerRef.get();
                if (target != null) {
                    target.onPropertyChanged(ModelConverterUtil.convertToLocalModelDepartment(inDepartment));
                }
            }
        };
    }

    /**
     * 移除部门变更的监听
     *
     * @param observer Observer
     */
    public void RemoveObserver(IDepartmentObserver observer) {

        if (isSaasDepartment()) {
            // The map entry is kept, since the same wrapper may still be registered with other
            // SaaS departments; it drops out once the observer is no longer referenced.
            com.tencent.wework.foundation.observer.IDepartmentObserver saasObserver = localToSaasObserverMap.get(observer);

            getSaasDepartment().RemoveObserver(saasObserver);

        } else {
            synchronized (mOutObservers) {
                mOutObservers.removeObserver(observer);
                updateInternalObserver();
            }
        }
    }

    /**
     * 获取当前部门下的子部门数量
     *
     * @return 子部门数量
     */
    public int getChildDepartmentsCount() {
        // Both branches are gated to the main thread, including the SaaS delegate call.
        Check.ensureInMainThread();

        if (isSaasDepartment()) {
            return mSaasDepartment.getChildDepartmentsCount();
        } else {
            return nativeGetChildDepartmentsCount();
        }

    }

    /**
     * 获取当前部门的后代成员数量
     *
     * @return 后代成员数量
     */
    public long getTotalUserCount() {
        Check.ensureInMainThread();

        if (isSaasDepartment()) {
            return mSaasDepartment.getTotalUserCount();
        } else {
            return nativeGetTotalUserCount(mNativeHandle);
        }

    }

    @Override
    public String toString() {
        // getInfo is called twice; on the native path the first call may trigger a main-thread
        // native fetch.
        return "Department[name: " + getInfo().name +
                ", remoteId: " + getInfo().remoteId +
                "]";
    }

    /**
     * 从Native读取部门的数据信息, 解析失败时返回默认数据.
     *
     * @return Department数据
     */
    public WwDepartment.Department requestInfo() {
        // The main-thread check applies even on the SaaS path.
        Check.ensureInMainThread();

        if (isSaasDepartment()) {
            return mSaasDepartment.getInfo();
        } else {
            WwDepartment.Department info = null;
            try {
                // Any native or parse failure is logged and yields a default record with
                // parentDepartmentRemoteId -1, so this never returns null.
                info = WwDepartment.Department.parseFrom(nativeGetInfo());
            } catch (Throwable throwable) {
                Logger7.info("Department", throwable.getMessage());
                info = new WwDepartment.Department();
                info.parentDepartmentRemoteId = -1;
            }
            return info;
        }

    }

    private void init(long handle) {
        if (handle == 0) {
            Logger7.info("Model", "handle = 0");
            Logger7.error("invalid handle", "");
        }
        mNativeHandle = handle;
    }

    /* 以下成员生成Parcel对象需要 */
    public static final Parcelable.Creator<Department> CREATOR = new Parcelable.Creator<Department>() {
        // Rebuilds from the single handle that writeToParcel wrote.
        public Department createFromParcel(Parcel in) {
            return new Department(in);
        }

        public Department[] newArray(int size) {
            return new Department[size];
        }
    };

    public int getPartyType() {
        // The null checks on this and the sibling accessors return fallbacks when info is missing:
        // -1 here, 0 for remoteId and "" for name.
        if (isSaasDepartment()) {
            return mSaasDepartment.getInfo().partyType;
        } else {


            WwDepartment.Department info = getInfo();

            if (info != null) {
                return info.partyType;
            }

            return -1;
        }
    }

    public long getRemoteId() {
        if (isSaasDepartment()) {
            return mSaasDepartment.getRemoteId();
        } else {

            WwDepartment.Department info = getInfo();

            if (info != null) {
                return info.remoteId;
            }

            return 0;
        }
    }

    public String getName() {
        if (isSaasDepartment()) {
            return mSaasDepartment.getInfo().name;
        } else {

            WwDepartment.Department info = getInfo();

            if (info != null) {
                return info.name;
            }

            return "";
        }
    }

    public boolean isLocalRootParty() {
        WwDepartment.Department info = getInfo();

        if (info != null) {
            return info.isLocalRootParty;
        }

        return false;
    }

    public boolean isCrossDeployNode() {
        WwDepartment.Department info = getInfo();

        if (info != null) {
            // Returns true only when deploySourceType equals 1.
            return info.deploySourceType == 1;
        }

        return false;
    }

    public NodeType getNodeType() {
        Check.ensureInMainThread();

        // The native call is made even for SaaS departments. The value maps by ordinal: 0 Normal,
        // 1 GuidancePath, 2 GuidanceUnit. An out-of-range value such as 5 falls back to Normal.
        int nodeType = nativeGetgetNodeType();
        if (NodeType.values().length > nodeType) {
            return NodeType.values()[nodeType];
        } else {
            return NodeType.Normal;
        }
    }

    public boolean isCrossDeployRootNode() {
        Check.ensureInMainThread();

        return nativeGetIsCrossRootDepartment();
    }

    @Override
    public int hashCode() {
        // Hashes the decimal text of remoteId (42 hashes as "42"), which matches equals comparing
        // only remoteId. Both may trigger a native fetch through getInfo.
        return String.format("%d", getInfo().remoteId).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Department) {
            return ((Department) obj).getInfo().remoteId == getInfo().remoteId;
        } else {
            return false;
        }
    }

    @Override
    public void finalize() {
        // Cleanup runs on TaskExecutor2, not the finalizer thread. The internal observer is
        // removed from native code and freed before the department handle itself is freed.
        if (mNativeHandle != 0) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (mInternalObserver != null) {
                        nativeRemoveObserver(mNativeHandle, mInternalObserver);
                        mInternalObserver.Free(8);
                        mInternalObserver = null;
                    }
                    Free(4);
                    mNativeHandle = 0;
                }
            };

            TaskExecutor2.execute(task);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 写入Parcel对象
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Check.ensureInMainThread();

        // The parcel carries a handle from nativeCopy rather than mNativeHandle, so the receiver's
        // finalize frees that handle and not this one.
        final long copiedNativeHandle = nativeCopy(mNativeHandle);
        dest.writeLong(copiedNativeHandle);
    }

    /**
     * 读取Parcel对象
     *
     * @param in 包含Native Handle的Parcel对象
     */
    private Department(Parcel in) {
        // Must read exactly the one long that writeToParcel wrote.
        long handle = in.readLong();
        Logger7.verbose("AnrWork", "Department Parcel handle =", handle);
        init(handle);
    }

    /**
     * Native side functions
     */
    private native long nativeCopy(long objHandle);

    private native byte[] nativeGetInfo();

    private native int nativeGetChildDepartmentsCount();

    private native long nativeGetTotalUserCount(long objHandle);

    private native void nativeAddObserver(long objHandle, DepartmentObserverInternal observer);

    private native void nativeRemoveObserver(long objHandle, DepartmentObserverInternal observer);

    private native boolean nativeGetIsCrossRootDepartment();

    private native int nativeGetgetNodeType();

    public boolean isSaasDepartment() {

        // Returns true only when there is no local handle (<= 0) and the delegate has a positive
        // handle. For example, handle 0 with a delegate handle of 7 is SaaS, but a local handle of
        // 5 uses the native path even if a delegate is set.
        if (mNativeHandle <= 0 && mSaasDepartment != null && mSaasDepartment.getNativeHandle() > 0) {
            return true;
        }

        return false;
    }

    public com.tencent.wework.foundation.model.Department getSaasDepartment() {
        return mSaasDepartment;
    }

    public void setSaasDepartment(com.tencent.wework.foundation.model.Department saasDepartment) {
        mSaasDepartment = saasDepartment;
    }
}
