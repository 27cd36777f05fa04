/*
 * Base class for web view callbacks: subclasses must handle the two error callbacks, and the open
 * hooks run whatever ValueProducer was registered for that event. Lookups use the event key plus
 * the calling thread's id, so a producer registered on one thread only answers hooks fired on that
 * same thread. Several hooks use keys that differ from their method names, such as
 * "shouldInterceptRequest2" and "onReceivedError2".
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceResponse

abstract class WebViewCallbackHandler {

    abstract fun onReceivedLoadError(
        webView: View?,
        honor: CredentialCallback?,
        host: String?,
        realm: String?
    )

    abstract fun onReceivedResponseError(
        webView: View?,
        handler: SslErrorCallback?,
        error: SslErrorInfo?
    )

    /**
     * Keys have the form event#threadId, each holding one producer.
     */
    private val callbacks = hashMapOf<String, ValueProducer<*>>()

    /**名字要不一样**/
    fun registerCallback(key: String, runnable: ValueProducer<*>) {
        // Registering "onPageStarted" on thread 12 stores "onPageStarted#12", and registering the
        // same key again on that thread overwrites the earlier producer.
        callbacks[key + "#" + Thread.currentThread().id] = runnable
    }

    open fun shouldOverrideUrlLoading3(webView: View?, url: String?): Boolean {
        // With no producer, or a result that is not a Boolean, loading is not overridden.
        return callbacks["shouldOverrideUrlLoading" + "#" + Thread.currentThread().id]?.run() as? Boolean
            ?: false
    }

    open fun shouldInterceptRequest3(
        webView: View?,
        req: RequestInfo?
    ): WebResourceResponse? {
        // A missing producer or a result of another type gives null, meaning no intercepted
        // response.
        return callbacks["shouldInterceptRequest" + "#" + Thread.currentThread().id]?.run() as? WebResourceResponse
    }

    open fun shouldInterceptRequestByUrl(
        webView: View?,
        url: String?
    ): WebResourceResponse? {
        // Uses the "shouldInterceptRequest2" key, separate from the request-based hook.
        return callbacks["shouldInterceptRequest2" + "#" + Thread.currentThread().id]?.run() as? WebResourceResponse
    }

    open fun onReceivedHttpError3(
        webView: View?,
        req: RequestInfo?,
        errorResponse: WebResourceResponse?
    ) {
        // Any result of the producer is discarded.
        callbacks["onReceivedHttpError" + "#" + Thread.currentThread().id]?.run()
    }

    open fun onReceivedErrorWithCode(
        webView: View?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // Uses "onReceivedError2", while the request-based error hook below uses
        // "onReceivedError".
        callbacks["onReceivedError2" + "#" + Thread.currentThread().id]?.run()
    }

    open fun onReceivedRequestError(
        webView: View?,
        request: RequestInfo,
        error: ResourceErrorApi
    ) {
        callbacks["onReceivedError" + "#" + Thread.currentThread().id]?.run()
    }

    open fun onPageFinished4(webView: View?, url: String?) {
        callbacks["onPageFinished" + "#" + Thread.currentThread().id]?.run()
    }

    open fun onPageStarted3(webView: View?, url: String?, favicon: Bitmap?) {
        callbacks["onPageStarted" + "#" + Thread.currentThread().id]?.run()
    }
}
