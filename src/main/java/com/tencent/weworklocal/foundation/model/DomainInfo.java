/*
 * Provides process-wide domain info, cached in a volatile static. The first get resolves it
 * through class initialization of SingleToneHolder: directly on the main thread, otherwise on
 * TaskExecutor2 while the caller blocks. forceRefreshDomainInfoFromNative replaces the cached
 * value asynchronously from the profile or from the local login config.
 */
package com.tencent.weworklocal.foundation.model;

import android.os.Looper;
import android.os.SystemClock;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.weworklocal.foundation.logic.Application;

import java.util.concurrent.CountDownLatch;

import unnamed.TaskExecutor2;
import unnamed.Logger7;

/**
 * 域名信息
 */
public class DomainInfo {

    private static final String TAG = "DomainInfo";

    public static final String DOMAIN = "DomainInfo";

    private static volatile WwLoginKeys.DomainsInfo sDomainsInfo;

    public static final String WW243_FORCE_OPEN_MSG_APPID = "WW243_FORCE_OPEN_MSG_APPID";

    public static WwLoginKeys.DomainsInfo get() {
        if (sDomainsInfo != null) {
            return sDomainsInfo;
        }

        long time = SystemClock.elapsedRealtime();
        // On a background thread, resolution moves to TaskExecutor2 and the caller waits on the
        // latch. If it fails, the error is logged, sDomainsInfo stays null, and null is returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                sDomainsInfo = SingleToneHolder.INSTANCE;
            } catch (Throwable e) {
                Logger7.logWithThrowable(6,
                        TAG, "get domainInfo error", e);
            }
        } else {
            final CountDownLatch latch = new CountDownLatch(1);
            TaskExecutor2.execute(() -> {
                try {
                    sDomainsInfo = SingleToneHolder.INSTANCE;
                } catch (Throwable e) {
                    Logger7.logWithThrowable(6,
                            TAG, "get domainInfo error", e);
                } finally {
                    // Counting down in finally releases the waiting caller even when
                    // initialization throws.
                    latch.countDown();
                }
            });
            try {
                latch.await();
            } catch (Throwable e) {
                Logger7.logWithThrowable(6,
                        TAG, "get domainInfo error", e);
            }
        }

        Logger7.logLevel(4,
                TAG, "get domainInfo, cost: " + (SystemClock.elapsedRealtime() - time) + "ms");
        return sDomainsInfo;
    }

    /**
     * The update is asynchronous, so get() keeps returning the old value until the task runs.
     * Profile domains are used when a profile is logged in and no account is being added;
     * otherwise the local login info is used.
     */
    public static void forceRefreshDomainInfoFromNative() {
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                if (Application.getInstance().GetProfileManager().isCurrentProfileLogin()
                        && !Application.getInstance().GetSettingManager().getIsAddAccount()) {
                    sDomainsInfo = Application.getInstance().GetProfileManager().GetCurrentProfile().getDomainsInfo();
                } else {
                    sDomainsInfo = Application.getInstance().GetLoginConfigManager().getLocalLoginInfo().domainsInfo;
                }
            }
        });
    }

    public static class SingleToneHolder {
        /**
         * Evaluated once, on first access to INSTANCE. After that, only
         * forceRefreshDomainInfoFromNative changes the value get returns.
         */
        private static final WwLoginKeys.DomainsInfo INSTANCE = WwUtil.hasCurrentProfile() ?
                Application.getInstance().GetProfileManager().GetCurrentProfile().getDomainsInfo() :
                new WwLoginKeys.DomainsInfo();

        private SingleToneHolder() {
        }
    }
}
