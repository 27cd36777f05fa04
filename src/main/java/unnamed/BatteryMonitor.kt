/*
 * Watches battery broadcasts and logs outgoing OkHttp requests for monitoring. The receiver is
 * built on first registration and is reused after that. It keeps the current listener, because the
 * listener setter also hands each new value to a receiver that already exists. The interceptor
 * logs each request URL with the app's background state and records it in the stats before passing
 * the request on unchanged.
 */
package unnamed

import android.content.Intent
import android.content.IntentFilter
import com.tencent.wework.apm.sample.battery.BatteryChangeReceiver
import okhttp3.Interceptor
import okhttp3.Response

class BatteryMonitor {

    var batteryReceiver: BatteryChangeReceiver? = null

    var listener: ApmDataListener? = null
        set(value) {
            field = value
            // Keeps a receiver that was already created in step when the listener is replaced
            // after registration.
            batteryReceiver?.listener = field
        }

    /** Registers the OkHttp logging interceptor. */
    fun unregisterInterceptor() {
        InterceptorRegistry.addInterceptor(OkHttpLogInterceptor)
    }

    fun registerReceiver() {
        if (batteryReceiver == null) batteryReceiver = BatteryChangeReceiver().also { it.listener = listener }
        // If no application has been configured, the receiver is created but never registered.
        ApmConfig.application?.registerReceiver(batteryReceiver, BatteryFilter.batteryFilter)
    }

    object BatteryFilter {
        val batteryFilter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_BATTERY_LOW)
            addAction(Intent.ACTION_BATTERY_OKAY)
        }
    }

    object OkHttpLogInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            ApmConfig.apmLogger?.log("[OKHTTP]Sending request ${request.url()}, appbg=${ApmSwitches.appBackground.isAppBackground()}")
            ReportStats.instance.recordUrl("[OKHTTP]${request.url()}")
            return chain.proceed(request)
        }
    }
}
