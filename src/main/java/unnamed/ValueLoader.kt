package unnamed

/**
 * Loads a T from a prefs snapshot or checks that it exists. Both results come wrapped in
 * ResultHolder.
 */
interface ValueLoader<T> {
    fun load(prefs: PrefsSnapshot, config: T): ResultHolder<T>
    fun checkExists(config: T): ResultHolder<Boolean>
}
