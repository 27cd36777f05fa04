/*
 * Handles a web action whose params hold JSON text with a "url" field, and opens that document.
 * After preparing the activity, the handler posts a local Runnable that runs 300 ms later. The
 * Runnable parses the JSON and reports a statistic chosen by keywords in the URL. It then looks up
 * and reports the document id and opens the document through DocTypeManager. Parsing errors are
 * caught and logged inside the Runnable, so a bad payload opens nothing and does not reach the
 * caller.
 */
package unnamed

import android.app.Activity

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.statistics.SS

/**
 * 自定义action，对应 jsapi openDocLink
 */
class OpenDocLinkHandler : WebActionHandler {
    override fun handleWebAction(
        func: String,
        params: String,
        callbackId: String,
        listener: Refreshable,
        webView: WwWebView,
        url: String,
        context: Activity
    ) {
        // This try covers only preparation and scheduling. Bad JSON or a missing "url" is caught
        // and logged inside run(), which then opens nothing.
        try {
            WwUtil.prepareActivity(context)
            // The constructor argument named url receives the JSON text from params, not the page
            // URL given to handleWebAction.
            class OpenDocRunnable(
                private val url: String,
                private val activity: Activity
            ) : Runnable {
                override fun run() {
                    val docUrl: String
                    try {
                        val jsonTree = JsonParser().parse(url)
                        val jsonObject: JsonObject = jsonTree.asJsonObject
                        val element = jsonObject.get("url")
                        // If "url" is missing, get returns null and asString throws; the catch
                        // below logs the error and returns before anything is reported.
                        docUrl = element.asString
                    } catch (e: Exception) {
                        Logger3.error(
                            "JsApiOpenDocLink", e
                        )
                        return
                    }
                    Logger3.info(
                        "JsApiOpenDocLink", "openDocLink ", docUrl
                    )
                    // The keywords are checked in order, so a URL containing both "excel" and
                    // "word" reports 2; a URL with neither reports 3.
                    when {
                        docUrl.contains("excel") -> {
                            SS.report(
                                79506102, "qnotice_detail_view_doc", 2
                            )
                        }
                        docUrl.contains("word") -> {
                            SS.report(
                                79506102, "qnotice_detail_view_doc", 1
                            )
                        }
                        else -> {
                            SS.report(
                                79506102, "qnotice_detail_view_doc", 3
                            )
                        }
                    }

                    // The document id is looked up from the URL and reported before the document
                    // opens.
                    val docId = ITencentOffice.get().getDocIdByUrl(docUrl)
                    SS.actionReporter.report("ww_wd_open_qgg", 1, docId)
                    DocTypeManager.getInstance()
                        .openDoc(docUrl, 0, activity)
                }
            }

            // params, not the url argument, is what gets parsed later.
            val docRunnable = OpenDocRunnable(params, context)
            // 延迟300ms打开文档界面
            ThreadUtil.postDelayed(docRunnable, 300)
        } catch (e: Exception) {
            Logger3.error(
                "JsApiOpenDocLink", e
            )
        }
    }
}
