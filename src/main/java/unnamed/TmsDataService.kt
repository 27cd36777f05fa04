/*
 * Declares a data service's operations: initialization with parameters and a logger, listener and
 * observer registration, periodic scheduling, events, token refresh, cache clearing and
 * diagnostics.
 */
package unnamed

import android.os.Bundle
import com.tencent.wemeet.tmsdk.data.InitParams
import com.tencent.wemeet.tmsdk.data.NotificationConfig

interface TmsDataService {

    fun isEnabled(): Boolean

    fun init(context: InitParams, logger: Logger4)

    /**
     * Accepts null, as do addObserver and the callback of scheduleTask.
     */
    fun setListener(listener: ResultCallback8?)

    fun isInitialized(): Boolean

    fun addObserver(listener: EventObserver?)

    fun scheduleTask(delay: Long, period: Long, callback: FileListCallback?)

    fun preLoadTMSDK()

    fun stop()

    fun clearCache(pageScene: String)

    fun refreshSDKToken(newSdkToken: String): Int

    fun sendEvent(eventId: String, params: Bundle?)

    fun crashTest()

    fun crashTestNative()

    fun getStatusBundle(): Bundle

    fun showLogs()

    fun setNotificationConfig(notificationConfig: NotificationConfig)

}
