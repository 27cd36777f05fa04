/*
 * Shows a translation panel for a mail. It has three states: showLoading, showError and
 * showResult. Each state sets the texts and the visibility of the loading, retry and tip views.
 * While loading, a self-reposting Runnable animates dots after the "translating" text.
 * startTranslating and stopTranslating start and stop that animation, and every state method ends
 * by calling one of them. Views are bound once in initViews during construction, so every public
 * method depends on that having run.
 */
package com.tencent.qqmail.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import unnamed.CsvField
import unnamed.LayoutIds
import unnamed.ReportHelper
import unnamed.StringIds
import unnamed.ViewIds

/**
 * 阅读邮件-翻译组件
 */
class ReadMailTranslateSelectionView(context: Context) : FrameLayout(context)  {
    private lateinit var translateContainerView: View /* 翻译组件-根布局 */
    private lateinit var translatedTextView: TextView /* 翻译组件-翻译结果-Textview */
    private lateinit var originalTextView: TextView /* 翻译组件-原文结果Textview */
    private lateinit var showOriginalTextView: TextView /* 翻译组件-展示原文-Textview */
    private lateinit var tipTextView: View /* 翻译组件-内置提示语 */
    private lateinit var closeView: View /* 翻译组件-关闭-View按钮 */
    private lateinit var loadingView: View /* 翻译组件-加载中-View按钮 */
    private lateinit var retryView: View /* 翻译组件-重试-View按钮 */

    /**
     * Cycles the dot suffix through "", ".", "..", "..." and back to "". For example, at length 3
     * the next tick resets it to empty. It reposts itself every 500 ms while translating is true.
     */
    private val loadingDotsRunnable = object : Runnable {
        private var loadingDotsStr: String = ""

        override fun run() {
            val textView = translatedTextView
            loadingDotsStr = if (loadingDotsStr.length < 3) "$loadingDotsStr." else ""
            textView.text = "${this@ReadMailTranslateSelectionView.context.getText(StringIds.translating)}$loadingDotsStr"
            // The flag is checked on every tick, so clearing it ends the loop even when a run is
            // already under way.
            if (translating) {
                translatedTextView.postDelayed(this, 500)
            }
        }
    }

    private var translating: Boolean = false

    init {
        initViews(context)
    }

    fun startTranslating() {
        translating = true
        // The first frame runs on the next UI loop and replaces any text just set on
        // translatedTextView.
        translatedTextView.post(loadingDotsRunnable)
    }

    fun stopTranslating() {
        translating = false
        // removeCallbacks drops every queued post of the runnable, so even repeated starts all end
        // here.
        translatedTextView.removeCallbacks(loadingDotsRunnable)
    }

    fun initViews(context: Context) {
        // Inflated with this as the parent but not attached. The root's XML layout params are
        // therefore kept when addView attaches it.
        translateContainerView = LayoutInflater.from(context).inflate(LayoutIds.read_mail_translate_selection_view, this, false)
        addView(translateContainerView)

        translatedTextView = translateContainerView.findViewById(ViewIds.translated_text)
        originalTextView = translateContainerView.findViewById(ViewIds.original_text)
        tipTextView = translateContainerView.findViewById<TextView>(ViewIds.tip)
        showOriginalTextView = translateContainerView.findViewById(ViewIds.show_original_text)
        closeView = translateContainerView.findViewById(ViewIds.close)
        loadingView = translateContainerView.findViewById(ViewIds.loading)
        retryView = translateContainerView.findViewById(ViewIds.retry)

        // Expands the collapsed original text to all its lines, hides this link and reports an
        // event with an empty field set.
        showOriginalTextView.setOnClickListener {
            originalTextView.maxLines = Integer.MAX_VALUE
            showOriginalTextView.visibility = View.GONE
            ReportHelper.reportEvent(0, CsvField.newBuilder().build())
        }
    }

    fun showError(originalText: String) {
        translatedTextView.text = context.getText(StringIds.translate_failed)
        originalTextView.text =  originalText
        loadingView.visibility = View.GONE
        retryView.visibility = View.VISIBLE
        tipTextView.visibility = View.GONE
        // Stopping is required: otherwise the next animation tick would overwrite the failure text
        // in translatedTextView.
        stopTranslating()
    }

    fun showLoading() {
        translatedTextView.text = context.getText(StringIds.translating)
        originalTextView.text =  ""
        loadingView.visibility = View.VISIBLE
        retryView.visibility = View.GONE
        tipTextView.visibility = View.GONE
        showOriginalTextView.visibility = View.GONE
        // The static text set above is replaced by the first animation frame, and the dots then
        // keep cycling until a result or an error stops them.
        startTranslating()
    }

    fun showResult(originalText: String, translatedText: String) {
        originalTextView.text = originalText
        translatedTextView.text = translatedText
        loadingView.visibility = View.GONE
        retryView.visibility = View.GONE
        tipTextView.visibility = View.VISIBLE
        // Lifting the limit first lets lineCount reflect the full text, even after an earlier
        // result was collapsed to one line.
        originalTextView.maxLines = Int.MAX_VALUE
        // lineCount is valid only after layout, so the check is posted. For example, a 3-line
        // original collapses to 1 line and the "show original" link appears, while a 1-line
        // original hides the link.
        originalTextView.post {
            if (originalTextView.lineCount > 1) {
                originalTextView.maxLines = 1
                showOriginalTextView.visibility = View.VISIBLE
            } else {
                showOriginalTextView.visibility = View.GONE
            }
        }
        // Called last so the dot animation cannot overwrite the translated text.
        stopTranslating()
    }

    fun setCloseClickListener(listener: View.OnClickListener) {
        closeView.setOnClickListener(listener)
    }

    fun setRetryClickListener(listener: View.OnClickListener) {
        retryView.setOnClickListener(listener)
    }

}
