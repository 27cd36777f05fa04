/*
 * A WebView editor for a time-capsule page. initEditor enables JavaScript, fixes text zoom at 100
 * percent, applies the time-capsule WebView setup, installs the default editor chrome and web
 * clients, and loads a local HTML page. Among incoming messages, only scroll-to-select requests
 * are handled; they scroll the view 100 ms later. Three setters push values into the page through
 * execJs. Two of them URL-encode their arguments as UTF-8, while setImageLoadFinish inserts its
 * url unchanged.
 */
package com.tencent.qqmail.activity.compose.richeditor

import android.content.Context
import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import unnamed.WebUtil
import unnamed.WebViewCompat
import unnamed.WebViewDebugger

class TimeCapsuleEditor(context: Context, val accountId: Int) : QMUIRichEditor(context) {
    override fun initEditor() {
        // attr config
        setVerticalScrollBarEnabled(false)
        setHorizontalScrollBarEnabled(false)

        // webview config
        val webSettings = settings
        webSettings.javaScriptEnabled = true
        webSettings.textZoom = 100
        if (WebViewCompat.needsCleanup()) {
            removeJavascriptInterface("searchBoxJavaBridge_")
            removeJavascriptInterface("accessibility")
            removeJavascriptInterface("accessibilityTraversal")
        }

        // Uses the time-capsule setup variant rather than the general setupWebView used by the
        // other editors.
        WebUtil.setupTimeCapsuleWebView(this, webSettings)
        setWebChromeClient(EditorChromeClient())
        setWebViewClient(EditorWebViewClient())

        // load index html
        editorUrl = "file:///android_asset/editor/time_capsule_editor.html"
        super.loadUrl(editorUrl)
        if (WebViewDebugger.isEnabled) {
            webViewDebugger = WebViewDebugger()
            webViewDebugger!!.attach(this)
        }

        QMLog.log(Log.INFO, TAG, "init QMUIRichEditor, url: $editorUrl")
    }

    /**
     * Messages with any other prefix are ignored.
     */
    override fun handleEditorMessage(str: String) {
        if (str.startsWith("qmuire-scroll-to-select://")) {
            // The value is parsed as a double and truncated, so "80.9" scrolls to 80.
            val y = str.replaceFirst("qmuire-scroll-to-select://".toRegex(), "").toDouble().toInt()
            postDelayed(object : Runnable {
                override fun run() {
                    QMLog.log(Log.INFO, TAG, "scrollY, y: $y")
                    scrollTo(0, y)
                }
            }, 100L)
        }
    }

    /**
     * 设置图片加载完成
     *
     * @param url         图片url
     */
    fun setImageLoadFinish(url: String) {
        execJs("javascript:QMUIEditor.edit.setImageLoadFinish('" + url + "')")
    }

    /**
     * 设置标题
     * @param titleDes 标题内容
     * @param titleAuthor 作者
     */
    @Throws(UnsupportedEncodingException::class)
    fun setTitleContent(titleDes: String, titleAuthor: String) {
        // URLEncoder form-encodes each value, so "a b" reaches the page as "a+b", and the page has
        // to decode it.
        execJs("javascript:QMUIEditor.editor.setTitleContent('" + URLEncoder.encode(titleDes, "UTF-8") + "', '" + URLEncoder.encode(titleAuthor, "UTF-8") + "');")
    }

    /**
     * 设置年份
     * @param year 年份
     */
    @Throws(UnsupportedEncodingException::class)
    fun setYear(year: String) {
        // Encoded the same way as the title values.
        execJs("javascript:QMUIEditor.editor.setYear('" + URLEncoder.encode(year, "UTF-8") + "');")
    }

    companion object {
        private val TAG = "TimeCapsuleEditor"
    }

}
