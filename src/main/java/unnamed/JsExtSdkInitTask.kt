/*
 * Launch task that initializes JS extension SDK classes by reflection, but only when the feature
 * flag is on and privacy has been agreed. In the main process the sandbox and wemeet classes are
 * scheduled to load 8000 ms after application create. In any other process only the wemeet class
 * loads, at once. loadSdkClass instantiates the named class as IJsExtFuncRegister, calls its
 * initSDK(Map) with a user id and, if present, the app context, and logs the String result. Every
 * failure is caught and logged, so loadSdkClass never throws to its caller.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wwl.jsfunext.api.IJsExtFuncRegister
import java.lang.reflect.InvocationTargetException

/**
 * 加载jssdk
 */
internal class JsExtSdkInitTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) :
    LaunchTask(sceneStrategy, processStrategy, threadStrategy) {
    companion object {
        private val TAG = "GwWemeetTask"

        /**这个方法对外暴露*/
        @JvmStatic
        fun loadSdkClass(className: String) {
            try {
                // Class.forName also runs the class's static initializers; a missing class lands
                // in the ClassNotFoundException branch.
                val jsSdkClass = Class.forName(className)

                //获取引导类实例
                val baseSdk = jsSdkClass.newInstance() as IJsExtFuncRegister
                //通过反射获取到初始化方法
                val initMethod = baseSdk.javaClass.getDeclaredMethod("initSDK", Map::class.java)

                // The context key is put only when WwUtil.appContext is non-null, so the map
                // passed to initSDK may hold just the userid entry.
                val paramMap: MutableMap<String, Any?> = hashMapOf()
                paramMap["userid"] = "testuser"
                val context: Context? = WwUtil.appContext
                if (context != null) {
                    paramMap["context"] = context
                }
                // A return value that is not a String, or is null, becomes null through the safe
                // cast rather than throwing.
                val jsResult = initMethod.invoke(baseSdk, paramMap) as? String
                Logger.info(TAG, "doJsExtSDKInit end, result : ", jsResult, " className : ", className)
            } catch (classNotFound: ClassNotFoundException) {
                Logger.error(
                    TAG,
                    "doJsExtSDKInit ClassNotFoundException",
                    className,
                    classNotFound.message
                )
            } catch (illegalAccess: IllegalAccessException) {
                Logger.error(
                    TAG,
                    "doJsExtSDKInit IllegalAccessException",
                    className,
                    illegalAccess.message
                )
            } catch (instantiation: InstantiationException) {
                Logger.error(
                    TAG,
                    "doJsExtSDKInit InstantiationException",
                    className,
                    instantiation.message
                )
            } catch (noSuchMethod: NoSuchMethodException) {
                Logger.error(
                    TAG,
                    "doJsExtSDKInit NoSuchMethodException",
                    className,
                    noSuchMethod.message
                )
            } catch (invocationTarget: InvocationTargetException) {
                // This wraps an exception thrown inside initSDK itself; only the wrapper's message
                // is logged, and it may be null.
                Logger.error(
                    TAG,
                    "doJsExtSDKInit InvocationTargetException",
                    className,
                    invocationTarget.message
                )
            } catch (e: Throwable) {
                // Catches everything else, including a ClassCastException when the class does not
                // implement IJsExtFuncRegister, and Errors such as linkage failures.
                Logger.error(TAG, "doJsExtSDKInit Throwable", className, e.message)
            }
        }
    }

    override val spanName: String get() {
        return TAG
    }

    override fun onApplicationCreate(application: Application) {
        // Both conditions are required; if either fails, no SDK class is loaded in any process.
        if (WwUtil.enableJsExtSdk && SharedPreferenceUtil.hasAgreedPrivacy()) {
            if (WwUtil.isMainProcess()) {
                // Both runnables are singleton objects scheduled with the same 8000 ms delay, the
                // sandbox one through executeDelayed and the wemeet one through postDelayed.
                TaskExecutor2.executeDelayed(
                    SandboxInitRunnable,
                    8000
                )
                TaskExecutor2.postDelayed(
                    WemeetInitRunnable,
                    8000
                )
            } else {
                Logger.info(
                    TAG,
                    "invoke doJsExtSDKInit wemeet, not mainProcess"
                )
                // Outside the main process the wemeet SDK loads synchronously during application
                // create, and the sandbox SDK is not loaded at all.
                loadSdkClass(WwApplication_SdkClassName.GW_WEMEET_CLASS)
            }
        }
    }


    object WemeetInitRunnable : Runnable {
        override fun run() {
            Logger.info(
                TAG,
                "invoke doJsExtSDKInit wemeet, in mainProcess"
            )
            loadSdkClass(WwApplication_SdkClassName.GW_WEMEET_CLASS)
        }
    }


    object SandboxInitRunnable : Runnable {
        override fun run() {
            Logger.info(
                TAG,
                "invoke doJsExtSDKInit sandbox, in mainProcess"
            )
            loadSdkClass(WwApplication_SdkClassName.GW_SANDBOX_CLASS)
        }
    }

}
