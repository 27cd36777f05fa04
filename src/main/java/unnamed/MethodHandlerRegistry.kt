package unnamed

import java.lang.reflect.Method

abstract class MethodHandlerRegistry {

    init {
        registerHandlers()
    }

    fun getHandlerForMethod(originalMethod: Method?): MethodHookCallback? {
        return originalMethod?.name?.let { registry[it] }
    }

    abstract fun registerHandlers()

    companion object {
        // Shared by all instances, keyed by method name
        var registry: HashMap<String, MethodHookCallback> = HashMap()
    }
}
