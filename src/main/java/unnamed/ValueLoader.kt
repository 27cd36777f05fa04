/*
 * Declares loading a typed value from a preferences snapshot and checking whether a value exists.
 */
package unnamed

internal interface ValueLoader<T> {
    fun load(prefs: PrefsSnapshot, config: T): ResultHolder2<T>
    fun checkExists(config: T): ResultHolder2<Boolean>
}
