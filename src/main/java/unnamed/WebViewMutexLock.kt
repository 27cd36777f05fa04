/*
 * Lets web views coordinate exclusive use of named keys through JSON commands: lock, release and
 * detectKey. lockItems maps each locked key to its stored item as text, and webViewLocks records
 * which keys each web view holds, with the view identified by its hash code string. Within this
 * object, both maps are read and changed only under LOCK. Results go back through the callback,
 * while the return value is always false. When a view goes away, releaseWebView or
 * releaseLocksByHash drops all of its keys so other views can take them.
 */
package unnamed

import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK

import org.json.JSONException
import org.json.JSONObject

object WebViewMutexLock {
    /**
     * Maps a web view's hash code string to the keys it holds. An entry is removed once its set is
     * empty.
     */
    val webViewLocks = HashMap<String, MutableSet<String>>()
    /**
     * Maps a key to the text of the item stored by the call that first locked it.
     */
    val lockItems: MutableMap<String, String> = HashMap()

    private val LOCK = Any() // 互斥锁

    /**
     * 处理锁命令
     */
    @Throws(JSONException::class)
    fun handleLockCommand(
        json: JSONObject,
        webViewHashCode: String,
        webViewCallBack: (result: Any?, status: String?, msg: String?) -> Unit
    ): Boolean {
        // getString throws JSONException if command or key is missing. An unknown command changes
        // nothing and invokes no callback.
        val command = json.getString("command")
        val key = json.getString("key")
        when (command) {
            "lock" -> { // 申请资源
                synchronized(LOCK) {
                    // A missing item throws JSONException here, before any state changes.
                    val item = json.get("item")
                    OfflineSDK.logger.d("tdocOfflineSdk_${this.logTag()}", "clientMutexLock lock key:$key")
                    OfflineSDK.logger.d("tdocOfflineSdk_${this.logTag()}", "clientMutexLock lock webView.hashCode():$webViewHashCode")
                    // A key already in lockItems is not granted again: any caller, including the
                    // holder, gets the stored item back parsed as a JSONObject, while a fresh lock
                    // returns the caller's own item.
                    val lockItem = lockItems[key]
                    if (lockItem != null) { // 锁定申请任务返回
                        webViewCallBack.invoke(JSONObject(lockItem), null, null)
                    } else {
                        lockItems[key] = item.toString()
                        webViewLocks.getOrPut(webViewHashCode) { HashSet() }.add(key)
                        webViewCallBack.invoke(item, null, null)
                    }
                }
            }
            "release" -> { // 释放资源
                synchronized(LOCK) {
                    OfflineSDK.logger.d("tdocOfflineSdk_${this.logTag()}", "clientMutexLock lock key:$key")
                    OfflineSDK.logger.d("tdocOfflineSdk_${this.logTag()}", "clientMutexLock lock webView.hashCode():$webViewHashCode")
                    val locks = webViewLocks[webViewHashCode]
                    // Only the view recorded as holding the key can release it. Any other caller
                    // gets status "-1", and the lock stays in place.
                    if (locks != null && locks.contains(key)) {
                        lockItems.remove(key)
                        locks.remove(key)
                        // Removing the empty set keeps webViewLocks free of views that hold
                        // nothing.
                        if (locks.size == 0) {
                            webViewLocks.remove(webViewHashCode)
                        }

                        webViewCallBack.invoke(null, null, null)
                    } else {
                        webViewCallBack.invoke(null, "-1", "未持有该锁。")
                    }
                }
            }
            "detectKey" -> { // 检测资源
                synchronized(LOCK) {
                    val lockItem = lockItems[key]
                    OfflineSDK.logger.d("tdocOfflineSdk_${this.logTag()}", "clientMutexLock detectKey key:$key, locked:${lockItem != null}")
                    if (lockItem != null) {
                        webViewCallBack.invoke(JSONObject(lockItem), null, null)
                    } else {
                        webViewCallBack.invoke(null, null, null)
                    }
                }
            }
        }
        return false
    }

    /**
     * 释放webView上的锁
     */
    fun releaseWebView(webView: WebView) {
        // This string must equal the webViewHashCode that handleLockCommand got for the same view,
        // or that view's keys are not found and stay locked.
        val webViewHashCode = webView.hashCode().toString()
        releaseLocksByHash(webViewHashCode)
    }

    fun releaseLocksByHash(webViewHashCode: String) {
        synchronized(LOCK) {
            OfflineSDK.logger.d("tdocOfflineSdk_${this.logTag()}", "clientMutexLock releaseWebviewWebLock webView.hashCode():$webViewHashCode")
            val locks = webViewLocks[webViewHashCode]
            if (locks != null) {
                // Taken before clearing so the log can report how many keys were freed.
                val count = locks.size
                locks.forEach {
                    lockItems.remove(it)
                }
                locks.clear()
                OfflineSDK.logger.d("tdocOfflineSdk_${this.logTag()}", "clientMutexLock releaseWebviewWebLock cleared:$count")
            }
            webViewLocks.remove(webViewHashCode)
        }
    }

}
