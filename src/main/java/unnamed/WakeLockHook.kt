/*
 * Registers two method hooks keyed by the names acquireWakeLock and releaseWakeLock. The release
 * hook only logs before deferring to the base callback. The acquire hook logs, counts the
 * acquisition and, when ApmConfig.settings is enabled, logs a thread stack dump and records one
 * with the current time as a BatteryUseInfo. Both afterCall overrides only delegate to the base.
 */
package unnamed

import com.tencent.wework.apm.model.ApmInfo
import java.lang.reflect.Method

class WakeLockHook: MethodHandlerRegistry() {
    override fun registerHandlers() {
        registry["acquireWakeLock"] = AcquireWakeLockHook()
        registry["releaseWakeLock"] = ReleaseWakeLockHook()
    }

    class ReleaseWakeLockHook: MethodHookCallback() {

        @Throws(Throwable::class)
        override fun beforeCall(target: Any?, method: Method?, args: Array<out Any>?): Boolean {
            ApmConfig.logger?.log("--release WakeLock--")
            return super.beforeCall(target, method, args)
        }

        @Throws(Throwable::class)
        override fun afterCall(target: Any?, method: Method?, args: Array<out Any>?, returnValue: Any?) {
            super.afterCall(target, method, args, returnValue)
        }
    }

    class AcquireWakeLockHook: MethodHookCallback() {

        @Throws(Throwable::class)
        override fun beforeCall(target: Any?, method: Method?, args: Array<out Any>?): Boolean {
            // Any Throwable from logging or recording is printed and swallowed, so the base
            // beforeCall below still runs.
            try{
                ApmConfig.logger?.log("--require WakeLock--")
                ReportStats.recordWakeLock()
                // The stack is dumped twice, once for the log and once for the record, so the two
                // texts come from separate calls.
                if (ApmConfig.settings.enabled) {
                    ApmConfig.logger?.log(
                        StackMonitor.dumpMainThreadStack(
                            Thread.currentThread()
                        )
                    )
                    ApmInfo.addBatteryUseInfo(
                        BatteryUseInfo(
                            0, StackMonitor.dumpMainThreadStack(Thread.currentThread()),
                            System.currentTimeMillis()
                        )
                    )
                }
            }catch (e: Throwable){
                e.printStackTrace()
            }

            // The base callback's return value, not anything computed above, is what this hook
            // returns.
            return super.beforeCall(target, method, args)
        }

        @Throws(Throwable::class)
        override fun afterCall(target: Any?, method: Method?, args: Array<out Any>?, returnValue: Any?) {
            super.afterCall(target, method, args, returnValue)
        }
    }
}
