package unnamed

import android.os.RemoteException
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.jsapi.JSBridgeCallHandler
import com.tencent.tdocsdk.utils.ThreadManager
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * webview跟native的通信桥梁
 */
object WebProcessNativeApi : WebNativeApi {

    /**
     * While this is null, every call below is only logged and then dropped.
     */
    private var delegate: NativeApiDelegate? = null

    /** The WebViews (weakly) that sent a client call, by hash code, with the bridges they sent it through. */
    private val clients = ConcurrentHashMap<String, Pair<WeakReference<WebView>, MutableMap<String, JSBridgeCallHandler>>>()

    fun setDelegate(delegate: NativeApiDelegate?) {
        this.delegate = delegate
    }

    @Throws(RemoteException::class)
    override fun handleClientLock(
        handler: JSBridgeCallHandler?,
        args: Array<String>,
        webView: WebView,
        domain: String
    ) {
        // The hash code, passed as a string, is how the delegate tells calling WebViews apart.
        val webviewHashCode = webView.hashCode()
        if (handler != null) {
            val client = clients.getOrPut(webviewHashCode.toString()) { Pair(WeakReference(webView), ConcurrentHashMap<String, JSBridgeCallHandler>()) }
            client.second[handler.protocol] = handler
        }
        // args must not be empty. args[0] throws before the delegate is reached.
        OfflineSDK.getLogger().d("tdocOfflineSdk_$TAG", "WebProcessNativeAPI handleClientLock request:${args[0]}, domain:${domain}, webViewHashCode:$webviewHashCode")
        // A null handler passes a null protocol through.
        delegate?.handleClientLock(
            handler?.protocol,
            domain,
            args[0],
            webviewHashCode.toString(),
            args
        )
    }

    @Throws(RemoteException::class)
    override fun mapDocumentVersion(secretId: String?, type: String?, dver: String?) {
        OfflineSDK.getLogger().d("tdocOfflineSdk_$TAG", "WebProcessNativeAPI mapDocumentVersion secretId:$secretId, type:$type, dver:$dver")
        delegate?.mapDocumentVersion(secretId, type, dver)
    }

    @Throws(RemoteException::class)
    override fun removeDocumentVersion(secretId: String?) {
        OfflineSDK.getLogger().d("tdocOfflineSdk_$TAG", "WebProcessNativeAPI removeDocumentVersion secretId:$secretId")
        delegate?.removeDocumentVersion(secretId)
    }

    @Throws(RemoteException::class)
    override fun callClient(content: String?) {
        OfflineSDK.getLogger().d("tdocOfflineSdk_$TAG", "WebProcessNativeAPI callClient $content")
        delegate?.callClient(content)
    }

    @Throws(RemoteException::class)
    override fun notifyNative(content: String?) {
        OfflineSDK.getLogger().d("tdocOfflineSdk_$TAG", "WebProcessNativeAPI notifyNative $content")
        delegate?.notifyNative(content)
    }

    /**
     * The main process's answer to a client call of the page in the WebView of that hash code: sent
     * to the page through the bridge of the given protocol, on the UI thread. A WebView that is gone
     * gets nothing. data goes back as a JSON object when it is one.
     */
    fun answerClient(protocol: String?, args: Array<String>, method: String?, webViewHashCode: String, data: String?, code: String?, msg: String?) {
        ThreadManager.runOnUiThread {
            val client = clients[webViewHashCode] ?: return@runOnUiThread
            val webView = client.first.get()
            if (webView == null) {
                clients.remove(webViewHashCode)
                return@runOnUiThread
            }
            val handler = client.second[protocol ?: ""] ?: return@runOnUiThread
            val result: Any? = try {
                data?.let { JSONObject(it) }
            } catch (e: JSONException) {
                data
            }
            handler.processCall(webView, method, args) { JSBridgeCallHandler.Response(code, msg, result) }
        }
    }
}
