/*
 * Reads the debug panel flag from common config, defaulting to false.
 */
package unnamed

object DebugPanelConfig {
    const val debugPanelKey = "openDebugPannel"

    fun isDebugPanelOpen(): Boolean {
        return ConfigFactory.getInstance().getCommonConfig().getBoolean(debugPanelKey, false)
    }
}
