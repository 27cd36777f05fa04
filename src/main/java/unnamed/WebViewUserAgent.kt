/*
 * Builds a WebView user agent with NetType, Language, Lang and ColorScheme tokens appended, and
 * sets up a CalendarRichEditor to use it. configureWebView appends a MicroMessenger token, stores
 * the result in WwWebView.UA and applies the theme before calling buildUserAgent, so the
 * ColorScheme token reflects that theme. It then renders the editor and routes overridden URLs to
 * JsBridgeHandler.
 */
package unnamed

import android.util.Log
import android.webkit.WebView
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.enterprise.richeditor.CalendarRichEditor
import java.util.Locale

object WebViewUserAgent {
    fun buildUserAgent(userAgent: String?): String {
        try {
            val netType = NetworkUtil.getNetworkTypeName(WwUtil.appContext)
            // Only an exact English locale gives "en"; every other locale gives "zh".
            val language = if (Locale.ENGLISH == LocaleUtil2.getCurrentLocale()) "en" else "zh"
            // Traditional Chinese yields Language/zh with Lang/zh_HK; other locales repeat the
            // Language value.
            val lang = if (Locale.TRADITIONAL_CHINESE == LocaleUtil2.getCurrentLocale()) "zh_HK" else language
            val colorScheme = if (WwUtil.isDarkMode()) "Dark" else "Light"

            // Without an input agent, the result holds only the tokens, with no leading space.
            return if (userAgent == null) {
                String.format("NetType/%s Language/%s Lang/%s ColorScheme/%s", netType, language, lang, colorScheme)
            } else {
                String.format(
                    "%s NetType/%s Language/%s Lang/%s ColorScheme/%s",
                    userAgent, netType, language, lang, colorScheme
                )
            }
        } catch (e: Throwable) {
            // On any failure, the input agent is returned unchanged, or an empty string if it was
            // null.
            return userAgent ?: ""
        }
    }

    fun configureWebView(webview: CalendarRichEditor, apiHolder: Any) {
        val settings = webview.settings
        val ua = (settings.userAgentString ?: "") + " MicroMessenger/7.0.1"
        WwWebView.UA = ua
        WwUtil.applyThemeMode(WwUtil.getThemeMode())
        settings.userAgentString = buildUserAgent(ua)
        Log.d("RichEditorEngine", "ua:${settings.userAgentString}")
        webview.renderEditor()
        webview.setOverrideUrlLoadingCallbacks(OverrideUrlCallback(webview, apiHolder))
    }

    class OverrideUrlCallback(val editor: CalendarRichEditor, val apiHolder: Any) :
        CalendarRichEditor.UrlOverrideCallback {
        override fun shouldOverrideUrl(view: WebView, url: String?): Boolean {
            // A null URL is passed as an empty string; the handler's result decides whether the
            // editor treats the URL as consumed.
            val handled = JsBridgeHandler.handleJsBridgeCall(editor, url ?: "", apiHolder)
            return handled
        }
    }
}
