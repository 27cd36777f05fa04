/*
 * Hosts a full-screen rich-text editor for a calendar entry and hands the edited content back to
 * its caller as an activity result. createIntent packs the starting rich HTML, plain text and
 * selection into extras, initData copies the non-empty ones into fields, and initView loads them
 * into the CalendarRichEditor web view, focuses it and restores the saved selection. Editor focus
 * callbacks and keyboard-state changes show or hide the RichEditorToolbar, and style reports are
 * forwarded to it. The focus button, a long downward swipe and the toolbar's complete button all
 * end in returnResultWithContent, which asks the editor for content and then selection before
 * setting the result and finishing.
 */
package com.tencent.wework.enterprise.todo.richeditor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.ValueCallback
import android.widget.ImageView
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout
import com.tencent.wework.enterprise.richeditor.CalendarRichEditor
import org.json.JSONObject
import unnamed.ItemHolder
import unnamed.TextStyleState
import unnamed.ThreadUtil
import unnamed.WebViewUserAgent

class CalendarRichEditorActivity : CommonFloatActivity(), CalendarRichEditor.ToolbarStateListener, CalendarRichEditor.EditorHost, CalendarRichEditor.PageStateListener {
    companion object {
        const val TAG = "CalendarRichEditorActivity"
        const val EXTRA_INTENT_RICHHTML_DATA = "EXTRA_INTENT_SCHEDULEDETAIL_DATA"
        const val EXTRA_INTENT_SELECTION_DATA = "EXTRA_INTENT_SELECTION_DATA"
        const val EXTRA_INTENT_PLAINHTML_DATA = "EXTRA_INTENT_PLAINHTML_DATA"
        const val RICH_HTML_EDIT_REQUEST_CODE = 0x1000
        const val IS_ON_FOCUS = "IS_ON_FOCUS"
        const val RICH_HTML_STRING = "RICH_HTML_STRING"
        const val SELECTION_STRING = "SELECTION_STRING"
        const val PLAINTEXT_STRING = "PLAINTEXT_STRING"

        /**
         * Extras are added only for non-null arguments, so a missing value is simply absent from
         * the intent; initData later also ignores empty strings.
         */
        fun createIntent(context: Context, richHtml:String?, plainHtml: String?, selection: String?): Intent {
            var intent = Intent()
            intent.setClass(context, CalendarRichEditorActivity::class.java)
            if (richHtml != null) {
                intent.putExtra(EXTRA_INTENT_RICHHTML_DATA, richHtml)
            }
            if (plainHtml != null) {
                intent.putExtra(EXTRA_INTENT_PLAINHTML_DATA, plainHtml)
            }
            if (selection != null) {
                intent.putExtra(EXTRA_INTENT_SELECTION_DATA, selection)
            }
            return intent
        }
    }

    /**
     * These three fields stay null unless the matching extra is present and non-empty.
     */
    private var plainText: String? = null
    private var richHtml: String? = null
    private var selectionInfo: String? = null
    /**
     * Raw screen Y in pixels recorded on ACTION_DOWN and compared with the ACTION_UP position to
     * measure a swipe.
     */
    private var lastY = 0;

    override fun onTPFEvent(event: ItemHolder?) {
        super.onTPFEvent(event)
    }

    override fun isFullscreen(): Boolean {
        return true
    }

    override fun getDecorationLayoutId(): Int {
        return R.layout.view_todo_calendarrichhtmledit
    }

    override fun isOverScrollEnabled(): Boolean {
        return false
    }

