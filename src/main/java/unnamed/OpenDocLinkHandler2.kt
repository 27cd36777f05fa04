/*
 * Handles the openDocLink JavaScript call: parses the JSON params, rewrites the URL's old domain
 * through TcntDocService2, opens the result in the way chosen by target, and answers through
 * callback with 0 on success or 1 plus a message.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.tencent.smtt.sdk.WebView
import com.tencent.wework.office.editor.OfficeEditorLauncher
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import org.json.JSONObject

/**
 * `openDocLink`：按 `target` 分发：
 *   - `0` → 在 editor 自身 WebView 内跳转
 *   - `1` → 通过 OfficeEditorLauncher 打开
 *   - `2` → 通过系统 ACTION_VIEW Intent 打开
 *   - `3` → DocTypeManager.openDoc
 * 未识别：errCode=1。
 */

internal class OpenDocLinkHandler2(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun getFuncName(): String = "openDocLink"

    override fun dispatch(params: String, callbackName: String) {
        val obj = JSONObject(params)
        // A missing target becomes -1, which falls into the unsupported branch.
        val target = obj.optInt("target", -1)
        val oldUrl = obj.optString("url")
        // Empty URLs are rejected before the domain rewrite, so only non-empty ones reach it.
        if (oldUrl.isEmpty()) {
            callback(callbackName, 1, "url is empty")
            return
        }
        val url = TcntDocService2.getService().GetUrlReplaceOldDomain(oldUrl)
        Logger5.log(tag, "openDocLink oldUrl: $oldUrl, newUrl: $url")
        when (target) {
            // Each branch reports 0 right after starting the open, without waiting for its
            // outcome.
            0 -> {
                val webView: WebView? = host.getDecorOrNull<OfficeEditorDecorator>()?.getWebView()
                webView?.loadUrl(url)
                callback(callbackName, 0)
            }
            1 -> {
                OfficeEditorLauncher.startWithCookie(host, url)
                callback(callbackName, 0)
            }
            2 -> {
                host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                callback(callbackName, 0)
            }
            3 -> {
                DocTypeManager.getInstance().openDoc(url, 0, host)
                callback(callbackName, 0)
            }
            else -> callback(callbackName, 1, "not support target($target)")
        }
    }
}
