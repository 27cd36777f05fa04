/*
 * Holds a domain's preload settings plus an optional JSON object of module priorities, parsed once
 * in the constructor. A malformed JSON string leaves the priority map null. The parse error is
 * logged through the offline SDK logger, and its stack trace is printed instead if that logging
 * itself throws.
 */
package unnamed

import com.tencent.tdocsdk.OfflineSDK
import org.json.JSONObject

class PreloadDomainConfig @JvmOverloads constructor(
    val domainName: String,
    val enablePreload: Boolean,
    val preloadUrlPath: String,
    priorityMapJson: String? = null
) {

    private var priorityMap: JSONObject? = null

    init {
        try {
            priorityMap = if (priorityMapJson != null) JSONObject(priorityMapJson) else null
        } catch (ex: Throwable) {
            val tag = getClassTag(this)
            try {
                OfflineSDK.getLogger().printErrStackTrace(
                    "tdocOfflineSdk_$tag",
                    ex,
                    "priorityMap has error"
                )
            } catch (logError: Throwable) {
                // Logging failed, so fall back to printing the parse error
                ex.printStackTrace()
            }
        }
    }

    fun getPriority(moduleName: String?): Int? {
        // Returns null when no map was parsed. Otherwise optInt gives 0 for a module with no
        // entry: with {"a":3}, module a gives 3 and b gives 0.
        return priorityMap?.optInt(moduleName)
    }

    override fun toString(): String {
        return "domainName=${domainName},enablePreload=${enablePreload},preloadUrlPath=${preloadUrlPath},priorityMapJson=${priorityMap?.toString()}"
    }
}
