/*
 * A note editor built on a WebView. The init block builds the URL of a local note page with
 * dark-mode and focus flags, loads it, attaches the debugger when enabled, and then sets canScroll
 * to true. initEditor configures the WebView settings and installs the default editor clients.
 * canScroll gates overScrollBy: setCanScroll can turn it off, and a scroll-to-select message turns
 * it back on before scrolling. Incoming messages also forward share-webview booleans to the single
 * listener and report check-list clicks using accountId.
 */
package com.tencent.qqmail.activity.compose.richeditor

import android.content.Context
import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import unnamed.ReportHelper
import unnamed.WebUtil
import unnamed.WebViewCompat
import unnamed.WebViewDebugger

class XMailNoteRichEditor(context: Context, private val accountId: Int, enableFocus: Boolean) : QMUIRichEditor(context) {
    private var shareWebViewListener: ShareWebViewListener? = null
    /**
     * Starts false and becomes true only at the end of the init block, or when setCanScroll or a
     * scroll-to-select message sets it.
     */
    private var canScroll = false

    init {
        // load index html
        editorUrl = "file:///android_asset/editor/note_ui_editor.html?autoFormat=true"
        if (WebUtil.isDarkMode(getResources())) {
            editorUrl += "&isDarkMode=true";
        }
        if (WebUtil.isDarkClassEnabled(getResources(), false)) {
            editorUrl += "&useDarkClass=true";
        }
        // enableFocus is appended as the text "true" or "false".
        editorUrl += "&focus=$enableFocus"
        super.loadUrl(editorUrl)
        requestFocus(FOCUS_DOWN)

        if (WebViewDebugger.isEnabled) {
            webViewDebugger = WebViewDebugger()
            webViewDebugger!!.attach(this)
        }

        QMLog.log(Log.INFO, TAG, "init QMUIRichEditor, url: $editorUrl")

        canScroll = true
    }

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

        WebUtil.setupWebView(getContext(), this, webSettings, false)
        setWebChromeClient(EditorChromeClient())
        setWebViewClient(EditorWebViewClient())
    }

    /**
     * While canScroll is false, the View's over-scroll handling is skipped and true is returned,
     * so the scroll position is not moved by this path.
     */
    override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean): Boolean {
        return if (canScroll) {
            super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)
        } else {
            true
        }
    }

    override fun handleEditorMessage(str: String) {
        if (str.startsWith("qmuire-scroll-to-select://")) {
            // Scrolling is re-enabled before the delayed scrollTo runs, so a caller that disabled
            // scrolling gets it back on every scroll-to-select message.
            setCanScroll(true)
            val y = str.replaceFirst("qmuire-scroll-to-select://".toRegex(), "").toDouble().toInt()
            postDelayed(object : Runnable {
                override fun run() {
                    QMLog.log(Log.INFO, TAG, "scrollY, y: $y")
                    scrollTo(0, y)
                }
            }, 100L)
        } else if (str.startsWith("qmuire-share-webview://")) {
            // toBoolean returns true only for "true", ignoring case, so any other payload passes
            // false.
            val isScroll = str.replaceFirst("qmuire-share-webview://".toRegex(), "").toBoolean()
            if (shareWebViewListener != null) {
                shareWebViewListener!!.onShareWebView(isScroll)
            }
        } else if (str.startsWith("qmuire-click-check-list://")) {
            // A check-list click is only reported, using this editor's accountId.
            ReportHelper.reportCheckListClick(accountId)
        }
    }

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    fun setCheckList() {
        execJs("javascript:QMUIEditor.edit.setCheckList();")
    }

    /**
     * 设置图片加载完成
     * @param url 图片url
     */
    fun setImageLoadFinish(url: String) {
        execJs("javascript:QMUIEditor.edit.setImageLoadFinish('" + url + "')")
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setOnShareWebViewListener(listener: ShareWebViewListener) {
        shareWebViewListener = listener
    }

    companion object {
        private val TAG = "XMailNoteRichEditor"
    }

    interface ShareWebViewListener {
        fun onShareWebView(isShow: Boolean)
    }

}
