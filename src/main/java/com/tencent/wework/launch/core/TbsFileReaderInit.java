/*
 * Initializes the TBS document reader engine and tells waiting callers the outcome. tryInit queues
 * callbacks and posts message 100 to a main-looper handler, which marks INITING and starts
 * doRealInitFileReader. That method runs initEngine on a background thread and posts 101 or 102.
 * Those messages set INITED or INIT_FAILED and fire each queued callback once. The volatile status
 * and the pending-message checks decide whether a new caller waits, is answered at once, or starts
 * a new attempt.
 */
package com.tencent.wework.launch.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.tencent.tbs.reader.TbsFileInterfaceImpl;
import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.InitCallback;
import unnamed.Logger;
import unnamed.ThreadUtil;

public class TbsFileReaderInit {

    /**
     * 文档阅读器引擎状态
     */
    public enum TbsFileReaderStatus {
        NOT_INIT,
        INITING,
        INIT_FAILED,
        INITED
    }

    /**
     * Set through setStatus by the main-thread handler and volatile, so tryInit on other threads
     * sees the latest state.
     */
    public static volatile TbsFileReaderStatus status = TbsFileReaderStatus.NOT_INIT;
    /**
     * Guarded by its own lock; each entry is removed once it has been called.
     */
    public static final List<InitCallback> callbacks = new ArrayList<>();
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 100: //开始初始化
                    setStatus(TbsFileReaderStatus.INITING);
                    // Status becomes INITING before work starts, so tryInit from here on only
                    // queues callers.
                    startInit();
                    break;
                case 101: //初始化成功
                    setStatus(TbsFileReaderStatus.INITED);
                    notifyCallbacks(true);
                    break;
                case 102: //初始化失败
                    setStatus(TbsFileReaderStatus.INIT_FAILED);
                    notifyCallbacks(false);
                    break;
            }
        }
    };

    public static TbsFileReaderStatus setStatus(final TbsFileReaderStatus newStatus) {
        status = newStatus;
        return newStatus;
    }


    public static void startInit() {
        doRealInitFileReader();
    }

    public static void notifyCallbacks(boolean status) {
        TbsFileReaderInit.handleCallbacks(status);
    }

    public static void doRealInitFileReader() {
        Logger.debug("TbsInit_FileReader", "doRealInitFileReader");
        ThreadUtil.execute(() -> {
            boolean isSuccess = false;
            try {
                Logger.debug("TbsInit_FileReader", "doRealInitFileReader begin");
                int result = TbsFileInterfaceImpl.initEngine(WwUtil.appContext);
                // Only a return value of 0 counts as success; the provider setting is applied
                // whatever initEngine returned, unless it threw.
                isSuccess = result == 0;
                //设置TbsFileReader的FileProvider
                TbsFileInterfaceImpl.setProviderSetting("android.support.v4.content.FileProvider");

                Logger.info("TbsInit_FileReader", "initQBOnlyFilePreviewSdk ret=" + result);
            } catch (Exception e) {
                Logger.error("TbsInit_FileReader", e.getMessage());
            } finally {
                // Posted in finally so queued callbacks are answered even when initialization
                // throws, in which case isSuccess stays false and 102 is sent.
                handler.sendMessage(handler.obtainMessage(isSuccess ? 101 : 102));
            }
        });

    }

    public static void handleCallbacks(boolean status) {
        Logger.debug("TbsInit_FileReader", "handleCallbacks");
        // Runs on the main thread from the handler; removing each callback right after calling it
        // means none fires twice.
        synchronized (callbacks) {
            Iterator<InitCallback> iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                InitCallback callback = iterator.next();
                callback.onCallback(status);
                iterator.remove();
            }
        }
    }

    public static boolean isInited() {
        return status == TbsFileReaderStatus.INITED;
    }

    public static void tryInit(InitCallback callback) {
        // A pending 100 or an INITING status means an attempt is under way, so the callback only
        // joins the list.
        if (handler.hasMessages(100) || status == TbsFileReaderStatus.INITING) {
            Logger.verbose("TbsInit_FileReader", "tryInitTbsFileReader is doing");
            if (callback != null) {
                synchronized (callbacks) {
                    callbacks.add(callback);
                }
            }
        } else if (handler.hasMessages(101) || status == TbsFileReaderStatus.INITED) {
            // A pending 101 also counts as done, so the callback gets true at once on the caller's
            // thread without waiting for the handler.
            Logger.info("TbsInit_FileReader", "tryInitTbsFileReader has inited");
            if (callback != null) {
                callback.onCallback(true);
            }
        } else {
            // Reached for both NOT_INIT and INIT_FAILED, so a failed engine is retried on the next
            // call.
            Logger.info("TbsInit_FileReader", "tryInitTbsFileReader to do");
            if (callback != null) {
                synchronized (callbacks) {
                    callbacks.add(callback);
                }
            }
            handler.sendMessage(handler.obtainMessage(100));
        }
    }

    public static void ensureInited() {
        Logger.info("TbsInit_FileReader", "checkHasInitedFileReader status=", status);
        if (isInited()) {
            return;
        }

        Logger.info("TbsInit_FileReader", "begin init FileReader.");
        // Starts or joins an attempt with no callback and returns before initialization finishes.
        tryInit(null);
    }
}
