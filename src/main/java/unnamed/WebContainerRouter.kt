/*
 * Drives a WebView container by sending commands into the page as "magicBoxEvent" CustomEvents.
 * Opening and closing are commands with fixed schema strings, both sent through
 * executeContainerCommand. shouldUseContainerForUrl decides from a "supportTypes" rule list in the
 * container config whether a URL should open in the container.
 */
package unnamed

import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.offline.OfflineRoutingManager
import com.tencent.tdocsdk.utils.evaluateJavascriptOnUIThread
import org.json.JSONObject

/**
 * Web 容器路由器
 *
 * 负责处理 Web 容器的打开、关闭和命令执行
 */
class WebContainerRouter : ContainerActionProtocol<WebView> {

    /**
     * 关闭容器
     */
    override fun exitContainer(container: ContainerHost<out WebView>, callback: ((String) -> Unit)?) {
        OfflineSDK.logger.i("tdocOfflineSdk_${this.getClassTag()}", "exitContainer")
        // A disposed container is skipped, and the callback is then never invoked.
        if (container.getState() != "DISPOSED") {
            this.executeContainerCommand(container, "magicbox://tdocs/container/close", callback = callback)
        }
    }

    /**
     * 打开容器
     */
    override fun openContainer(
        url: String,
        containerConfig: Map<String, Any?>?,
        container: ContainerHost<out WebView>,
        callback: ((String) -> Unit)?
    ) {
        val map = mutableMapOf<Any, Any?>()
        map["url"] = url
        this.executeContainerCommand(container, "magicbox://tdocs/container/open", map, callback)
    }

    /**
     * 判断当前任务是否应该使用容器
     */
    override fun shouldUseContainerForUrl(
        url: String,
        containerConfig: Map<String, Any?>?
    ): Boolean {
        return try {
            OfflineSDK.logger.d(
                "tdocOfflineSdk_${this.getClassTag()}",
                "shouldUseContainerForUrl, url: $url containerConfig: $containerConfig"
            )
            // A value that is not a List throws a ClassCastException, which the catch below turns
            // into false.
            val supportTypes = containerConfig?.get("supportTypes") as List<*>?
            if (supportTypes == null) {
                OfflineSDK.logger.d(
                    "tdocOfflineSdk_${this.getClassTag()}",
                    "container config for supportTypes not found $containerConfig"
                )
                false
            } else {
                var shouldUse = false
                var index = 0
                // Rules are checked in order, and the first rule whose urlRegex matches decides
                // the result even when it yields false; rules without urlRegex are skipped.
                while (true) {
                    if (index >= supportTypes.size) {
                        OfflineSDK.logger.d(
                            "tdocOfflineSdk_${this.getClassTag()}",
                            "shouldUseContainerForUrl, no matching rules found for $url, return"
                        )
                        break
                    }

                    // An entry that is not a Map throws, and the whole call returns false.
                    val supportType = supportTypes[index] as Map<*, *>
                    val urlRegex = supportType["urlRegex"]
                    val dverRegex = supportType["dverRegex"]
                    val docDver = OfflineRoutingManager.getDverByUrl(url)
                    OfflineSDK.logger.d(
                        "tdocOfflineSdk_${this.getClassTag()}",
                        "shouldUseContainerForUrl, currUrl: $url, " +
                        "urlRegex: $urlRegex containerSupportDver: $dverRegex docDver: $docDver"
                    )

                    if (urlRegex != null) {
                        // matches needs the whole URL to fit the pattern; a match on only part of
                        // it does not count.
                        if (Regex(urlRegex as String).matches(url)) {
                            OfflineSDK.logger.i(
                                "tdocOfflineSdk_${this.getClassTag()}",
                                "matches rule!"
                            )

                            // A matching rule with no dverRegex ends the search with false.
                            if (dverRegex == null) {
                                OfflineSDK.logger.d(
                                    "tdocOfflineSdk_${this.getClassTag()}",
                                    "shouldUseContainerForUrl, containerSupportDver is null, return"
                                )
                                break
                            } else if (docDver.startsWith(dverRegex.toString(), false)) {
                                shouldUse = true
                                OfflineSDK.logger.d(
                                    "tdocOfflineSdk_${this.getClassTag()}",
                                    "shouldUseContainerForUrl, docDver matches, hit!"
                                )
                                break
                            } else if (docDver.isEmpty()) {
                                shouldUse = true
                                OfflineSDK.logger.d(
                                    "tdocOfflineSdk_${this.getClassTag()}",
                                    "shouldUseContainerForUrl, docDver unknown, hit!"
                                )
                                break
                            } else {
                                OfflineSDK.logger.d(
                                    "tdocOfflineSdk_${this.getClassTag()}",
                                    "shouldUseContainerForUrl, do not match dver, return"
                                )
                                break
                            }
                        }
                    }

                    ++index
                }

                shouldUse
            }
        } catch (e: Exception) {
            // If logging itself throws, the stack trace goes to standard error; any failure yields
            // false.
            try {
                OfflineSDK.logger.printErrStackTrace(
                    "tdocOfflineSdk_${this.getClassTag()}",
                    e,
                    "shouldUseContainerForUrl error"
                )
            } catch (logError: Throwable) {
                e.printStackTrace()
            }
            false
        }
    }

    /**
     * 执行容器命令
     */
    override fun executeContainerCommand(
        container: ContainerHost<out WebView>,
        command: String,
        args: Map<Any, Any?>?,
        callback: ((String) -> Unit)?
    ) {
        OfflineSDK.logger.i(
            "tdocOfflineSdk_${this.getClassTag()}",
            "executeContainerCommand $command, $args"
        )

        // Builds {"detail":{"schema":command,"option":args}}; the option key is left out when args
        // is null.
        val detail = JSONObject().apply {
            put("schema", command)
            if (args != null) {
                put("option", JSONObject(args))
            }
        }

        val evaluateJs = JSONObject().apply {
            put("detail", detail)
        }

        // The JSON text is inserted directly as the CustomEvent init object, so the page reads the
        // command from event.detail.
        val javascriptStr = "window.dispatchEvent(new CustomEvent(\"magicBoxEvent\",$evaluateJs));"

        val view = container.container
        evaluateJavascriptOnUIThread(view, -1, javascriptStr, callback)
    }
}
