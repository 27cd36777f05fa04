/*
 * Wraps a native department handle and keeps a lazily parsed protobuf copy of its info, which an
 * observer callback or forceRefreshInfo marks stale. getInfo is the single cached entry point;
 * equality, hashing and the group and B2B checks all derive from it, while the counts and remote
 * id go straight to native calls. Outside observers sit in a weak list, and the first one added
 * registers an internal observer that relays native callbacks under the object's lock. A static
 * slot passes one Department between callers, and a Parcel carries only a copied native handle.
 */
package com.tencent.wework.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.api.model.IDepartment;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.pb.WwDepartment;
import com.tencent.wework.foundation.observer.IDepartmentObserver;

import unnamed.Logger3;
import unnamed.ThreadUtil;

public class Department extends NativeHandleHolder implements Parcelable, IDepartment {
    /**
     * Single static slot: setCacheDepartment overwrites it and getCacheDepartment empties it, so
     * each stored department is handed out at most once.
     */
    private static Department mDepartment = null;

    public static final Parcelable.Creator<Department> CREATOR = new Creator<Department>() {
        @Override
        public Department createFromParcel(Parcel in) {
            return new Department(in);
        }

        @Override
        public Department[] newArray(int size) {
            return new Department[size];
        }
    };

    private WwDepartment.Department mInfo = null;
    public String mParentChainName = null;
    /**
     * True at start so the first getInfo parses from native; every internal observer callback and
     * forceRefreshInfo set it again.
     */
    private boolean mInfoChanged = true;
    private DepartmentObserverInternal mInternalObserver = null;

    private WeakObserverList<IDepartmentObserver> mOutObservers = new WeakObserverList<>();


    private Department(long nativeHandle) {
        init(nativeHandle);
    }

    public static Department NewObject() {
        // finalize frees with the same 4 passed here.
        return (Department) NativeHandleHolder.NewObject(4);
    }

    private native void nativeAddObserver(long nativeHandle, DepartmentObserverInternal observer);

    private native long nativeCopy(long nativeHandle);

    private native int nativeGetChildDepartmentsCount(long nativeHandle);

    private native byte[] nativeGetInfo(long nativeHandle);

    private native long nativeGetRemoteId(long nativeHandle);

    private native long nativeGetTencentPartnerUserCount(long nativeHandle);

    private native long nativeGetTotalUserCount(long nativeHandle);

    private native void nativeRemoveObserver(long nativeHandle,
                                             DepartmentObserverInternal observer);

    private native void nativeSetInfo(long nativeHandle, byte[] infoBuffer);

    public static Department getCacheDepartment() {
        Department department = mDepartment;
        mDepartment = null;
        return department;
    }

    private void init(long nativeHandle) {
        if (nativeHandle == 0) {
            Logger3.error("Model", "handle = 0");
            Logger3.warn("invalid handle", "");
        }

        mNativeHandle = nativeHandle;
    }

    public static void setCacheDepartment(Department department) {
        mDepartment = department;
    }

