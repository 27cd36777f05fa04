/*
 * Wraps the native manager of weather push subscriptions and relays its change notices to Java
 * observers. getSetting parses the current push settings from native protobuf bytes, and
 * isFullConfig asks the native side directly. Outer observers sit in a WeakObserverList, while one
 * internal bridge observer is registered natively on the first AddObserver and kept until
 * finalize. finalize posts the teardown to ThreadUtil; there the bridge is detached and freed with
 * code 70 before the manager handle is freed with the code 69 used by NewWeatherSetting.
 */
package com.tencent.wework.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.pb.Weather;
import com.tencent.wework.foundation.observer.IWeatherSettingObserver;

import unnamed.Logger;
import unnamed.ThreadUtil;

/**
 * 天气订阅的管理器
 */
public class WeatherSetting extends NativeHandleHolder implements Parcelable {
    private static final String TAG = "WeatherSetting";

    /**
     * Null until the first observer is added; from then on one bridge stays registered natively
     * until finalize, even if all outer observers are removed.
     */
    private WeatherSetting.WeatherSettingObserverInternal mInternalObserver = null;
    private WeakObserverList<IWeatherSettingObserver> mOutObservers = new WeakObserverList<IWeatherSettingObserver>();

    private WeatherSetting(long handle) {
        init(handle);
    }

    public static WeatherSetting NewWeatherSetting() {
        return (WeatherSetting) NewObject(69);
    }

    private void init(long handle) {
        if (handle == 0) {
            Logger.log(TAG, "handle = 0");
            Logger.report("WeatherSetting invalid handle", "");
        }
        mNativeHandle = handle;
    }

    private void updateInternalObserver() {
        // Registration happens only once, when at least one outer observer exists and no bridge
        // has been made yet; a call from RemoveObserver never tears the bridge down.
        if (!mOutObservers.isEmpty() && null == mInternalObserver) {
            mInternalObserver = new WeatherSettingObserverInternal() {

                @Override
                public void OnWeatherSettingDidChange(WeatherSetting weatherSetting) {
                    // Here this refers to the anonymous bridge, so the bridge's own monitor is
                    // held while each outer observer is told of the change by method name.
                    synchronized (this) {
                        mOutObservers.Notify("OnWeatherSettingDidChange", weatherSetting);
                    }
                }
            };
            nativeAddObserver(mNativeHandle, mInternalObserver);
        }
    }

    // 添加订阅接口
    public void AddObserver(IWeatherSettingObserver observer) {
        // AddObserver, RemoveObserver and the posted teardown all lock on the manager, so the
        // bridge field is not created twice or changed during teardown.
        synchronized (this) {
            mOutObservers.addObserver(observer);
            updateInternalObserver();
        }
    }

    // 移除订阅接口
    public void RemoveObserver(IWeatherSettingObserver observer) {
        synchronized (this) {
            mOutObservers.removeObserver(observer);
            updateInternalObserver();
        }
    }

    @Override
    public void finalize() {
        if (0 != mNativeHandle) {
            Logger.logDetail(TAG, "WeatherSetting finalize handle =", mNativeHandle);
            // The native release work is posted through ThreadUtil rather than run on the
            // finalizer thread.
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    // 第一步操作，同步操作
                    synchronized (WeatherSetting.this) {
                        if (null != mInternalObserver) {
                            // The bridge must be removed while the manager handle is still valid,
                            // so this happens before Free(69).
                            nativeRemoveObserver(mNativeHandle, mInternalObserver);
                            mInternalObserver.Free(70);
                            mInternalObserver = null;
                        }
                    }

                    Free(69);
                    mNativeHandle = 0;
                }
            });
        }
    }

    public Weather.WeatherPushSetting getSetting() {
        Weather.WeatherPushSetting setting = null;
        try {
            // Any parse or native exception is logged by message and leaves the result null.
            setting = Weather.WeatherPushSetting.parseFrom(nativeGetSetting(mNativeHandle));
        } catch (Exception e) {
            Logger.log(TAG, e.getMessage());
        }
        return setting;
    }

    public boolean isFullConfig() {
        // Returns the native answer directly, with no caching here.
        return nativeIsFullConfig(mNativeHandle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a handle to a native copy, so the rebuilt WeatherSetting frees its own handle
        // independently of this one.
        dest.writeLong(nativeCopy(mNativeHandle));
    }

    public static final Creator<WeatherSetting> CREATOR = new Creator<WeatherSetting>() {

        @Override
        public WeatherSetting createFromParcel(Parcel source) {
            return new WeatherSetting(source);
        }

        @Override
        public WeatherSetting[] newArray(int size) {
            return new WeatherSetting[size];
        }
    };

    public WeatherSetting(Parcel source) {
        long handle = source.readLong();
        Logger.logDetail(TAG, "WeatherSetting Parcel handle =", handle);
        init(handle);
    }

    private native long nativeCopy(long handle);

    private native byte[] nativeGetSetting(long handle);

    private native boolean nativeIsFullConfig(long handle);

    // observer列表
    private native void nativeAddObserver(long handle, WeatherSettingObserverInternal observer);
    private native void nativeRemoveObserver(long handle, WeatherSettingObserverInternal observer);

    /**
     * 天气设置变化的Observer
     */
    abstract public class WeatherSettingObserverInternal extends NativeHandleHolder implements IWeatherSettingObserver {

        /**
         * Private, so only code inside WeatherSetting, such as the bridge made in
         * updateInternalObserver, can create one.
         */
        private WeatherSettingObserverInternal() {

        }

    }
}
