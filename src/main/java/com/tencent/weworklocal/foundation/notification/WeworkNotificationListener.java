/*
 * Registers for native notifications by type and passes each one to weakly held observers. When
 * built for SaaS, it instead forwards every add and remove to a separate SaaS listener. In native
 * mode the constructor obtains a native handle. The first observer of a type registers that type
 * natively, and removing the last one unregisters it, with mTypedObservers recording which types
 * are registered. finalize posts a task that unregisters every remaining type and frees the
 * handle.
 */
package com.tencent.weworklocal.foundation.notification;

import android.util.SparseArray;

import com.tencent.wework.foundation.api.notification.IWeworkNotificationListener;
import com.tencent.wework.foundation.api.notification.NotificationInfo;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.common.WeakObserverList;

import unnamed.TaskExecutor2;

public class WeworkNotificationListener extends NativeHandleHolder implements
        IWeworkNotificationListener {

    /**
     * Set only by the useSaas constructor. While it is non-null, no native handle is created here
     * and all observer calls go to it.
     */
    public com.tencent.wework.foundation.notification.WeworkNotificationListener mSaasWeworkNotificationListener = null;

    /**
     * A type's key is added together with its native registration and removed together with its
     * unregistration.
     */
    private SparseArray<WeakObserverList<INotificationObserver>> mTypedObservers = new SparseArray<>();
    private WeakObserverList<INotificationObserver> mObservers = new WeakObserverList<>();

    private native long nativeNewNotificationListener();
    private native void nativeAddObserver(int type);
    private native void nativeRemoveObserver(int type);

    public WeworkNotificationListener() {
        init();
    }

    public WeworkNotificationListener(boolean useSaas) {
        if (useSaas) {
            mSaasWeworkNotificationListener = new com.tencent.wework.foundation.notification.WeworkNotificationListener();
        } else {
            init();
        }
    }

    private void init() {
        mNativeHandle = nativeNewNotificationListener();
    }

    @Override
    public void addObserver(int type, INotificationObserver observer) {
        Check.ensureInMainThread();
        if (mSaasWeworkNotificationListener != null) {
            mSaasWeworkNotificationListener.addObserver(type, observer);
        } else {
            // types 13 and 14 are never registered with the native side
            if (13 == type || 14 == type) {
                return;
            }

            // Only the first observer of a type registers it natively: adding a and then b for
            // type 5 calls nativeAddObserver(5) once.
            if (mTypedObservers.get(type) == null) {
                mTypedObservers.put(type, new WeakObserverList<INotificationObserver>());
                nativeAddObserver(type);
            }

            mTypedObservers.get(type).addObserver(observer);
        }
    }

    private void onObserve(int type, NotificationInfo info) {
        WeakObserverList<INotificationObserver> observers = mTypedObservers.get(type);

        // Events for a type with no list, either never added or already emptied, are dropped.
        if (observers != null) {
            observers.Notify("onObserve", type, info);
        }
    }

    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            TaskExecutor2.post(new Runnable() {
                @Override
                public void run() {
                    // Unregisters each type still in the map before the handle is freed and
                    // zeroed.
                    for (int i = 0, size = mTypedObservers.size(); i < size; i++) {
                        int key = mTypedObservers.keyAt(i);
                        nativeRemoveObserver(key);
                    }

                    Free(14);

                    mNativeHandle = 0;
                }
            });
        }
    }

    @Override
    public void removeObserver(int type, INotificationObserver observer) {
        Check.ensureInMainThread();

        if (mSaasWeworkNotificationListener != null) {
            mSaasWeworkNotificationListener.removeObserver(type, observer);
        } else {
            // Removing from a type that has no list does nothing and makes no native call.
            if (mTypedObservers.get(type) != null) {
                WeakObserverList<INotificationObserver> observers = mTypedObservers.get(type);

                observers.removeObserver(observer);

                // The native registration is dropped when the last observer of the type is
                // removed, and the type's list is taken out of the map.
                if (observers.isEmpty()) {
                    nativeRemoveObserver(type);
                    mTypedObservers.remove(type);
                }
            }
        }
    }
}
