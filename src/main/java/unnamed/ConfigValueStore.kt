/*
 * Reads typed settings from one of two config stores: getConfig picks the multiproc common config
 * when isMultiproc is true and the common config otherwise, getTypedValue dispatches on the
 * default's runtime type, and getValue and getSuffixedValue pass the key plain or with
 * FeatureSwitch's suffix, using the common store by default.
 */
package unnamed

object ConfigValueStore {
    fun getConfig(isMultiproc: Boolean):ConfigPreference {
        return if (isMultiproc) {
            ConfigFactory.getInstance().getMultiprocCommonConfig()
        } else {
            ConfigFactory.getInstance().getCommonConfig()
        }
    }

    fun <T> getTypedValue(key: String?, default: T, isMultiproc: Boolean): T {
        // The default's runtime type picks the getter; a Double, any other type or a null default
        // reaches the throwing branch.
        return when (default) {
            is String -> getConfig(isMultiproc).getString(key, default)
            is Boolean -> getConfig(isMultiproc).getBoolean(key, default)
            is Long -> getConfig(isMultiproc).getLong(key, default)
            is Int -> getConfig(isMultiproc).getInt(key, default)
            is Float -> getConfig(isMultiproc).getFloat(key, default)
            else -> throw Exception("不支持的类型")
        } as T
    }

    // Reads the value stored under the key with the feature suffix appended.
    @JvmOverloads
    fun <T> getSuffixedValue(key: String, default: T, isMultiproc: Boolean=false): T {
        return getTypedValue(key + FeatureSwitch.getSuffix(), default, isMultiproc)
    }

    @JvmOverloads
    fun <T> getValue(key: String, default: T, isMultiproc: Boolean=false): T {
        return getTypedValue(key, default, isMultiproc)
    }
}
