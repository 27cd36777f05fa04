/*
 * Reads the current profile's self-signed certificate cache synchronously. It posts the read
 * through ThreadUtil and blocks the caller on a one-count latch until the read finishes. Only the
 * main process reads; other processes log a warning and get null. A failed read is logged and
 * leaves null, and waits over 500 ms are logged with their cost.
 */
package com.tencent.weworklocal.foundation.model

import android.os.SystemClock
import android.util.Log
import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.logic.Application
import java.util.concurrent.CountDownLatch
import unnamed.Logger
import unnamed.ThreadUtil

object SelfSignCerts {
    private const val TAG = "SelfSignCerts"

    fun get(): Array<ByteArray>? {
        val start = SystemClock.elapsedRealtime()
        var selfSignCerts: Array<ByteArray>? = null
        if (!WwUtil.isMainProcess) {
            Logger.warn(TAG, "can not run in other process", WwUtil.currentProcessName())
        } else {
            val latch = CountDownLatch(1)
            ThreadUtil.post(Runnable {
                try {
                    val curProfile = Application.getInstance().GetProfileManager().GetCurrentProfile()
                    val settings = curProfile.getSettings()
                    val certs = settings.GetSelfSignCertsFromCache()
                    selfSignCerts = certs
                } catch (e: Throwable) {
                    Logger.logThrowable(Log.ERROR, TAG, "get SelfSignCerts error", e)
                } finally {
                    // Counting down in finally releases the caller even when the read throws. The
                    // latch also makes the write to selfSignCerts visible once await returns.
                    latch.countDown()
                }
            })
            try {
                // An interrupted wait is logged, and whatever selfSignCerts holds at that moment
                // is returned.
                latch.await()
            } catch (e: Throwable) {
                Logger.logThrowable(Log.ERROR, TAG, "get SelfSignCerts error", e)
            }
            val cost: Long = SystemClock.elapsedRealtime() - start
            if (cost > 500) {
                Logger.logWithPriority(Log.INFO, TAG, "get SelfSignCerts, cost: $cost ms")
            }
        }
        return selfSignCerts
    }
}
