/*
 * Abstract base with one shared, insertion-ordered and mutable map, which getRegistry hands out
 * directly.
 */
package unnamed

abstract class ProviderRegistry2 internal constructor() {
    companion object {
        private val registry: MutableMap<String, ProviderRegistry2> = LinkedHashMap()

        @JvmStatic
        fun getRegistry(): MutableMap<String, ProviderRegistry2> {
            return registry
        }
    }
}
