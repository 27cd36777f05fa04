/*
 * Puts two callbacks into the shared MethodHandlerRegistry.registry map under the method names
 * requestLocationUpdates and removeUpdates, so calls with those names reach them. On a location
 * request it records a main-thread stack dump as BatteryUseInfo unless stack dumps are disabled,
 * counts the request in ReportStats and logs whether the app is in the background. The remove
 * callback only logs. Both take their return values from super.
 */
package unnamed

import com.tencent.wework.apm.model.ApmInfo
import java.lang.reflect.Method

class GpsLocationHook : MethodHandlerRegistry() {

    override fun registerHandlers() {
        // Putting a handler under a key that is already in the map replaces the earlier handler.
        MethodHandlerRegistry.registry["requestLocationUpdates"] = RequestLocationHook()
        MethodHandlerRegistry.registry["removeUpdates"] = RemoveLocationHook()
    }

    class RequestLocationHook : MethodHookCallback() {
        override fun beforeInvoke(thisObject: Any?, method: Method?, args: Array<out Any?>?): Boolean {
            try {
                val perf = LeakCanaryManager.instance
                val dumpConfig = perf.config()
                if (!dumpConfig.isStackDumpDisabled()) {
                    // The stack is dumped twice, once for the log and once for the stored record,
                    // each time for the calling thread.
                    perf.logger()?.log(StackMonitor.dumpMainThreadStack(Thread.currentThread()))
                    val blockInfo = BatteryUseInfo(1, StackMonitor.dumpMainThreadStack(Thread.currentThread()), System.currentTimeMillis())
                    ApmInfo.addBatteryUseInfo(blockInfo)
                }
                ReportStats.instance.recordGps()
                perf.logger()?.log("--require GPS--, app background: ${ApmSwitches.instance.isAppBackground()}")
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            return super.beforeInvoke(thisObject, method, args)
        }

        override fun afterInvoke(thisObject: Any?, method: Method?, args: Array<out Any?>?, result: Any?) {
            super.afterInvoke(thisObject, method, args, result)
        }
    }

    class RemoveLocationHook : MethodHookCallback() {
        override fun beforeInvoke(thisObject: Any?, method: Method?, args: Array<out Any?>?): Boolean {
            LeakCanaryManager.instance.logger()?.log("--release GPS--")
            return super.beforeInvoke(thisObject, method, args)
        }

        override fun afterInvoke(thisObject: Any?, method: Method?, args: Array<out Any?>?, result: Any?) {
            super.afterInvoke(thisObject, method, args, result)
        }
    }
}
