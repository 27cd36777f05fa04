/*
 * Comment input bar that inflates an emoji-capable text field and a toolbar button, and reports
 * sends and toolbar taps to one EditorListener. Text reaches the listener through either the Enter
 * key or the keyboard's send action. Both send only non-empty input and then clear the field. A
 * text watcher forwards each edit to shouldFilterChange, and all child views are reached through a
 * per-id cache filled on first use. Until setEditorListener is called, sends and taps go nowhere.
 */
package com.tencent.wework.audience.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.rockerhieu.emojicon.WwEmojiconEditText
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ImageTintView
import unnamed.ColorRes5
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.StringUtils3

class LiveAudienceCommentEditor : FrameLayout {
    /**
     * Declared before the properties, so this runs ahead of the watcher's creation and, like all
     * initializers, before either constructor body inflates the layout.
     */
    init {
        StringUtils3.initialize()
    }

    private val textWatcher = InputWatcher(this)
    private var listener: EditorListener? = null
    private var viewCache: HashMap<Int, View>? = null

    interface EditorListener {
        fun onToolbarClick(editText: EditText?, showKeyboard: Boolean)

        fun onSend(input: CharSequence?)
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    /**
     * Inflates the layout, then wires the input field. It caps the field at 500 characters and
     * sets a send action with no extracted or fullscreen edit UI. It also installs the Enter and
     * send handlers and the hint color.
     */
    private fun initViews() {
        LayoutInflater.from(context).inflate(LayoutRes5
                .live_audience_comment_editor, this)

        (findCachedView(IdRes3.editor_main_input) as WwEmojiconEditText).addTextChangedListener(textWatcher)

        (findCachedView(IdRes3.editor_main_input) as WwEmojiconEditText).filters =
            arrayOf(InputFilter.LengthFilter(500))

        (findCachedView(IdRes3.editor_main_input) as WwEmojiconEditText)
            .setOnKeyListener(object : OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Handles Enter only when there is text: it sends the text, clears the field
                    // and consumes the key. Otherwise the key passes on, so an empty field sends
                    // nothing.
                    if (keyCode == KeyEvent.KEYCODE_ENTER && !getInput().isNullOrEmpty()) {
                        // The field is emptied right after onSend returns, so the listener has to
                        // read the input during the call.
                        listener?.onSend(getInput())
                        (findCachedView(IdRes3.editor_main_input) as WwEmojiconEditText).setText(
                            "",
                            TextView.BufferType.EDITABLE
                        )
                        return true
                    }
                    return false
                }

            })

        (findCachedView(IdRes3.editor_main_input) as WwEmojiconEditText).imeOptions =
            EditorInfo.IME_ACTION_SEND or EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN

        (findCachedView(IdRes3.editor_main_input) as WwEmojiconEditText)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Same rule as the Enter handler, applied to the keyboard's send button
                    // enabled by the imeOptions above.
                    if (actionId == EditorInfo.IME_ACTION_SEND && !getInput().isNullOrEmpty()) {
                        listener?.onSend(getInput())
                        (findCachedView(IdRes3.editor_main_input) as WwEmojiconEditText).setText(
                            "",
                            TextView.BufferType.EDITABLE
                        )
                        return true
                    }
                    return false
                }

            })

        (findCachedView(IdRes3.editor_main_input) as WwEmojiconEditText)
            .setHintTextColor(WwUtil.V(ColorRes5.comment_hint))

        (findCachedView(IdRes3.editor_toolbar_button) as ImageTintView).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Always asks the host to show the keyboard along with the toolbar action.
                listener?.onToolbarClick((findCachedView(IdRes3.editor_main_input) as WwEmojiconEditText), true)
            }

        })
    }

    fun getEditor(): EditText {
        return findCachedView(IdRes3.editor_main_input) as WwEmojiconEditText
    }

    /**
     * Treats an empty field like a missing one, so callers only need a null check. Otherwise it
     * returns the field's live Editable rather than a copy.
     */
    fun getInput(): CharSequence? {
        val input = (findCachedView(IdRes3.editor_main_input) as WwEmojiconEditText).text
        return if (input != null) {
            if (input.length > 0) input else null
        } else {
            null
        }
    }

    fun setEditorListener(editorListener: EditorListener) {
        listener = editorListener
    }

    /**
     * Looks up a child by id once and caches it. A null result is stored but is still searched
     * again on the next call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Returns false for every change.
     */
    fun shouldFilterChange(text: Spannable?, start: Int, count: Int): Boolean {
        return false
    }

    internal class InputWatcher(private val editor: LiveAudienceCommentEditor) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Uses the changed text directly when it is Spannable, else falls back to the field's
         * editable text, so shouldFilterChange always receives span-capable text.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text: Spannable
            if (s is Spannable) {
                text = s
            } else {
                text = (editor.findCachedView(IdRes3.editor_main_input) as WwEmojiconEditText).getEditableText()
            }
            editor.shouldFilterChange(text, start, count)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
