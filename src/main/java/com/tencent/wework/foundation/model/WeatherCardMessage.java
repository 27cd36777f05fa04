/*
 * Wraps a native weather card view model used by updatable messages and relays its change notices
 * to Java observers. The card content crosses the boundary as protobuf bytes, parsed by getMsg and
 * serialized by updateMsg. Outer observers sit in a WeakObserverList. At most one internal bridge
 * observer is registered with the native side; it is created on the first AddObserver and kept
 * until finalize. finalize defers teardown to ThreadUtil and detaches and frees the bridge before
 * it frees the card handle.
 */
package com.tencent.wework.foundation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.pb.Weather;
import com.tencent.wework.foundation.observer.IWeatherCardMessageObserver;

import unnamed.Logger;
import unnamed.ThreadUtil;

/**
 * 天气卡片的vm结构，给更新的消息使用
 */
public class WeatherCardMessage extends NativeHandleHolder implements Parcelable {
    private static final String TAG = "WeatherCardMessage";

    private boolean mInfoChanged = true;
    /**
     * Null until the first observer is added; after that the same bridge stays registered
     * natively, even once every outer observer is removed, and is only detached in finalize.
     */
    private WeatherCardMessage.WeatherCardMessageObserverInternal mInternalObserver = null;
    private WeakObserverList<IWeatherCardMessageObserver> mOutObservers = new WeakObserverList<IWeatherCardMessageObserver>();

    private WeatherCardMessage(long handle) {
        init(handle);
    }

    public static WeatherCardMessage NewWeatherCardMessage() {
        return (WeatherCardMessage) NewObject(67);
    }

    private void init(long handle) {
        if (handle == 0) {
            Logger.log(TAG, "handle = 0");
            Logger.report("WeatherCardMessage invalid handle", "");
        }
        mNativeHandle = handle;
    }

    private void updateInternalObserver() {
        // Creates and registers the bridge only when there is at least one outer observer and none
        // exists yet, so repeated AddObserver calls register it once and calls from RemoveObserver
        // never unregister it.
        if (!mOutObservers.isEmpty() && null == mInternalObserver) {
            mInternalObserver = new WeatherCardMessage.WeatherCardMessageObserverInternal() {

                @Override
                public void OnCardMessageDidChange(WeatherCardMessage WeatherCardMessage) {
                    // Inside the anonymous class this is the bridge itself, so the lock taken is
                    // the bridge's own monitor, not the card's; the change is sent by method name
                    // to every outer observer along with the card the native side passed in.
                    synchronized (this) {

                        mInfoChanged = true;
                        mOutObservers.Notify("OnCardMessageDidChange", WeatherCardMessage);
                    }
                }
            };
            nativeAddObserver(mNativeHandle, mInternalObserver);
        }
    }

    // 添加订阅接口
    public void AddObserver(IWeatherCardMessageObserver observer) {
        // The same card monitor guards AddObserver, RemoveObserver and the teardown in finalize,
        // so the bridge is not created twice or set up while teardown runs.
        synchronized (this) {
            mOutObservers.addObserver(observer);
            updateInternalObserver();
        }
    }

    // 移除订阅接口
    public void RemoveObserver(IWeatherCardMessageObserver observer) {
        synchronized (this) {
            mOutObservers.removeObserver(observer);
            updateInternalObserver();
        }
    }

    @Override
    public void finalize() {
        if (0 != mNativeHandle) {
            Logger.logDetail(TAG, "WeatherCardMessage finalize handle =", mNativeHandle);
            // Teardown is posted through ThreadUtil instead of running on the finalizer thread.
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    // 第一步操作，同步操作
                    synchronized (WeatherCardMessage.this) {
                        if (null != mInternalObserver) {
                            // The bridge is detached while the card handle is still valid, which
                            // is why this comes before Free(67); the bridge's own native object is
                            // then freed with code 68.
                            nativeRemoveObserver(mNativeHandle, mInternalObserver);
                            mInternalObserver.Free(68);
                            mInternalObserver = null;
                        }
                    }

                    Free(67);
                    mNativeHandle = 0;
                }
            });
        }
    }

    public Weather.WeatherCardMsg getMsg() {
        Weather.WeatherCardMsg msg = null;
        try {
            msg = Weather.WeatherCardMsg.parseFrom(nativeGetMsg(mNativeHandle));
        } catch (Exception e) {
            // On a parse failure only the exception message is logged, and null is returned.
            Logger.log(TAG, e.getMessage());
        }
        return msg;
    }

    public void updateMsg(Weather.WeatherCardMsg msg) {
        // Sends the whole message to the native side as protobuf bytes.
        nativeUpdateMsg(mNativeHandle, MessageNano.toByteArray(msg));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels a handle to a native copy, so the receiving object owns and frees its own card.
        dest.writeLong(nativeCopy(mNativeHandle));
    }

    public static final Creator<WeatherCardMessage> CREATOR = new Creator<WeatherCardMessage>() {

        @Override
        public WeatherCardMessage createFromParcel(Parcel source) {
            return new WeatherCardMessage(source);
        }

        @Override
        public WeatherCardMessage[] newArray(int size) {
            return new WeatherCardMessage[size];
        }
    };

    public WeatherCardMessage(Parcel source) {
        long handle = source.readLong();
        Logger.logDetail(TAG, "WeatherCardMessage Parcel handle =", handle);
        init(handle);
    }

    private native long nativeCopy(long handle);

    private native byte[] nativeGetMsg(long handle);

    private native void nativeUpdateMsg(long handle, byte[] msg);

    // observer列表
    private native void nativeAddObserver(long handle, WeatherCardMessageObserverInternal observer);
    private native void nativeRemoveObserver(long handle, WeatherCardMessageObserverInternal observer);

    /**
     * 天气卡片的vm结构，给更新的消息使用的Observer
     */
    abstract public class WeatherCardMessageObserverInternal extends NativeHandleHolder implements IWeatherCardMessageObserver {

        /**
         * The private constructor means only code inside WeatherCardMessage, such as the anonymous
         * bridge, can create one, and as an inner class each instance is bound to one card.
         */
        private WeatherCardMessageObserverInternal() {

        }

    }
}
