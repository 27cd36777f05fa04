/*
 * Contract for a module loader: load by name and path, and report its loader type and state.
 */
package com.tencent.wemeet.sdk.module

interface ModuleLoader {
    companion object {
        const val TYPE_UNDEFINE = 0

        const val TYPE_DYNAMIC = 1

        const val TYPE_INTERNAL = 2
    }
    /**
     * module name, module path
     */
    fun load(name:String, path:String): Boolean

    fun loaderType():Int

    fun currentState():Int
}
