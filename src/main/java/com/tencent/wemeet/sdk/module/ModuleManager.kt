/*
 * Tracks module info by name and passes state events on to registered listeners, while subclasses
 * carry out install and load. Two process-wide instances, dynamic and internal, are set and read
 * through the companion. Map methods are synchronized on the manager; the listener map has no
 * lock.
 */
package com.tencent.wemeet.sdk.module

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * module manager
 * [startInstall]
 * [startLoad]
 */
abstract class ModuleManager{

    private val moduleInfoMap = HashMap<String, ModuleInfo>()

    /**
     * Keyed by listener hashCode, so two listeners with equal hash codes count as one
     * registration.
     */
    val listeners = HashMap<Int,ModuleUpdateStateListener>()

    @Synchronized
    fun getModules(): HashMap<String, ModuleInfo> = moduleInfoMap

    @Synchronized
    fun contains(name: String) = moduleInfoMap.containsKey(name)

    @Synchronized
    fun getModuleByName(name: String): ModuleInfo? = moduleInfoMap[name]

    @Synchronized
    fun addModule(module: ModuleInfo) {
        // A module with the same name replaces the earlier entry.
        moduleInfoMap[module.metaData.name] = module
    }

    @Synchronized
    fun updateModuleInfo(name: String, state: Int) {
        // Unknown names are ignored. contains reenters the same monitor, and the entry is replaced
        // by a new ModuleInfo that keeps metaData and filePath.
        if (contains(name)) {
            moduleInfoMap[name]?.let { moduleInfo ->
                moduleInfoMap[name] = ModuleInfo(moduleInfo.metaData, state, moduleInfo.filePath)
            }
        }
    }

    fun notifyStateChanged(moduleName:String, state:Int, loaderType:Int) {
        // Listeners are called on the caller's thread, in HashMap order.
        listeners.forEach { entry ->
            entry.value.onStateUpdate(moduleName, state, loaderType)
        }
    }

    fun notifyStateEnd(moduleName:String, state:Int, loaderType:Int, compileMode:Int, msg:String) {
        listeners.forEach { entry ->
            entry.value.onLoadEnd(moduleName, state, loaderType, compileMode, msg)
        }
    }

    abstract fun startInstall(modules:List<ModuleMetaData>)

    abstract fun startLoad(name: String, path: String)

    abstract fun install(path: String, name: String, version: String): String

    open fun registerStateListener(listener: ModuleUpdateStateListener) {
        if (listeners.containsKey(listener.hashCode())) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "Duplicate registration ", null, "unknown_file", "unknown_method", 0)
            return
        }
        listeners[listener.hashCode()] = listener
    }

    fun unRegisterStateListener(listener: ModuleUpdateStateListener) {
        if (!listeners.containsKey(listener.hashCode())) {
            return
        }
        listeners.remove(listener.hashCode())
    }

    companion object {
        private var dynamicInstance: ModuleManager? = null

        private var internalInstance: ModuleManager? = null

        fun getDynamic(): ModuleManager {
            // Throws NullPointerException if setDynamicInstance has not run yet; getInternal
            // behaves the same way.
            return dynamicInstance!!
        }

        fun setDynamicInstance(instance: ModuleManager) {
            dynamicInstance = instance
        }

        fun getInternal(): ModuleManager {
            return internalInstance!!
        }

        fun setInternalInstance(instance: ModuleManager) {
            internalInstance = instance
        }
    }
}
