/*
 * Puts a dynamic proxy around the system activity-manager binder when the application is created,
 * so that calls to any method whose name contains startActivity pass through amHook first.
 * hookActivityManager picks the holder by SDK level: gDefault on ActivityManagerNative below 26,
 * IActivityManagerSingleton on ActivityManager from 26 to 28, and IActivityTaskManagerSingleton on
 * ActivityTaskManager from 29. It forces the Singleton to build its instance and then swaps
 * mInstance for HookProxy.create. The hook logs the first Intent argument and arms
 * StartActivityMonitor with a longer window for targets outside this package.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.os.Build
import com.tencent.wework.common.utils.ReflecterHelper
import com.tencent.wework.common.utils.WwUtil
import java.lang.reflect.Method

class ActivityManagerProxyTask : LaunchTask {
    /**
     * A getter with no initializer reads TAG on each call, so it never sees TAG before
     * construction has set it.
     */
    override val spanName: String get() = TAG
    private val TAG = "ProxyAMTask"

    constructor(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) : super(sceneStrategy, processStrategy, threadStrategy)

    /**
     * Only the first Intent in the arguments is checked. An Intent with no component keeps cost
     * true and gets 3000, for example an implicit action intent. A call with no Intent at all gets
     * 1000. Exceptions are caught and only logged.
     */
    val amHook = object : InvocationHook {
        override fun beforeInvoke(method: Method, args: Array<Any>) {
            try {
                if (method.name.contains("startActivity")) {
                    var cost = false
                    for (arg in args) {
                        if (arg is Intent) {
                            cost = true
                            arg.component?.let {
                                cost = it.packageName != WwUtil.packageName  //不是自己的都记一下时间
                            }
                            Logger7.log(4, TAG, "${method.name}, component: ${arg.component}, action: ${arg.action}, out: ${cost}")
                            break
                        }
                    }
                    StartActivityMonitor.watch(if (cost) 3000 else 1000) //包外3秒，包内1秒
                }
            } catch (e: Exception) {
                Logger7.v(TAG, "ams beforeInvoke exception: ${e.message}")
            }
        }

        // Hands back the real call's result unchanged.
        override fun afterInvoke(method: Method, args: Array<out Any>, returnObj: Any): Any {
            return returnObj
        }
    }

    override fun onApplicationCreate(application: Application) {
        hookActivityManager()
    }


    fun hookActivityManager() {
        try {
            val SDK_INT = Build.VERSION.SDK_INT
            var singleton = if (SDK_INT < 26) ReflecterHelper.getDeclaredField(Class.forName("android.app.ActivityManagerNative"),
                    "gDefault") else ReflecterHelper.getDeclaredField(Class.forName("android.app.ActivityManager"),
                    "IActivityManagerSingleton")
            if (SDK_INT >= 29) {
                singleton = ReflecterHelper.getDeclaredField(Class.forName("android.app.ActivityTaskManager"),
                        "IActivityTaskManagerSingleton")
            } else if (SDK_INT < 26) {
                singleton = ReflecterHelper.getDeclaredField(Class.forName("android.app.ActivityManagerNative"),
                    "gDefault")
            }
            val obj = singleton.get(null)
            // Calling get() makes the Singleton create its instance, so mInstance holds a value
            // when it is read below.
            val m = ReflecterHelper.getDeclaredMethod(obj, "get")
            m.invoke(obj)
            // mInstance is looked up on android.util.Singleton itself, because the holder object
            // is a subclass and getDeclaredField only searches the class it is given.
            val mSingleton =  ReflecterHelper.getDeclaredField(Class.forName("android.util.Singleton"),
                    "mInstance")

            val rawIActivityManager = mSingleton.get(obj)
            // A null instance is left in place, and the success line is still logged.
            if (rawIActivityManager != null) {
                mSingleton.set(obj, HookProxy.create(rawIActivityManager, amHook))
            }
            Logger7.v(TAG, "hook ams success.")
        } catch (e: Exception) {
            Logger7.v(TAG, "hook ams error.", e.message)
        }

    }
}
