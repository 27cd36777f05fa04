/*
 * Routes module loading to the dynamic or the internal module manager, and starts a module by
 * running its init bridge through reflection. The Keep annotations stop shrinking from removing
 * these entry points. Every failure during init is logged, never thrown to the caller.
 */
package com.tencent.wemeet.module.loader

import androidx.annotation.Keep

import com.tencent.wemeet.sdk.module.ModuleClassloaderProvider
import com.tencent.wemeet.sdk.module.ModuleManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object ModuleLoadApi {

    private fun isDynamicModule(name: String): Boolean {
        // This is true only when the name is a key in the dynamic manager's module map. Every
        // other name falls through to the internal manager in load.
        return ModuleManager.getDynamic().getModules().containsKey(name)
    }

    @Keep
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun getRuntime(name: String, className: String): Any {
        return ModuleClassloaderProvider.getRuntime(name, className)
    }

    @Keep
    fun init(name: String) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "init module name = $name", null,
            "unknown_file", "unknown_method", 0
        )
        try {
            // Underscores are dropped to form the package segment. For example, "join_meeting"
            // becomes "joinmeeting", giving
            // com.tencent.wemeet.module.joinmeeting.modules.ModuleInitBridge.
            val pkgName = name.replace("_", "")
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "init module pkgName = $pkgName", null,
                "unknown_file", "unknown_method", 0
            )
            val cls = Class.forName("com.tencent.wemeet.module.$pkgName.modules.ModuleInitBridge")
            // INSTANCE is the static field that holds a Kotlin object's singleton. Reading it with
            // a null receiver returns that singleton, and the no-argument init is then invoked on
            // it.
            val objField = cls.getField("INSTANCE").apply { isAccessible = true }
            val clsObj = objField.get(null)
            cls.getDeclaredMethod("init").invoke(clsObj)
        } catch (e: Exception) {
            // Any failure is logged at level 1 and printed, not rethrown. This covers a missing
            // class or field as well as an exception thrown inside init, which arrives wrapped as
            // InvocationTargetException.
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "init module exception name = $name, e = ${e.message}", null,
                "unknown_file", "unknown_method", 0
            )
            e.printStackTrace()
        }
    }

    @Keep
    fun load(name: String, path: String) {
        if (this.isDynamicModule(name)) {
            ModuleManager.getDynamic().startLoad(name, path)
        } else {
            ModuleManager.getInternal().startLoad(name, path)
        }
    }
}
