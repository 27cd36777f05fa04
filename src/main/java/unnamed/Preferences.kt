package unnamed

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Contract for accessing reading and writing typed data to/from a preferences store.
 */
abstract class Preferences {
    /**
     * Returns the value stored for the given [key], or null if there is none.
     */
    abstract fun <T> b(key: a<T>): T?

    /**
     * Returns a map representation of these preferences.
     */
    abstract fun a(): kotlin.collections.Map<
            a<*>, Any>

    /**
     * A `Preferences` specific preference identifier. Its string-based [name] identifies a
     * preference.
     */
    class a<T>(val name: String) {

        // Keys are equal when their names are equal.
        override fun equals(other: Any?): Boolean {
            // Only the name is compared, so keys with the same name but different T are equal and
            // share one entry.
            return if (other is a<*>) {
                name == other.name
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString() = name
    }

    class b<T>(val key: a<T>, val value: T)

    /**
     * Returns a new, mutable [MutablePreferences] instance populated with this [Preferences].
     */
    fun c(): MutablePreferences {
        /**
         * toMutableMap copies the map, so edits to the result never reach this instance.
         */
        return MutablePreferences(a().toMutableMap(), false)
    }

    /**
     * Returns a new instance of [Preferences] populated with this [Preferences].
     */
    fun d(): Preferences {
        // Same copy as c(), but with true as the second argument.
        return MutablePreferences(a().toMutableMap(), true)
    }
}
