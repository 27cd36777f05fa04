/*
 * Gathers diagnostics when a WebView's render process dies and sends them as a statistics event.
 * recordOpenDoc keeps the last ten opened documents, and setRuntimeStatus stores the latest SDK
 * status with the time it came. collectCrashInfo merges both with the URL, document type, attach
 * state and app memory at the crash.
 */
package unnamed

import android.os.SystemClock
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.stats.WebStatisticsCollector
import com.tencent.tdocsdk.web.DomainManager
import org.json.JSONObject
import java.util.LinkedList

object RenderProcessGoneReporter {
  /**
   * JSON strings, oldest first, capped at ten entries by recordOpenDoc.
   */
  private val openDocQueue = LinkedList<String>()
  /**
   * Stays at -1 until the first setRuntimeStatus call.
   */
  private var lastRuntimeStatusTime: Long = -1L
  private var runtimeStatus: Map<String, Any> = emptyMap()

  fun collectCrashInfo(view: WebView?): Map<String, Any> {
    val coll = HashMap<String, Any>()
    val url: String = view?.url ?: ""
    val appMemory: Long = MemoryUsageMonitor.getMemoryUsage()
    val docType: String? = DomainManager.getDocType(url)
    coll["crashTS"] = System.currentTimeMillis()
    coll["url"] = url
    coll["docType"] = docType ?: ""
    coll["isAttached"] = if (view != null) view.isAttachedToWindow() else false
    val docList: String = openDocQueue.toString()
    coll["docList"] = docList
    coll["appMemory"] = appMemory
    // An empty status is left out, and runtimeStatusAge is then left out with it.
    val nativeCollect: Map<String, Any>? = if (runtimeStatus.isEmpty()) null else runtimeStatus
    if (nativeCollect != null) {
      coll.putAll(nativeCollect)
      // Age of the status in uptime milliseconds. For example, a status stored at 5000 and a crash
      // at 8000 give 3000.
      coll["runtimeStatusAge"] = SystemClock.uptimeMillis() - lastRuntimeStatusTime
    }
    val s3: String = "reportOnRendererProcessGone " + coll
    OfflineSDK.logger.e("tdocOfflineSdk_" + getClassTag(this), s3)
    return coll
  }

  // The SDK hands its status with nullable values (unobstructedRuntimeStatus); they are kept as given.
  @Suppress("UNCHECKED_CAST")
  fun setRuntimeStatus(runtimeStatus: Map<String, Any?>) {
    this.runtimeStatus = runtimeStatus as Map<String, Any>
    lastRuntimeStatusTime = SystemClock.uptimeMillis()
  }

  fun reportRenderProcessGone(view: WebView?) {
    val coll: Map<String, Any> = collectCrashInfo(view)
    WebStatisticsCollector.trackEvent("tdocs_tbs_on_render_process_gone", coll, false, 0L)
  }

  fun recordOpenDoc(url: String?) {
    val appMemory: Long = MemoryUsageMonitor.getMemoryUsage()
    // Drops the oldest entries until nine remain, so the offer below leaves the queue at ten.
    while (openDocQueue.size >= 10) {
      openDocQueue.poll()
    }
    val json: JSONObject = JSONObject()
    json.put("docType", DomainManager.getDocType(url))
    json.put("url", url)
    json.put("appMemory", appMemory)
    json.put("ts", System.currentTimeMillis())
    openDocQueue.offer(json.toString())
  }
}
