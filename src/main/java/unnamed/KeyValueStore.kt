/*
 * Declares reading and writing string and boolean values by key, with caller-supplied defaults on
 * reads.
 */
package unnamed

interface KeyValueStore {

    fun getString(key: String, defValue: String = ""): String

    fun getBoolean(key: String, defValue: Boolean): Boolean

    fun putString(key: String, value: String)

    fun putBoolean(key: String, value: Boolean)
}
