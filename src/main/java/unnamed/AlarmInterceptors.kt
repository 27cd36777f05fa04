/*
 * Registers hook callbacks under the method names "set" and "remove", and both log a marker before
 * the base callback decides whether the call proceeds. The "set" handler also records the calling
 * thread's stack with ReportStats. When the current account's protocol flag is false, it adds a
 * battery-use entry of type 2 with a second stack dump and the current time. Any failure while
 * recording is printed and swallowed.
 */
package unnamed

import com.tencent.wework.apm.model.ApmInfo
import java.lang.reflect.Method

internal class AlarmInterceptors : MethodHandlerRegistry() {

    override fun registerHandlers() {
        registry["set"] = SetAlarmHandler()
        registry["remove"] = RemoveAlarmHandler()
    }

    internal class SetAlarmHandler : MethodHookCallback() {


        @Throws(Throwable::class)
        override fun onInvoke(alarmManager: Any?, realMethod: Method?, args: Array<Any>?, result: Any?) {

            super.onInvoke(alarmManager, realMethod, args, result)
        }

        @Throws(Throwable::class)
        override fun beforeInvoke(alarmManager: Any?, method: Method?, args: Array<Any>?): Boolean {
            try {
                ApmConfig.logger?.log("--set Alarm--")
                // The thread passed in is the one making the hooked call, so the dump shows that
                // caller's stack.
                val dump = StackMonitor.dumpMainThreadStack(Thread.currentThread())
                ApmConfig.logger?.log(dump)
                ReportStats.instance.recordAlarm(dump)
                val account = ApmConfig.currentAccount
                if (!account.protocol) {
                    val stack = StackMonitor.dumpMainThreadStack(Thread.currentThread())
                    val time = System.currentTimeMillis()
                    ApmInfo.addBatteryUseInfo(BatteryUseInfo(2, stack, time))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // This runs after a recording failure as well, so the base callback always makes the
            // decision to proceed.
            return super.beforeInvoke(alarmManager, method, args)
        }
    }

    internal class RemoveAlarmHandler : MethodHookCallback() {

        @Throws(Throwable::class)
        override fun onInvoke(alarmManager: Any?, realMethod: Method?, args: Array<Any>?, result: Any?) {
            super.onInvoke(alarmManager, realMethod, args, result)
        }

        @Throws(Throwable::class)
        override fun beforeInvoke(alarmManager: Any?, method: Method?, args: Array<Any>?): Boolean {
            val invokeLog = "--remove Alarm--"
            ApmConfig.logger?.log(invokeLog)
            return super.beforeInvoke(alarmManager, method, args)
        }
    }
}
