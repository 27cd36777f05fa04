/*
 * Read access to a versioned, timestamped, named configuration held in sections.
 */
package unnamed

interface RemoteConfig {
    fun getSection(section: String?): Map<*, *>?
    fun getVersion(): Int
    fun getTimestamp(): Long
    fun getName(): String
}
