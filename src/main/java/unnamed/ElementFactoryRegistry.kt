/*
 * Keeps one process-wide map from lower-case names to RemoteResolver factories. Registering an
 * existing name replaces its factory, and get returns null for unknown names.
 */
package unnamed

import java.util.HashMap

internal object ElementFactoryRegistry {

    @JvmField
    val elementFactories = HashMap<String, RemoteResolver>()

    fun register(name: String, factory: RemoteResolver) {
        // Rejects any name whose lowercase form differs: "Text" throws, "text" passes.
        if (name.lowercase() != name) {
            throw IllegalArgumentException("name must be lower case, got: $name")
        }
        elementFactories[name] = factory
    }

    fun get(name: String): RemoteResolver? {
        return elementFactories[name]
    }

    fun getNames(): List<String> {
        return elementFactories.entries.map { it.key }.toList()
    }
}
