/*
 * Registry of components kept in registration order and keyed by their concrete runtime class. A
 * lookup by a supertype scans for the first registered instance of it and caches that match under
 * the requested class.
 */
package unnamed

import java.util.LinkedHashMap

open class NotificationComponentManager {
    private val components: MutableMap<Class<out AttachBase>, AttachBase> = LinkedHashMap()
    fun <T : AttachBase> getComponent(c: Class<T>): T {
        var component: AttachBase? = null
        try {
            component = components[c]
        } catch (th: Throwable) {
        }
        if (component == null) {
            // fall back to the first registered component assignable to the requested type
            try {
                for (candidate in components.values) {
                    if (c.isInstance(candidate)) {
                        // The method returns right after this put, so the loop never continues
                        // over the changed map; later lookups for c become direct hits.
                        components.put(c, candidate)
                        return candidate as T
                    }
                }
            } catch (th: Throwable) {
            }
        }

        return try {
            // When nothing matched, checkNotNull throws IllegalStateException naming the type; it
            // is logged and rethrown to the caller.
            checkNotNull(component) { "component, type=" + c.canonicalName }
            component as T
        } catch (th: Throwable) {
            Logger3.logException("NotificationComponentManager", th)
            throw th
        }
    }

    fun register(t: AttachBase) {
        // Keyed by the concrete class, so registering a second instance of the same class replaces
        // the first.
        components[t::class.java] = t
    }
}
