/*
 * Shares one manual network detection run among several observers and remembers its latest
 * progress and result code. observeDetect replays the current values to new callbacks, stores them
 * as weak references, and starts detection through NetworkService only when none is running and no
 * run was started since the last reset. The service reports to ProgressRelay and ResultRelay,
 * which record each value and forward it to live listeners, dropping cleared references. A
 * notification observer registered at init sets the result to 0 when notification 1000 carries a
 * true detail during a manual run, without telling listeners.
 */
package unnamed

import com.tencent.wework.foundation.api.notification.NotificationInfo
import com.tencent.wework.foundation.api.observer.INotificationObserver
import com.tencent.weworklocal.foundation.callback.INetworkDetectProgressCallback
import com.tencent.weworklocal.foundation.callback.INetworkDetectResultCallback
import com.tencent.weworklocal.foundation.logic.NetworkService
import com.tencent.weworklocal.foundation.notification.WeworkNotificationListener
import java.lang.ref.WeakReference

object NetworkDetectManager {
    private lateinit var innerProgressCallback: INetworkDetectProgressCallback

    private lateinit var innerResultCallbacks: INetworkDetectResultCallback

    /**
     * Cached from NetworkService by refreshManualDetectRunning; the notification observer reads
     * this cached value, so it is only as fresh as the last refresh.
     */
    private var manualDetectRunning: Boolean = false

    var progress: Int = 0
        private set

    /**
     * Stays -1 until a result arrives, and returns to -1 after reset.
     */
    var resultCode: Int = -1
        private set

    /**
     * Cleared once a detection is started, so later observeDetect calls only attach listeners
     * until reset sets it again.
     */
    private var shouldStartDetect: Boolean = true

    var detectFinished: Boolean = false

    private val progressListeners = mutableSetOf<WeakReference<INetworkDetectProgressCallback>>()

    private val resultListeners = mutableSetOf<WeakReference<INetworkDetectResultCallback>>()

    private val notificationListener = WeworkNotificationListener()
    private val notificationObserver: INotificationObserver = NetworkNotificationObserver

    init {
        notificationListener.addObserver(
            1000,
            notificationObserver
        )
    }

    /**
     * Listeners are dropped too, so callers must observe again after reset; the notification
     * registration is kept.
     */
    fun reset() {
        manualDetectRunning = false
        progress = 0
        resultCode = -1
        shouldStartDetect = true
        detectFinished = false
        progressListeners.clear()
        resultListeners.clear()
    }

    fun refreshManualDetectRunning(): Boolean {
        manualDetectRunning = NetworkService.getNetworkService().isManualNetworkDetectRunning
        return manualDetectRunning
    }

    /**
     * Either callback may be null. A new observer is called at once with the current values, so
     * before any report it sees progress 0 and result -1.
     */
    fun observeDetect(
        progressCallback: INetworkDetectProgressCallback?,
        resultCallback: INetworkDetectResultCallback?
    ) {
        progressCallback?.run {
            onResult(progress)
            progressListeners.add(WeakReference(this))
        }

        resultCallback?.run {
            onResult(resultCode)
            resultListeners.add(WeakReference(this))
        }

        if (!refreshManualDetectRunning() && shouldStartDetect) {
            innerProgressCallback = ProgressRelay()

            innerResultCallbacks = ResultRelay()

            val networkService = NetworkService.getNetworkService()

            networkService.startManualNetworkDetect(innerProgressCallback, innerResultCallbacks)

            shouldStartDetect = false
        }
    }

    private class ProgressRelay : INetworkDetectProgressCallback {
        /**
         * Uses an explicit iterator so that collected weak references can be removed during the
         * same pass.
         */
        override fun onResult(p: Int) {
            progress = p

            val iterator = progressListeners.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()

                next.get()?.run {
                    onResult(progress)
                } ?: run {
                    iterator.remove()
                }
            }
        }
    }

    private class ResultRelay : INetworkDetectResultCallback {
        override fun onResult(i: Int) {
            resultCode = i

            val iterator = resultListeners.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()

                next.get()?.run {
                    onResult(resultCode)
                } ?: run {
                    iterator.remove()
                }
            }
        }
    }

    private object NetworkNotificationObserver : INotificationObserver {
        override fun onObserve(id: Int, info: NotificationInfo?) {
            when (id) {
                1000 -> {
                    // 不在手动检测中时忽略
                    if (!manualDetectRunning) {
                        return
                    }

                    ThreadUtil.post(ResetDetectTask(info))
                }
            }
        }

        /**
         * Ignores null info and any detail that is not a Boolean; only true sets resultCode to 0,
         * and no listener is notified.
         */
        private class ResetDetectTask(private val notificationInfo: NotificationInfo?) : Runnable {
            override fun run() {
                notificationInfo ?: return

                if (notificationInfo.detail !is Boolean) {
                    return
                }

                val finished = notificationInfo.detail as Boolean

                // 检测结束时将结果置为 0
                if (finished) {
                    resultCode = 0
                }
            }
        }

    }
}
