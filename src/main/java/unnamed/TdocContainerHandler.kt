/*
 * Drives a web-view container by running JavaScript in it. openContainer and exitContainer turn a
 * magicbox schema into a command for executeContainerCommand. That method wraps the schema and
 * options in a CustomEvent detail, dispatches it through window.dispatchContainerEvent on the UI
 * thread, and hands the optional callback to the evaluation. shouldUseContainerForUrl checks a URL
 * against the supportTypes rules in a container config.
 */
package unnamed

import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.utils.evaluateJavascriptOnUIThread
import org.json.JSONObject

class TdocContainerHandler : ContainerActionProtocol<WebView> {
    override fun exitContainer(
        container: ContainerHost<out WebView>,
        callback: ((param: String) -> Unit)?
    ) {
        OfflineSDK.logger.i("tdocOfflineSdk_$tag", "exitContainer")
        // a disposed container can no longer receive commands
        if (container.getState() != "DISPOSED") {
            executeContainerCommand(container, "magicbox://tdocs/container/close", callback = callback)
        }
    }

    override fun openContainer(
        url: String,
        option: Map<String, Any?>?,
        container: ContainerHost<out WebView>,
        callback: ((param: String) -> Unit)?
    ) {
        // Insertion order puts url first. An option entry keyed "url" overwrites the passed url.
        val parameter = LinkedHashMap<Any, Any?>()
        parameter["url"] = url
        option?.let {
            parameter.putAll(option)
        }
        executeContainerCommand(container, "magicbox://tdocs/container/open", parameter, callback)
    }

    override fun shouldUseContainerForUrl(url: String, containerConfig: Map<String, Any?>?): Boolean {
        OfflineSDK.logger.d("tdocOfflineSdk_$tag",
            "${::shouldUseContainerForUrl.name}, url: $url containerConfig: $containerConfig")
        // A missing or null config or key returns false below. A supportTypes value that is not a
        // list throws ClassCastException.
        var rules = containerConfig?.get("supportTypes") as List<Map<String, Any?>>?
        if (rules == null) {
            OfflineSDK.logger.d("tdocOfflineSdk_$tag", "container config for supportTypes not found $containerConfig")
            return false
        }
        for (rule in rules) {
            val regex = rule["urlRegex"] as String?
            regex?.let {
                if (it.toRegex().matches(url)) {
                    OfflineSDK.logger.i("tdocOfflineSdk_$tag", "$url matches rule for ${rule["type"]}")
                    OfflineSDK.logger.d("tdocOfflineSdk_$tag", "${::shouldUseContainerForUrl.name}, hit!")
                    return true
                }
            }
        }
        OfflineSDK.logger.i("tdocOfflineSdk_$tag", "no matching rules found for $url")
        return false
    }

    override fun executeContainerCommand(
        container: ContainerHost<out WebView>,
        command: String,
        option: Map<Any, Any?>?,
        callback: ((param: String) -> Unit)?
    ) {
        OfflineSDK.logger.i("tdocOfflineSdk_$tag", "executeContainerCommand $command, $option")
        val customEvent = JSONObject()
        val detail = JSONObject()
        detail.put("schema", command)
        option?.let {
            detail.put("option", JSONObject(option))
        }
        customEvent.put("detail", detail)
        val jsAction = "window.dispatchContainerEvent(new CustomEvent(\"magicBoxEvent\",$customEvent));"
        container.container.evaluateJavascriptOnUIThread(
            jsString = jsAction,
            thenCallback = callback
        )
    }
}
