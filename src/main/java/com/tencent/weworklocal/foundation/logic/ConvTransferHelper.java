/*
 * Drives a chat-record migration between two devices through native calls, keeps the progress in
 * shared fields, and passes native callbacks on to weakly held external observers. A call to
 * startServer, startClient, initServer or initClient sets the native handle that every later
 * native call receives. The first addObserver registers one internal observer with native code,
 * and removing the last external observer unregisters it. That internal observer writes the state
 * into static sState, updates mTotal, mCur and mSpeed, sends at most one progress notification per
 * 50 ms window, and posts every notification except Connected with a 50 ms delay. releaseNative
 * frees the native data and sets sState back to -1, which isWorking reads as idle.
 */
package com.tencent.weworklocal.foundation.logic;

import android.os.SystemClock;

import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.observer.IConvTransferObserver;

import unnamed.Logger3;
import unnamed.ThreadUtil;

public class ConvTransferHelper {
    /**
     * Returned by nativeInit, nativeStartServer or nativeStartClient and passed to every other
     * native call; it is 0 until one of those runs.
     */
    private long mNativeHandle;
    /**
     * The single observer handed to native code. addObserver creates it lazily, and it is cleared
     * when the last external observer is removed or when releaseNative runs.
     */
    private ConvTransferObserver mInternalObserver;
    public static final String SCHEMA = "file://";

    /**
     * Volatile so the unlocked null check in getSingleInstance never sees a half-built instance.
     */
    private static volatile ConvTransferHelper mInstance;
    public static final String TAG = "tcp_" + "chatlog_ConvTransferHelper";

    /**
     * Progress fields written by the native callbacks and read directly by other code. mTotal
     * keeps its last nonzero value, because callbacks that report total 0 do not overwrite it.
     */
    public int mTotal;
    public int mCur ;
    public long mSpeed ;
    /**
     * Set to true on a Connected state. Only startServer and startClient set it back to false.
     */
    public boolean mHasConnected ;

    /**
     * The private constructor allows instances only inside this class; newInternalObserver
     * supplies the anonymous subclass.
     */
    public abstract class ConvTransferObserver extends NativeHandleHolder implements IConvTransferObserver {
        private ConvTransferObserver() {}
    }

    private WeakObserverList<IConvTransferObserver> mExternalObserverList;
    /**
     * Uptime of the last accepted state change or the last forwarded progress tick. It is the
     * start of the 50 ms throttle window.
     */
    private long mTime = 0;

    private ConvTransferHelper() {
        mNativeHandle = 0;
        mTotal = 0;
        mCur = 0;
        mSpeed = 0;
        mHasConnected = false;
        mExternalObserverList = new WeakObserverList();
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two racing threads from
     * each building an instance.
     */
    public static ConvTransferHelper getSingleInstance() {
        if (mInstance == null) {
            synchronized (ConvTransferHelper.class) {
                if (mInstance == null) {
                    mInstance = new ConvTransferHelper();
                }
            }
        }
        return mInstance;
    }

    private ConvTransferObserver newInternalObserver() {
        return new ConvTransferObserver(){
            @Override
            public void OnStateChange(final int state) {
                // Logs the incoming state, the previous sState, and both local IP addresses before
                // any filtering.
                Logger3.log(TAG, "OnStateChange", state,
                        sState,
                        "ip", NetworkUtil.getIpAddress(WwUtil.sApplicationContext, false, null), NetworkUtil
                                .getIpAddress(WwUtil.sApplicationContext, true, null));
                // 是否已连接
                if (state == State.Connected.ordinal()) {
                    mHasConnected = true;
                }
                // 传输完成后只接受导入相关的状态
                if((sState == State.Transferred.ordinal() || state == State.Importing.ordinal() || state == State.Imported.ordinal() || state == State.ImportError.ordinal() || state == State.SpaceError.ordinal()) &&
                        !(state == State.Importing.ordinal() || state == State.Imported.ordinal() || state == State.ImportError.ordinal() || state == State.SpaceError.ordinal())){
                    // Taken together, the condition means "current state is Transferred and the
                    // new state is not Importing, Imported, ImportError or SpaceError". For
                    // example, sState 4 (Transferred) with an incoming 15 (ConnectInterrupt)
                    // returns here and leaves sState and mTime unchanged, while an incoming 5
                    // (Importing) passes.
                    return;
                }
                // sState changes before observers are notified, so getState already returns the
                // new value when they run. Resetting mTime also restarts the progress throttle
                // window.
                sState = state;
                mTime = SystemClock.uptimeMillis();
                // Connected is sent synchronously on the callback thread. Because other states are
                // delayed 50 ms, a Connected notice can reach observers before a state that
                // arrived just before it.
                if(sState == State.Connected.ordinal()){
                    //直接notify
                    mExternalObserverList.Notify("OnStateChange", state);
                }
                else {
                    // The Runnable uses the captured state argument, so observers get this
                    // callback's value even if sState changes before the delay ends.
                    ThreadUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mExternalObserverList.Notify("OnStateChange", state);
                        }
                    }, 50);
                }
            }

