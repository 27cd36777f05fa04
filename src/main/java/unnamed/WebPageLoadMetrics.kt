/*
 * Mutable holder of timestamps, flags and error details for one web page load, emptied by clear or
 * resetForLoad and exported by toMap as a map with snake_case keys.
 */
package unnamed

class WebPageLoadMetrics {
    var webviewStartTime: Long = 0
    var webviewInitTime: Long = 0
    var webviewCache: Boolean = false

    var clickStartTime: Long = 0
    var preloadWebProcess: Boolean = false

    var webviewGetTime: Long = 0

    var urlLoadTime: Long = 0
    var pageStartTime: Long = 0

    var redirect302Time: Long = 0
    var firstPageTime: Long = 0
    var pageFinishedTime: Long = 0
    var pageLoadErrTime: Long = 0

    var uri: String = ""
    var errorCode: Int = 0
    var errorMsg: String = ""


    /**
     * Resets every field except webviewInitTime and preloadWebProcess, which keep their old
     * values.
     */
    fun clear() {
        webviewGetTime = 0
        clickStartTime = 0
        webviewStartTime = 0
        webviewCache = false
        urlLoadTime = 0
        pageStartTime = 0
        pageFinishedTime = 0
        firstPageTime = 0
        pageLoadErrTime = 0
        redirect302Time = 0

        uri = ""
        errorCode = 0
        errorMsg = ""

    }
    /**
     * Starts a new load while keeping the WebView start, init, get and cache fields,
     * clickStartTime and preloadWebProcess; the page-level fields are zeroed and urlLoadTime is
     * set to the current wall-clock time in milliseconds.
     */
    fun resetForLoad() {
        urlLoadTime = System.currentTimeMillis()
        pageStartTime = 0
        pageFinishedTime = 0
        firstPageTime = 0
        pageLoadErrTime = 0
        redirect302Time = 0

        uri = ""
        errorCode = 0
        errorMsg = ""
    }

    /**
     * Includes all fifteen fields, with Long, Boolean, Int and String values boxed as Any; an
     * unset timestamp appears as 0 rather than being left out.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
                "webview_start_time" to webviewStartTime,
                "webview_init_time" to  webviewInitTime,
                "click_start_time" to clickStartTime,
                "is_preload_web_process" to preloadWebProcess,

                "get_webview_time" to webviewGetTime,
                "is_webview_cache" to webviewCache,

                "url_load_time" to urlLoadTime,
                "page_start_time" to pageStartTime,

                "redirect302_time" to redirect302Time,
                "first_page_time" to firstPageTime,
                "page_finished_time" to pageFinishedTime,

                "page_loaderr_time" to pageLoadErrTime,

                "uri" to uri,
                "error_code" to errorCode,
                "error_msg" to errorMsg
        )
    }
}
