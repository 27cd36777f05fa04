/*
 * Reads and writes the last recorded application version, preferring the multi-process common
 * config and falling back to older stores.
 */
package unnamed

class LastVersionStore {
    companion object {

        private const val LAST_VERSION_KEY = "lastVersion"

        fun getLastVersionKey(): String {
            return LAST_VERSION_KEY
        }

        @JvmStatic
        fun getLastVersion(): String {
            // Lookup order is the multi-process config, then the common config, then the user_info
            // preferences under lastVersion; a blank result moves on to the next store, and
            // missing preferences or a missing value give an empty string.
            var version =
                ConfigFactory.getInstance().getMultiprocCommonConfig().getString("key_application_last_version")
            if (StringUtils3.isBlankString(version)) {
                version = ConfigFactory.getInstance().getCommonConfig().getString("key_application_last_version")
                if (StringUtils3.isBlankString(version)) {
                    version =
                        SharedPrefsManager.getPrefs("user_info")?.getString(getLastVersionKey(), "")
                            ?: ""
                }
                // A version found in a fallback store is copied into the multi-process config, so
                // later reads stop at the first step; a blank value is never written.
                if (!StringUtils3.isBlankString(version)) {
                    ConfigFactory.getInstance().getMultiprocCommonConfig()
                        .putString("key_application_last_version", version)
                }
            }
            return version
        }

        @JvmStatic
        fun saveLastVersion(currentVersion: String) {
            // Writes the multi-process config only, leaving the fallback stores unchanged.
            ConfigFactory.getInstance().getMultiprocCommonConfig()
                .putString("key_application_last_version", currentVersion)
        }
    }
}
