/*
 * Fetches the current profile's corporation config the same way SelfSignCerts reads certificates.
 * The read is posted through ThreadUtil while the caller blocks on a one-count latch. Outside the
 * main process it warns and returns null. A failed read is logged and returns null, and waits
 * longer than 500 ms are logged with their cost.
 */
package com.tencent.weworklocal.foundation.model

import android.os.SystemClock
import android.util.Log
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Corpinfo
import com.tencent.weworklocal.foundation.logic.Application
import java.util.concurrent.CountDownLatch
import unnamed.Logger
import unnamed.ThreadUtil

object ThreadSafeCorpConfig {
    private const val TAG = "SelfSignCerts"

    fun get(): Corpinfo.CorpConfig? {
        val start = SystemClock.elapsedRealtime()
        var config: Corpinfo.CorpConfig? = null
        if (!WwUtil.isMainProcess) {
            Logger.warn(TAG, "can not run in other process", WwUtil.currentProcessName())
        } else {
            val latch = CountDownLatch(1)
            ThreadUtil.post(Runnable {
                try {
                    val curProfile = Application.getInstance().GetProfileManager().GetCurrentProfile()
                    config = curProfile.getCorpInfo()
                } catch (e: Throwable) {
                    Logger.logThrowable(Log.ERROR, TAG, "get CorpConfig error", e)
                } finally {
                    // Counting down in finally releases the caller even when getCorpInfo throws.
                    latch.countDown()
                }
            })
            try {
                // If the wait is interrupted, the error is logged and config is returned as it
                // stands then, possibly null.
                latch.await()
            } catch (e: Throwable) {
                Logger.logThrowable(Log.ERROR, TAG, "get CorpConfig error", e)
            }
            val cost: Long = SystemClock.elapsedRealtime() - start
            if (cost > 500) {
                Logger.logWithPriority(Log.INFO, TAG, "get CorpConfig, cost: $cost ms")
            }
        }
        return config
    }
}