    private void updateInternalObserver() {
        // Registers once; removing the last observer leaves the internal observer registered until
        // finalize.
        if (mOutObservers.isEmpty() || mInternalObserver != null) {
            return;
        }

        mInternalObserver = new DepartmentObserverInternal() {
            @Override
            public void onChildsDepartmentChanged(long[] ids) {
                // These blocks lock the Department, the same lock that getInfo takes.
                synchronized (Department.this) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onChildsDepartmentChanged", new Object[]{ids});
                }
            }

            @Override
            public void onMembersChanged(User[] members) {
                synchronized (Department.this) {
                    mInfoChanged = true;
                    // A null members array from native becomes an empty one, so listeners never
                    // receive null.
                    if (members == null) {
                        members = new User[0];
                    }
                    // the array is passed as a single argument, not spread
                    mOutObservers.Notify("onMembersChanged", new Object[]{members});
                }
            }

            @Override
            public void onPropertyChanged(Department department) {
                synchronized (Department.this) {
                    mInfoChanged = true;
                    mOutObservers.Notify("onPropertyChanged", department);
                }
            }
        };
        // Registered against this department's handle; finalize unregisters with the same handle
        // before freeing it.
        nativeAddObserver(mNativeHandle, mInternalObserver);
    }

    public void AddObserver(IDepartmentObserver observer) {
        // Locks the Department, so adding cannot interleave with a callback that sets mInfoChanged
        // or with getInfo.
        synchronized (this) {
            mOutObservers.addObserver(observer);
            updateInternalObserver();
        }
    }

    public void RemoveObserver(IDepartmentObserver observer) {
        synchronized (this) {
            mOutObservers.removeObserver(observer);
            updateInternalObserver();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Two departments are equal when their cached info has the same remoteId; hashCode hashes
        // the same value, so equal objects hash alike.
        return (o instanceof Department) && ((Department) o).getInfo().remoteId == getInfo().remoteId;
    }

    @Override
    public void finalize() {
        if (mNativeHandle == 0) return;

        // The release is deferred to a task posted through ThreadUtil; it unregisters and frees
        // the internal observer under the department lock, then frees the handle with the 4 used
        // at creation.
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                synchronized (Department.this) {
                    if (mInternalObserver != null) {
                        nativeRemoveObserver(mNativeHandle, mInternalObserver);
                        mInternalObserver.Free(8);
                        mInternalObserver = null;
                    }
                }

                Free(4);
                mNativeHandle = 0;
            }
        });
    }

    public void forceRefreshInfo() {
        synchronized (this) {
            // Marks the cache stale, and the getInfo call that follows re-parses from native at
            // once, so the cache holds fresh data on return.
            mInfoChanged = true;
        }
        getInfo();
    }

    public int getChildDepartmentsCount() {
        return nativeGetChildDepartmentsCount(mNativeHandle);
    }

    public long getDepartmentGroupId() {
        if (getInfo() != null
                && getInfo().extras != null) {

            // Returns 0 when there is no extras message.
            return getInfo().extras.groupId;
        }

        return 0;
    }

    public long getGroupOrB2BTargetIdForFix() {

        WwDepartment.Department department = getInfo();
        if (department == null) {
            return 0;
        }

        // Example: a B2B chain department with groupCorpPartyid 7 returns 7; with groupCorpPartyid
        // 0, or when it is not a B2B chain, remoteId is returned.
        if(isB2BChainDepartment()){
            if(department.groupCorpPartyid > 0){
                return department.groupCorpPartyid;
            }
        }

        return department.remoteId;
    }

    public WwDepartment.Department getInfo() {
        synchronized (this) {
            // Unlike BusinessCard, the flag is cleared even when requestInfo falls back, so a
            // failed parse stays cached until the next change or forceRefreshInfo.
            if (mInfoChanged) {
                mInfo = requestInfo();
                mInfoChanged = false;
            }
            return mInfo;
        }
    }

    public long getRemoteId() {
        return nativeGetRemoteId(mNativeHandle);
    }

    public long getTencentPartnerUserCount() {
        return nativeGetTencentPartnerUserCount(mNativeHandle);
    }

    public long getTotalUserCount() {
        return nativeGetTotalUserCount(mNativeHandle);
    }

    @Override
    public int hashCode() {
        // Formats remoteId as decimal text before hashing, so remoteId 42 hashes as the string
        // "42", matching equals, which also compares remoteId.
        return String.format("%d", getInfo().remoteId).hashCode();
    }

    // groupId 高 16 位为 0x60 的部门
    public boolean isB2BChainDepartment() {
        // The shift is arithmetic, so a negative groupId gives a negative result and never
        // matches; for 0x0060000000000001 the shift yields 0x60 and the check passes.
        return getInfo() != null
                && getInfo().extras != null
                && getInfo().extras.groupId >> 48 == 0x60;
    }

    public boolean isCircleOrGroupDepartment() {
        // True when either a positive circleId or a positive groupId in extras is present.
        return getInfo() != null
                && ((getInfo().circleId > 0)
                || (getInfo().extras != null && getInfo().extras.groupId > 0));
    }


    public WwDepartment.Department requestInfo() {
        try {
            WwDepartment.Department info = WwDepartment.Department.parseFrom(nativeGetInfo(mNativeHandle));
            return info;
        } catch (Throwable e) {
            Logger3.error("Department", e.getMessage());
            WwDepartment.Department department = new WwDepartment.Department();
            // Any parse or native failure returns a blank message with parentDepartmentRemoteId
            // set to -1, the only field that sets it apart from an empty default.
            department.parentDepartmentRemoteId = -1;
            return department;
        }
    }

    public void setInfo(WwDepartment.Department info) {
        synchronized (this) {
            // The cache is swapped under the lock, but the native write happens after the lock is
            // released; mInfoChanged is untouched, so a pending stale flag makes the next getInfo
            // replace this value with native data.
            mInfo = info;
        }
        nativeSetInfo(mNativeHandle, MessageNano.toByteArray(info));
    }

    @Override
    public String toString() {
        return "Department remoteId: " + getInfo().remoteId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only a copied handle is written; the receiving object owns it, and the Parcel
        // constructor reads it back as the sole value.
        parcel.writeLong(nativeCopy(mNativeHandle));
    }

    private Department(Parcel source) {
        long handle = source.readLong();
        Logger3.info("AnrWork", "Department Parcel handle =", handle);
        init(handle);
    }

    public abstract class DepartmentObserverInternal extends NativeHandleHolder
            implements IDepartmentObserver {
        private DepartmentObserverInternal() {
        }
    }
}