            @Override
            public void OnTransferring(final int cur, final int total, final long speed) {
                // A total of 0 is skipped so the last known total survives.
                if(total != 0) {
                    mTotal = total;
                }
                mCur = cur;
                mSpeed = speed;
                // This sets the state directly and does not pass through the Transferred filter in
                // OnStateChange.
                sState = State.Transferring.ordinal();
                // Forwards only the final tick (cur equals total) or a tick at least 50 ms after
                // mTime. With mTime 1000, ticks at 1020 are dropped and a tick at 1055 is
                // forwarded and moves mTime to 1055; dropped ticks still update mCur and mSpeed.
                if(cur == total || (SystemClock.uptimeMillis() - mTime >= 50)) {
                    Logger3.log(TAG, "OnTransferring", cur, total, speed);
                    mTime = SystemClock.uptimeMillis();
                    // The delayed notification carries the captured cur, total and speed, not the
                    // fields, which later ticks may already have changed.
                    ThreadUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mExternalObserverList.Notify("OnTransferring", cur, total, speed);
                        }
                    }, 50);
                }
            }

            @Override
            public void OnImporting(final int cur, final int total, final long speed) {
                // Follows the same steps as OnTransferring: keep a nonzero total, store the
                // progress, and throttle to one notification per 50 ms or the final tick. The only
                // difference is that the state becomes Importing.
                if(total != 0){
                    mTotal = total;
                }
                mCur = cur;
                mSpeed = speed;
                sState = State.Importing.ordinal();
                if(cur == total || (SystemClock.uptimeMillis() - mTime >= 50)) {
                    Logger3.log(TAG, "OnImporting", cur, total, speed);
                    mTime = SystemClock.uptimeMillis();
                    ThreadUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mExternalObserverList.Notify("OnImporting", cur, total, speed);
                        }
                    }, 50);
                }
            }
        };
    }

    /**
     * A null observer is ignored. Locking on the list makes this method and removeObserver take
     * turns, so only one internal observer is created and registered. It is registered with
     * whatever mNativeHandle holds at that moment.
     */
    public void addObserver(IConvTransferObserver observer) {
        if (observer == null) {
            return;
        }
        synchronized (mExternalObserverList) {
            mExternalObserverList.addObserver(observer);
            if (mInternalObserver == null) {
                mInternalObserver = newInternalObserver();
                nativeAddObserver(mNativeHandle, mInternalObserver);
            }
        }
    }

    /**
     * The native side is unregistered only once the list is empty; the next addObserver then
     * creates and registers a new internal observer.
     */
    public void removeObserver(IConvTransferObserver observer) {
        if (observer == null) {
            return;
        }
        synchronized (mExternalObserverList) {
            mExternalObserverList.removeObserver(observer);
            if (mExternalObserverList.isEmpty() && mInternalObserver != null) {
                nativeRemoveObserver(mNativeHandle, mInternalObserver);
                mInternalObserver = null;
            }
        }
    }

    /**
     * -1 means no migration; any other value is a State ordinal. The field is static, while the
     * progress fields belong to the singleton.
     */
    private static int sState = -1;

    public static int getState() {
        return sState;
    }

    /**
     * Accepts any int, and isWorking only checks it against -1.
     */
    public static void setState(int state) {
        sState = state;
    }

    // 迁移是否在进行中
    public static boolean isWorking() {
        return sState != -1;
    }

    /**
     * Unlike initServer, there is no isWorking guard, so this always replaces the native handle.
     */
    public void initClient() {
        Logger3.log(TAG, "initClient", sState,
        "ip", NetworkUtil.getIpAddress(WwUtil.sApplicationContext, false, null), NetworkUtil
        .getIpAddress(WwUtil.sApplicationContext, true, null));
        mNativeHandle = nativeInit(false);
    }

    // 初始化
    public void initServer() {
        Logger3.log(TAG, "initServer", sState,
        "ip", NetworkUtil.getIpAddress(WwUtil.sApplicationContext, false, null), NetworkUtil
        .getIpAddress(WwUtil.sApplicationContext, true, null));
        // While a migration is running, the current handle is kept and nothing is initialised.
        if(isWorking()) {
            return ;
        }
        mNativeHandle = nativeInit(true);
    }

    // 启动迁移
    public void StartMoveCast2Prof() {
        nativeStartMoveCast2Prof(mNativeHandle);
    }

    // 终止迁移
    public void CancelMigration() {
        nativeCancelMigration(mNativeHandle);
    }
    // 强制迁移
    public void FroceMigrationClient() {
        nativeFroceMigrationClient(mNativeHandle);
    }

    // 释放迁移的内存
    public void releaseNative() {
        Logger3.log(TAG, "releaseNative", sState);
        // mInternalObserver is cleared without calling nativeRemoveObserver, so the next
        // addObserver creates and registers a new one.
        nativeReleaseNative(mNativeHandle);
        mInternalObserver = null;
        sState = -1;
    }

    // 启动服务端
    public void startServer() {
        Logger3.log(TAG, "startServer", sState,
                "ip", NetworkUtil.getIpAddress(WwUtil.sApplicationContext, false, null), NetworkUtil
                        .getIpAddress(WwUtil.sApplicationContext, true, null));
        // Refuses to start a second server while sState is not -1.
        if(isWorking()) {
            return;
        }
        // Setting Unkown (ordinal 0) makes isWorking true before the native server starts, and the
        // progress fields are zeroed for the new session.
        sState = State.Unkown.ordinal();
        mTotal = 0;
        mCur = 0;
        mSpeed = 0;
        mHasConnected = false;
        mNativeHandle = nativeStartServer();
    }

    public String GetQRCode(String moveKey) {
        Logger3.log(TAG, "GetQRCode", moveKey);
        return "weworklocal://transfersession/" + nativeGetQRCode(mNativeHandle, moveKey);
    }

    public void startClient(String ipStr) {
        Logger3.log(TAG, "startClient", sState,
                    "ip", NetworkUtil.getIpAddress(WwUtil.sApplicationContext, false, null), NetworkUtil
                            .getIpAddress(WwUtil.sApplicationContext, true, null));
        // Unlike startServer there is no isWorking check; any running session's state and counters
        // are overwritten.
        sState = State.Unkown.ordinal();
        mTotal = 0;
        mCur = 0;
        mSpeed = 0;
        mHasConnected = false;
        mNativeHandle = nativeStartClient(ipStr);
    }

    private native long nativeStartClient(String ip);

    // 初始化内部服务
    private native long nativeInit(boolean isServer);

    // 强制迁移
    private native void nativeFroceMigrationClient(long mNativeHandle);

    // 取消迁移
    private native void nativeCancelMigration(long mNativeHandle);

    // 发起迁移
    private native void nativeStartMoveCast2Prof(long mNativeHandle);

    // 释放Native数据
    private native void nativeReleaseNative(long mNativeHandle);

    // 启动服务
    private native long nativeStartServer();
    
    // 将IConvTransferObserver添加到Native层数据中
    private native void nativeAddObserver(long mNativeHandle,
                                          ConvTransferObserver observer);

    // 从Natvie层将IConvTransferObserver移除
    private native void nativeRemoveObserver(long mNativeHandle,
                                             ConvTransferObserver observer);

    // 获取二维码
    private native String nativeGetQRCode(long mNativeHandle, String moveKey);

    /**
     * Native callbacks send states as ints that OnStateChange compares with these ordinals, so the
     * order is significant: Unkown 0, Connecting 1, Connected 2, Transferring 3, Transferred 4,
     * Importing 5, and so on.
     */
    public enum State {
        /// <summary>
        /// 状态未知
        /// </summary>
        Unkown,

        /// <summary>
        /// 正在连接目标设备
        /// </summary>
        Connecting,

        /// <summary>
        /// 成功连接目标设备
        /// </summary>
        Connected,

        /// <summary>
        /// 正在传输中
        /// </summary>
        Transferring,

        /// <summary>
        /// 传输完成
        /// </summary>
        Transferred,

        /// <summary>
        /// 正在导入中
        /// </summary>
        Importing,

        /// <summary>
        /// 导入完成
        /// </summary>
        Imported,

        /// <summary>
        /// 未知错误
        /// </summary>
        UnknowError,

        /// <summary>
        /// 连接设备失败
        /// </summary>
        ConnectError,

        /// <summary>
        /// 版本错误
        /// </summary>
        VidError,

        /// <summary>
        /// 导入失败
        /// </summary>
        ImportError,

        /// <summary>
        /// 空间不足
        /// </summary>
        SpaceError,

        /// <summary>
        /// 密钥错误
        /// </summary>
        KeyError,

        /// <summary>
        /// 本地版本比较对方还高
        /// </summary>
        RecvBigger,

        /// <summary>
        /// 二维码过期
        /// </summary>
        CodeExpiredError,

        /// <summary>
        /// 连接中断
        /// </summary>
        ConnectInterrupt,

        /// <summary>
        /// 暂停
        /// </summary>
        Paused,

        /// <summary>
        /// 取消
        /// </summary>
        Cancel
    }
}
