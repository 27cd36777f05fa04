/*
 * Builds a script that calls window.preloadManager.preload with the given params as JSON, after
 * writing a resolved "priority" into them. A priority already in params wins, then the value for
 * preloadFrom in the table, then 0.
 */
package unnamed

import org.json.JSONObject

class PreloadScript(preloadFrom: String?, params: JSONObject?): Command {
    private var priority: Int = 0
    private val paramsJson: String?

    private var params: JSONObject? = null

    companion object {
        private val  priorities = HashMap<String, Int>().also {
            it["preloadFromAIO"] = 5
            it["preloadFromWeb"] = 3
        }
    }

    init {
        priority = params?.takeIf {
            it.has("priority")
        }?.run {
            optInt("priority")
        } ?: priorities[preloadFrom] ?: 0 //无预设值,设定为0
        val pr = priority //copy
        // put changes the caller's JSONObject itself. With null params, paramsJson is null and the
        // script becomes preload(null).
        this.params = params?.apply {
            put("priority", pr)
        }
        paramsJson = this.params?.run {
            toString()
        }
    }

    override fun toScript(): String {
        return String.format("window.preloadManager.preload(%s)", paramsJson)
    }
}
