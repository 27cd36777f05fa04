/*
 * Replaces the alarm manager's private "mService" object with a dynamic proxy, so that calls on it
 * go through this hook manager first. createHook supplies an AlarmInterceptors registry to the
 * base class, and hookAlarmService does the swap through reflection. Any failure is logged under
 * "wework_apm" rather than thrown.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.lang.reflect.Field
import java.lang.reflect.Proxy

class AlarmServiceHook(context: Context?) : BaseHookManager(context) {
    override fun createHook(): MethodHandlerRegistry {
        return AlarmInterceptors()
    }

    fun hookAlarmService() {
        val alarmManager: Any?
        val context = getContext()
        if (context != null) {
            alarmManager = context.getSystemService("alarm")
        } else {
            alarmManager = null
        }
        val alarmClass: Class<*>? = alarmManager?.javaClass
        try {
            // Hidden field accessed by reflection; NoSuchFieldException and any other failure
            // are logged.
            val callerProxyMethod: Field? = alarmClass?.getDeclaredField("mService")
            if (callerProxyMethod != null) {
                callerProxyMethod.setAccessible(true)
            }
            val currentActivityThread = callerProxyMethod?.get(alarmManager)
            // The real service object is stored as the target before the proxy is installed. With
            // no context it is null, and in that case the field is never replaced.
            setTarget(currentActivityThread) //设置目标对象
            // The proxy implements every interface of the real service object and passes `this` as
            // its invocation handler, so each call reaches this manager.
            val proxy = Proxy.newProxyInstance(
                this.javaClass.classLoader,
                currentActivityThread?.javaClass?.interfaces, this) //生成代理对象
            if (callerProxyMethod != null) {
                callerProxyMethod.set(alarmManager, proxy)//替换
            }
        } catch (e: NoSuchFieldException) {
            Log.e("wework_apm", "AlarmService NoSuchFieldException")
        } catch (e: Throwable) {
            Log.e("wework_apm", "AlarmService hook failed", e)
        }
    }
}
