/*
 * Abstract service that wraps a native handle for corporate group data. getService reads it from
 * the current profile and returns null if that lookup throws. The query and observer methods
 * require the main thread and pass the handle to native code. addObserver registers one internal
 * native observer, which relays OnCorpGroupRootListChanged to a weak list of external observers.
 * Subclasses supply the chain methods.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.common.WeakObserverList;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IGroupCorpServiceObserverObserver;

public abstract class CorpGroupService extends NativeHandleHolder {
    /**
     * Lazily created by addObserver. It is the only observer registered with native code.
     */
    private CorpGroupServiceObserverImplInternal mObserverInternal;
    /**
     * Observers are held weakly, so an observer that is not referenced elsewhere may stop
     * receiving notifications.
     */
    private WeakObserverList<IGroupCorpServiceObserverObserver> mObserverList;

    public CorpGroupService(long nativeHandle)
    {
        this.mObserverInternal = null;
        this.mObserverList = new WeakObserverList();
        this.mNativeHandle = nativeHandle;
    }

    abstract public boolean IsUserInChain(User user, ICommonBooleanCallback callback);

    public abstract void PreloadUsersInChain(User[] user, ICommonBooleanCallback callback);
    /**
     * Any Throwable anywhere in the profile chain is swallowed and null is returned, so callers
     * must check for null.
     */
    public static CorpGroupService getService() {
        CorpGroupService service = null;
        try {
            service = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetCorpGroupService();
        } catch (Throwable throwable) {
        }
        return service;
    }

    public Department[] GetCachedGroupRootList()
    {
        Check.ensureInMainThread();
        return nativeGetCachedGroupRootList(this.mNativeHandle);
    }

    public boolean IsExistInGroup(User user)
    {
        Check.ensureInMainThread();
        // A null user answers false without any native call.
        if (user == null) {
            return false;
        }
        return nativeIsExistInGroup(this.mNativeHandle, user);
    }

    /** IsExistInGroup with the answer as a callback: code 0, arg1 1 when the user is in a group, else 0. */
    public void IsExistInGroup2(User user, unnamed.Callbacks.CommonCallback callback)
    {
        // IsExistInGroup is virtual, so a subclass override decides the answer. The callback runs
        // synchronously on the main thread, which IsExistInGroup enforces.
        boolean exists = IsExistInGroup(user);
        callback.commonCallback(0, exists ? 1 : 0, 0, null, null);
    }

    public void SyncCorpGroupList()
    {
        // Unlike the other methods, this one has no main-thread check.
        nativeSyncCorpGroupList(this.mNativeHandle);
    }

    public void addObserver(IGroupCorpServiceObserverObserver callback)
    {
        Check.ensureInMainThread();
        if (callback == null) {
            return;
        }
        // Only the first call creates and registers the internal observer; later calls only add to
        // the weak list.
        if (this.mObserverInternal == null)
        {
            mObserverInternal = new CorpGroupServiceObserverImplInternal()
            {
                public void OnCorpGroupRootListChanged()
                {
                    mObserverList.Notify("OnCorpGroupRootListChanged");
                }
            };
            nativeAddObserver(mNativeHandle, mObserverInternal);
        }
        mObserverList.addObserver(callback);
    }

    /**
     * Unregisters from native code but keeps the field set, so a later addObserver does not
     * register again.
     */
    public void removeInernalObserver()
    {
        Check.ensureInMainThread();
        if (mObserverInternal != null) {
            nativeRemoveObserver(mNativeHandle, mObserverInternal);
        }
    }

    public void removeObserver(IGroupCorpServiceObserverObserver callback)
    {
        Check.ensureInMainThread();
        if (callback == null) {
            return;
        }
        // Only the weak list changes; the native registration stays in place.
        this.mObserverList.removeObserver(callback);
    }

    private native void nativeAddObserver(long loadHandle, CorpGroupServiceObserverImplInternal internal);

    private native Department[] nativeGetCachedGroupRootList(long loadHandle);

    private native boolean nativeIsExistInGroup(long loadHandle, User user);

    private native void nativeRemoveObserver(long loadHandle, CorpGroupServiceObserverImplInternal internal);

    private native void nativeSyncCorpGroupList(long loadHandle);

    public abstract class CorpGroupServiceObserverImplInternal extends NativeHandleHolder implements IGroupCorpServiceObserverObserver
    {
        public void OnCorpGroupRootListChanged() {}
    }
}
