/*
 * Keeps one dex class loader per module name and uses it to fetch Kotlin object singletons from
 * module code. load registers a loader under a name. getClassloader and getRuntime look that
 * loader up, and fall back to this class's own loader or Class.forName when none is registered.
 * The map is a plain HashMap with no locking in this object.
 */
package com.tencent.wemeet.sdk.module

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import dalvik.system.BaseDexClassLoader
import java.io.File

object ModuleClassloaderProvider {

    /**
     * Keyed by module name; getAllModuleLoaders hands out this same mutable map.
     */
    private val moduleLoaders = HashMap<String, ClassLoader>()

    internal fun getAllModuleLoaders(): HashMap<String, ClassLoader> {
        return moduleLoaders
    }

    internal fun getClassloader(name: String): ClassLoader {
        return moduleLoaders[name] ?: this::class.java.classLoader!!
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun getRuntime(name: String, className: String): Any {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$name: $className", null, "unknown_file", "unknown_method", 0)
        try {
            // Turns a path-style name such as "a/b/C" into the dotted form "a.b.C" that loadClass
            // and forName expect.
            val file = className.replace("/", ".")
            // use the module's own classloader when one is registered, otherwise the app's
            val clazz: Class<*>? = if (moduleLoaders[name] != null) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "use module loader", null, "unknown_file", "unknown_method", 0)
                moduleLoaders[name]?.loadClass(file)
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "use app loader", null, "unknown_file", "unknown_method", 0)
                Class.forName(file)
            }
            // Kotlin object declarations keep their singleton in a static INSTANCE field, so
            // get(null) reads it without an instance; a class without that field raises
            // NoSuchFieldException.
            val kotlinRuntime = clazz?.getField("INSTANCE")
            return kotlinRuntime?.get(null)!!
        } catch (e: ClassNotFoundException) {
            // Callers see a missing class as a ClassCastException that carries both the module and
            // the class name.
            throw ClassCastException("class not found, moduleName = $name, className = $className")
        }
    }

    internal fun load(name: String, dexPath: String, optimizedDirectory: File?, librarySearchPath: String?, parent: ClassLoader?) {
        // Replaces any loader already registered under the same name.
        moduleLoaders[name] = BaseDexClassLoader(dexPath, optimizedDirectory, librarySearchPath, parent)
    }
}
