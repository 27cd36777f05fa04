/*
 * Stores meeting init params as JSON in a key-value store and reads a rebind-support flag; the
 * object also exposes the store's getters and setters by delegating every call to the same
 * preferences instance.
 */
package unnamed

import com.tencent.wemeet.tmsdk.data.InitParams

object MeetingInitParamsStore : KeyValueStore {

    @JvmField
    val preferences: KeyValueStore = getPreferences()

    private const val KEY_INIT_PARAM = "init_param"
    private const val KEY_CONTINUITY_IS_SUPPORT = "isSupportWeMeetRebind"

    fun getInitParams(): InitParams? {
        return preferences.getString(KEY_INIT_PARAM).run {
            // An empty stored string means nothing is saved, so null is returned instead of
            // parsing.
            if (isEmpty()) null
            else InitParams.CREATOR.parseJson(this)
        }
    }

    fun saveInitParams(initParams: InitParams) {
        preferences.putString(KEY_INIT_PARAM, initParams.toJson())
    }

    fun clearInitParams() {
        // Clearing writes an empty string rather than removing the key, which getInitParams then
        // reads as no params.
        preferences.putString(KEY_INIT_PARAM, "")
    }

    /**
     * Defaults to true when the flag has never been written.
     */
    fun isRebindSupported() = preferences.getBoolean(KEY_CONTINUITY_IS_SUPPORT, true)

    fun getPreferences(): KeyValueStore = DefaultKeyValueStore

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return preferences.getBoolean(key, default)
    }

    override fun getString(key: String, default: String): String {
        return preferences.getString(key, default)
    }

    override fun putBoolean(key: String, value: Boolean) {
        preferences.putBoolean(key, value)
    }

    override fun putString(key: String, value: String) {
        preferences.putString(key, value)
    }
}
