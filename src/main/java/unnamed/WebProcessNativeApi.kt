package unnamed

import android.os.RemoteException
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.jsapi.JSBridgeCallHandler

/**
 * webview跟native的通信桥梁
 */
object WebProcessNativeApi : WebNativeApi {

    /**
     * While this is null, every call below is only logged and then dropped.
     */
    private var delegate: NativeApiDelegate? = null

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

}