    override fun getPaddingStyle():String {
        return "0 22px"
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        // An empty extra is treated like a missing one and leaves the field null; for example, an
        // empty rich HTML string keeps richHtml null, so getHtmlContent falls back to the empty
        // string.
        if (intent.getStringExtra(EXTRA_INTENT_RICHHTML_DATA)?.isNotEmpty() == true) {
            richHtml = intent.getStringExtra(EXTRA_INTENT_RICHHTML_DATA)
        }
        if (intent.getStringExtra(EXTRA_INTENT_PLAINHTML_DATA)?.isNotEmpty() == true) {
            plainText = intent.getStringExtra(EXTRA_INTENT_PLAINHTML_DATA)
        }
        if (intent.getStringExtra(EXTRA_INTENT_SELECTION_DATA)?.isNotEmpty() == true) {
            selectionInfo = intent.getStringExtra(EXTRA_INTENT_SELECTION_DATA)
        }

        // Registers this activity for the editor's toolbar-state and page-state callbacks, which
        // drive onToolbarStateChanged and the focus and blur handlers below.
        findViewById<CalendarRichEditor>(R.id.webview).setOnToolBarStateChangeListener(this)
        findViewById<CalendarRichEditor>(R.id.webview).setOnPageStateChangedListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()

        bindFocusButton()

        findViewById<KeyboardListenerRelativeLayout>(R.id.keyboard_layout).setOnKeyboardStateChangedListener(object : KeyboardListenerRelativeLayout.OnKeyboardStateChangedListener {
            override fun onKeyboardStateChanged(state: Int) {
                // The state is narrowed to a byte before matching, so only its low eight bits
                // count. A value of -3 shows the toolbar after a delay, -2 hides it at once, and
                // any other value is ignored.
                when (state.toByte().toInt()) {
                    -3 -> showToolbarDelayed()
                    -2 -> hideToolbar()
                }
            }
        })

        WebViewUserAgent.configureWebView(findViewById(R.id.webview), RicherEditorJsApiHolder(findViewById(R.id.webview)))

        // The toolbar keeps the editor in a lateinit field, so it must be handed over before any
        // format button can be tapped.
        findViewById<RichEditorToolbar>(R.id.tool_bar).setRichEditor(findViewById(R.id.webview))
        // Loads the rich HTML, or an empty document when none was passed.
        findViewById<CalendarRichEditor>(R.id.webview).setHtml(getHtmlContent())
        findViewById<CalendarRichEditor>(R.id.webview).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // The event is forced non-null. Only down and up actions are handled, and moves
                // and cancels fall through.
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastY = event.getRawY().toInt()
                    }
                    MotionEvent.ACTION_UP -> {
                        // A short downward swipe hides the keyboard, a long one returns the content
                        val moveDistance = event.getRawY().toInt() - lastY
                        // Both bounds are strict. At 3 px per dip the bounds are 120 and 600 px: a
                        // 300 px swipe only hides the keyboard, and a 700 px swipe returns the
                        // content with focus. A swipe of exactly 600 px, or an upward swipe with a
                        // negative distance, does nothing.
                        if (moveDistance < WwUtil.dip2px(200f) && moveDistance > WwUtil.dip2px(40f)) {
                            WwUtil.hideSoftInput(this@CalendarRichEditorActivity)
                        } else if (moveDistance > WwUtil.dip2px(200f)) {
                            returnResultWithContent(true)
                        }
                    }
                }
                // Returning false leaves the touch unconsumed, so the web view still receives it
                // for scrolling and editing.
                return false
            }
        })

        // Plain text is loaded only as a fallback when there is no rich HTML, and it replaces the
        // empty document set above.
        if (richHtml.isNullOrEmpty() && plainText != null && plainText!!.isNotEmpty()) {
            findViewById<CalendarRichEditor>(R.id.webview).setText(plainText)
        }

        findViewById<CalendarRichEditor>(R.id.webview).requestFocus()
        WwUtil.showSoftInput(findViewById<CalendarRichEditor>(R.id.webview))
        findViewById<CalendarRichEditor>(R.id.webview).focusEditor()
        // When the editor reports its content as JSON, the saved selection is restored only if the
        // document is not empty and a non-empty selection string was passed.
        findViewById<CalendarRichEditor>(R.id.webview).requestContent(object : ValueCallback<String> {
            override fun onReceiveValue(value: String?) {
                var intent = Intent()
                var obj = JSONObject(value)
                var isEmpty = obj.getBoolean("isEmpty")
                if (!isEmpty && selectionInfo != null && selectionInfo!!.isNotEmpty()) {
                    findViewById<CalendarRichEditor>(R.id.webview).restoreSelection(selectionInfo!!)
                }
            }
        })
    }

    /**
     * The toolbar appears 100 ms later, but hideToolbar acts at once. A hide that comes less than
     * 100 ms after a show is therefore overridden, and the toolbar still ends up visible.
     */
    fun showToolbarDelayed() {
        ThreadUtil.runDelayed(object : Runnable {
            override fun run() {
                findViewById<RichEditorToolbar>(R.id.tool_bar).visibility = View.VISIBLE
            }
        }, 100L)
    }

    fun hideToolbar() {
        findViewById<RichEditorToolbar>(R.id.tool_bar).visibility = View.GONE
    }

    /**
     * Supplies the initial HTML to the editor host, and null becomes an empty string.
     */
    override fun getHtmlContent(): String {
        return richHtml ?: ""
    }

    override fun onContentChanged(s: String?) {
    }

    override fun onToolbarStateChanged(state: TextStyleState?) {
        findViewById<RichEditorToolbar>(R.id.tool_bar).updateStyleState(state)
    }

    /**
     * The toolbar is shown while the editor is blurred and hidden while it has focus, using the
     * same pair of methods as the keyboard listener.
     */
    override fun onEditorBlurred() {
        showToolbarDelayed()
    }

    override fun onEditorFocused() {
        hideToolbar()
    }

    override fun onCursorChanged() {

    }

    override fun onSelectionChanged(s: String?) {

    }

    override fun getToolbarHeight(): Int {
        return 48
    }
    /**
     * Runs two chained asynchronous requests. The content JSON supplies html and plainText, then
     * the selection string is added, and the result is set and the activity finished only after
     * the second reply. The keyboard is hidden between the two requests. isOnFocus is true from
     * the focus button and the long swipe, and false from the toolbar's complete button.
     */
    fun returnResultWithContent(isOnFocus: Boolean) {
        findViewById<CalendarRichEditor>(R.id.webview).requestContent(object : ValueCallback<String> {
            override fun onReceiveValue(value: String?) {
                var intent = Intent()
                var obj = JSONObject(value)
                intent.putExtra(RICH_HTML_STRING, obj.getString("html"))
                intent.putExtra(PLAINTEXT_STRING, obj.getString("plainText"))
                intent.putExtra(IS_ON_FOCUS, isOnFocus)
                WwUtil.hideSoftInput(this@CalendarRichEditorActivity)
                findViewById<CalendarRichEditor>(R.id.webview).requestSelection(object : ValueCallback<String> {
                    override fun onReceiveValue(value: String?) {
                        // The selection string is stored as received and may be null.
                        intent.putExtra(SELECTION_STRING, value)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                })
            }
        })


    }

    fun bindFocusButton() {
        findViewById<ImageView>(R.id.focus_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                returnResultWithContent(true)
            }
        })
    }
}
