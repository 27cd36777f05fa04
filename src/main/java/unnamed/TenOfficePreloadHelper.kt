/*
 * Queues Tencent Office document preloads and passes them to OfflineSDK, and keeps a docId-to-URL
 * cache. addPreloadTask2 adds to a set deduplicated by URL and restarts a one-second main-looper
 * timer, so a burst of calls is flushed as one batch through handleMessage. addForcePreload sends
 * a single forced task at once. Both paths need Tencent Office enabled and send only when the
 * offline SDK is ready; otherwise the built tasks are dropped. queryUrlCache empties the cache and
 * dispatches a query script through the SDK, setOfficeUrlMap fills entries, and
 * getOfficePreloadUrl reads them.
 */
package unnamed

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.sdk.TenOfficeSDKManager
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import org.json.JSONObject

object TenOfficePreloadHelper : Handler.Callback {
    private const val TAG = "TenOffice.PreloadHelper"

    /**
     * The same message id is removed before each resend, so at most one flush is pending.
     */
    private const val MSG_FLUSH_PRELOAD_TASKS = 16

    /**
     * Bound to the main looper, so flushes run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper(), this)

    private val pendingPreloads = HashSet<PreloadInfo>()

    private val officeUrlMap = HashMap<String, String>()

    fun queryUrlCache() {
        // The cache is cleared before the checks, so it stays empty when Office is disabled or the
        // SDK is not ready.
        officeUrlMap.clear()

        if (!TcntDocService2.getService().IsTencentOfficeEnabled()) {
            return
        }

        if (!TenOfficeSDKManager.isOfflineSdkReady()) {
            return
        }

        Logger3.info(TAG, "queryUrlCache")
        OfflineSDK.offlineFeatureAPI.sendPreloadCommand("window.dispatchEvent(new CustomEvent('magicBoxEvent',{detail:{schema:'magicbox://tdocs/query/urlCache'}}));")
    }

    fun setOfficeUrlMap(docId: String, url: String) {
        Logger3.info(TAG, "setOfficeUrlMap, docId:$docId, url:$url")

        // Pairs with an empty id or URL are ignored.
        if (docId.isNotEmpty() && url.isNotEmpty()) {
            officeUrlMap[docId] = url
        }
    }

    /**
     * Returns the cached URL for the document's id, or the input unchanged. If the map holds "abc"
     * and url carries docid=abc, the cached URL is returned; an unknown id or an empty url gives
     * back the input.
     */
    fun getOfficePreloadUrl(url: String): String {
        var retUrl = url

        if (url.isNotEmpty()) {
            val docId = getDocIdFromUrl(url)

            if (docId.isEmpty()) {
                Logger3.info(TAG, "getOfficePreloadUrl: docId is empty, $url")
            } else {
                val value = officeUrlMap[docId]
                Logger3.info(TAG, "getOfficePreloadUrl: docId:$docId, url:$value")

                if (value != null) {
                    retUrl = value
                }
            }

        } else {
            Logger3.info(TAG, "getOfficePreloadUrl: url is empty, $url")
        }

        return retUrl
    }

    /**
     * Not batched: a single task marked force is built and sent right away.
     */
    fun addForcePreload(docUrl: String, docId: String) {
        if (!TcntDocService2.getService().IsTencentOfficeEnabled()) {
            return
        }

        Logger3.info(TAG, "addForcePreloadTask, url:$docUrl, id:$docId")

        val list = ArrayList<JSONObject>()
        val item = JSONObject()
        item.put("type", 0)
        item.put("url", docUrl)
        item.put("force", true)

        // An explicit docId wins; otherwise the id derived from the URL is used, and globalPadId
        // is left out if neither exists.
        if (docId.isNotEmpty()) {
            item.put("globalPadId", docId)
        } else {
            val id = getDocIdFromUrl(docUrl)
            if (id.isNotEmpty()) {
                item.put("globalPadId", id)
            }
        }

        list.add(item)

        if (TenOfficeSDKManager.isOfflineSdkReady()) {
            SS.report(79505456, "tech_office_preload_force", 1)
            // Tasks go to the doc host under the "doc_urls" key.
            OfflineSDK.coreAPI.addPreloadTask(ServerAddressProvider.getDocHost(), mapOf("doc_urls" to list))
        }
    }

    /**
     * Presentation types take the last path segment, type 5 yields "", and other types read the
     * "docid" query parameter. For ".../doc?docid=abc" the result is "abc". A parse failure is
     * logged and returns "".
     */
    private fun getDocIdFromUrl(url: String): String {
        var docId = ""
        val type = TcntDocService2.getService().GetTencentOfficeTypeByUrl(url)

        try {
            if (isPresentationType(type)) {
                docId = Uri.parse(url).lastPathSegment ?: return ""
            } else if (type != 5) {
                docId = Uri.parse(url).getQueryParameter("docid") ?: return ""
            }
        } catch (e: Exception) {
            Logger3.error(TAG, "getDocIdFromUrl, error", e)
        }

        return docId
    }

    fun addPreloadTask2(docUrl: String, docId: String) {
        // The SDK is initialised on each call, before the enabled check.
        TenOfficeSDKManager.init(WwUtil.application)

        if (!TcntDocService2.getService().IsTencentOfficeEnabled()) {
            return
        }

        // add returns false when the URL is already pending, and the first entry's docId is kept.
        Logger3.info(TAG, "addPreloadTask, url:$docUrl, id:$docId, result:${pendingPreloads.add(PreloadInfo(docUrl, docId))}")

        // Each call pushes the flush back by 1000 ms: calls at 0 ms and 600 ms produce one flush
        // at about 1600 ms.
        handler.removeMessages(MSG_FLUSH_PRELOAD_TASKS)
        handler.sendEmptyMessageDelayed(MSG_FLUSH_PRELOAD_TASKS, 1000)
    }

    fun flushPreloadTasks() {
        Logger3.info(TAG, "addPreloadTask, list.size:${pendingPreloads.size}")

        val list = ArrayList<JSONObject>()
        pendingPreloads.forEach {
            val item = JSONObject()
            item.put("type", 0)
            item.put("url", it.docUrl)

            if (it.docId.isNotEmpty()) {
                item.put("globalPadId", it.docId)
            } else {
                val id = getDocIdFromUrl(it.docUrl)
                if (id.isNotEmpty()) {
                    item.put("globalPadId", id)
                }
            }

            list.add(item)
        }
        // The set is cleared even when the SDK is not ready, so those tasks are not retried.
        pendingPreloads.clear()

        if (TenOfficeSDKManager.isOfflineSdkReady()) {
            SS.report(79505456, "tech_office_preload", 1)
            OfflineSDK.coreAPI.addPreloadTask(ServerAddressProvider.getDocHost(), mapOf("doc_urls" to list))
        }
    }

    /**
     * Messages other than the flush return false so they count as unhandled.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_FLUSH_PRELOAD_TASKS -> flushPreloadTasks()
            else -> return false
        }

        return true
    }

    class PreloadInfo(
            // url
            val docUrl: String,
            val docId: String
    ) {
        /**
         * Two entries with the same URL but different docIds collapse into one in pendingPreloads.
         */
        override fun equals(other: Any?): Boolean {
            return other is PreloadInfo && other.docUrl == docUrl
        }

        // equality only looks at docUrl
        override fun hashCode(): Int {
            return docUrl.hashCode()
        }

        override fun toString(): String {
            return "PreloadInfo(docUrl=$docUrl, docId=$docId)"
        }
    }

}
