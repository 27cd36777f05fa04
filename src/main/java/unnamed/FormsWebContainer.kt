/*
 * Serves form pages in a web container. A URL is accepted only when it starts with a fixed forms
 * prefix. Hiding and content switching are both sent as JavaScript bridge calls through
 * executeContainerCommand, which evaluates the script on the UI thread and hands failures to
 * reject.
 */
package unnamed

import com.google.gson.Gson
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.utils.evaluateJavascriptOnUIThread

class FormsWebContainer : ContainerActionProtocol<WebView> {
    override fun shouldUseContainerForUrl(url: String, containerConfig: Map<String, Any?>?): Boolean {
        OfflineSDK.getLogger().d("tdocOfflineSdk_${getClassTag(this)}", "shouldUseContainerForUrl, url: $url containerConfig: $containerConfig")
        return url.startsWith("https://doc.weixin.qq.com/forms/")
    }

    override fun executeContainerCommand(container: ContainerHost<out WebView>, command: String, commandConfig: Map<Any, Any?>?, reject: ((String) -> Unit)?) {
        OfflineSDK.getLogger().i("tdocOfflineSdk_${getClassTag(this)}", "executeContainerCommand $command, $commandConfig")
        container.container.evaluateJavascriptOnUIThread(-1, command, reject)
    }


    /**
     * 隐藏容器
     */
    override fun hideContainer(container: ContainerHost<out WebView>, reject: ((String) -> Unit)?) {
        OfflineSDK.getLogger().i("tdocOfflineSdk_${getClassTag(this)}", "exitContainer")
        // Once the container reports DISPOSED, no hide script is sent to it.
        if (container.getState() != "DISPOSED") {
            executeContainerCommand(container, "window.bridge.hiddenWebview()", reject = reject)
        }
    }

    override fun switchContent(url: String, contentConfig: Map<String, Any?>?, container: ContainerHost<out WebView>, reject:((String) -> Unit)?) {
        OfflineSDK.getLogger().i("tdocOfflineSdk_${getClassTag(this)}", "switchContent")
        // Gson encodes the URL as a quoted, escaped JS string literal. The "json" entry is
        // inserted raw, so it must already be valid JS, and a missing entry or a null config
        // becomes the text null.
        executeContainerCommand(container, "window.bridge.pushData(${Gson().toJson(url)}, ${contentConfig?.get("json")})", null, reject)
    }
}
