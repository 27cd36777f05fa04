/*
 * Wraps the power manager's internal service object in a dynamic proxy so its method calls pass
 * through this hook manager, with WakeLockHook supplying the method handlers.
 * replacePowerServiceProxy reads the private mService field by reflection, records the real object
 * as the target, builds a proxy over all its interfaces and writes the proxy back into the field.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.lang.reflect.Proxy

class PowerServiceHook(ctx: Context?) : BaseHookManager(ctx) {

    override fun createHandlerRegistry(): MethodHandlerRegistry {
        return WakeLockHook()
    }

    fun replacePowerServiceProxy() {
        var proxyIPowerManager: Any? = null
        val ctx = getContext()
        val mgr = ctx?.getSystemService(Context.POWER_SERVICE)
        val powerManagerClazz = mgr?.javaClass
        try {
            val fld_mService = powerManagerClazz?.getDeclaredField("mService")?.apply {
                isAccessible = true
            }
            val mService = fld_mService?.get(mgr)
            setTarget(mService)
            val mClassLoader = javaClass.classLoader
            val mInterFaces = mService?.javaClass?.interfaces
            // This object is the invocation handler, and the proxy uses this class's loader.
            proxyIPowerManager = Proxy.newProxyInstance(mClassLoader, mInterFaces, this)
            fld_mService?.set(mgr, proxyIPowerManager)
        } catch (exp1: NoSuchFieldException) {
            Log.e("wework_apm", "IPowerManager NoSuchFieldException")
        } catch (exp: Throwable) {
            exp.fillInStackTrace()
        }
    }

}
