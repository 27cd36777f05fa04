/*
 * Wraps a native route-path handle whose data is read and updated as a Weather.GetWeatherPathRsp,
 * and relays native change notifications to registered observers. Outside observers go into
 * mOutObservers. The first addition creates one internal observer, registers it with native code
 * and lets it forward each change to the whole list. AddObserver and RemoveObserver lock the
 * RoutePath, and finalize posts a task that detaches and frees the internal observer before
 * freeing the path handle. Parcelling writes the handle returned by nativeCopy.
 */
package com.tencent.wework.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.pb.Weather;
import com.tencent.wework.foundation.observer.IRoutePathObserver;

import unnamed.Logger3;
import unnamed.ThreadUtil;

public class RoutePath extends NativeHandleHolder implements Parcelable {
    private static final String TAG = "WeatherSetting";

    /**
     * Created by updateInternalObserver and set back to null only inside finalize's posted task.
     */
    private RouthPathObserverInternal mInternalObserver = null;
    private WeakObserverList<IRoutePathObserver> mOutObservers = new WeakObserverList<IRoutePathObserver>();

    public static RoutePath NewRouthPath() {
        return (RoutePath) NativeHandleHolder.NewObject(71);
    }

    private void init(long handle) {
        if (0 == handle) {
            Logger3.error(TAG, "handle = 0");
            Logger3.report("WeatherCardMessage invalid handle", "");
        }

        mNativeHandle = handle;
    }

    /**
     * The private constructor lets only code inside RoutePath create one, as the anonymous
     * subclass in updateInternalObserver does. Extending NativeHandleHolder gives it the Free call
     * used during cleanup.
     */
    public abstract class RouthPathObserverInternal extends NativeHandleHolder implements IRoutePathObserver {
        private RouthPathObserverInternal() {
        }
    }

    /**
     * Called with the RoutePath lock held. It acts only when observers exist and none is
     * registered yet. Removing the last observer therefore leaves the internal observer attached
     * until finalize.
     */
    private void updateInternalObserver() {
        if (!mOutObservers.isEmpty() && null == mInternalObserver) {
            mInternalObserver = new RouthPathObserverInternal() {
                @Override
                public void OnRoutePathDidChange(RoutePath path) {
                    // This locks the internal observer object, not the RoutePath, so forwarding a
                    // change does not wait on AddObserver or RemoveObserver.
                    synchronized (this) {
                        mOutObservers.Notify("OnRoutePathDidChange", path);
                    }
                }
            };

            nativeAddObserver(mNativeHandle, mInternalObserver);
        }
    }

    public void AddObserver(IRoutePathObserver observer) {
        synchronized (RoutePath.this) {
            mOutObservers.addObserver(observer);
            updateInternalObserver();
        }
    }

    public void RemoveObserver(IRoutePathObserver observer) {
        synchronized (RoutePath.this) {
            mOutObservers.removeObserver(observer);
            updateInternalObserver();
        }
    }

    @Override
    public void finalize() {
        if (0 != mNativeHandle) {
            Logger3.log(TAG, "WeatherCardMessage finalize handle =", mNativeHandle);
            // Cleanup runs in the posted runnable, not in the finalizer body. nativeRemoveObserver
            // still needs a live mNativeHandle, which is why Free(71) and the reset come after the
            // observer block.
            ThreadUtil.post(new Runnable() {

                @Override
                public void run() {
                    // Detach and free the internal observer before freeing this handle
                    synchronized (RoutePath.this) {
                        if (null != mInternalObserver) {
                            nativeRemoveObserver(mNativeHandle, mInternalObserver);
                            mInternalObserver.Free(72);
                            mInternalObserver = null;
                        }
                    }
                    Free(71);
                    mNativeHandle = 0;
                }
            });
        }
    }

    private RoutePath(long handle) {
        init(handle);
    }

    /**
     * Reads the single long written by writeToParcel and passes it to init.
     */
    public RoutePath(Parcel in) {
        long handle = in.readLong();
        Logger3.log(TAG, "WeatherCardMessage Parcel handle =", handle);
        init(handle);
    }

    private native long nativeCopy(long handle);

    private native byte[] nativeGetPath(long handle);

    private native boolean nativeUpdatePath(long handle, byte[] info);

    private native void nativeAddObserver(long handle, RouthPathObserverInternal observer);

    private native void nativeRemoveObserver(long handle, RouthPathObserverInternal observer);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(nativeCopy(mNativeHandle));
    }

    public static final Parcelable.Creator<RoutePath> CREATOR = new Parcelable.Creator<RoutePath>() {
        public RoutePath createFromParcel(Parcel in) {
            return new RoutePath(in);
        }

        public RoutePath[] newArray(int size) {
            return new RoutePath[size];
        }
    };
    
    
    /**
     * Returns null if the native bytes fail to parse, after logging the message.
     */
    public Weather.GetWeatherPathRsp getPath() {
    	Weather.GetWeatherPathRsp info = null;
        try {
            info = Weather.GetWeatherPathRsp.parseFrom(nativeGetPath(mNativeHandle));
        } catch (Exception e) {
            Logger3.error(TAG, e.getMessage());
        }
        return info;
    }

    /**
     * Serializes the message and returns the boolean reported by the native update.
     */
    public boolean updatePath(Weather.GetWeatherPathRsp info) {
    	return nativeUpdatePath(mNativeHandle, MessageNano.toByteArray(info));
    }
}
