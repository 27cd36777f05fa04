package unnamed

/**
 * A store read through a Boolean flag and written as strings or string pairs.
 */
interface SettingsStore {
    fun getValue(append: Boolean): String
    fun setValue(trim: String)
    fun putPair(s: String, item: String)
}
