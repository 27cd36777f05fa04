/*
 * Shared key set, typed read-only but backed by a mutable set.
 */
package unnamed

object KeyRegistry {
    @JvmStatic
    val keys: Set<String> = mutableSetOf<String>()
}
