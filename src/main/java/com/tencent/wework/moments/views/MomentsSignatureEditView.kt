/*
 * Provides a single-line signature input, capped at 30 characters, that shows a running count and
 * reports each change. Every constructor inflates the layout and then runs initView. initView
 * wires a TextWatcher to the edit field, installs the filters, focuses the field and opens the
 * soft keyboard. After each edit, the watcher trims the text, shows its length in inputHint and
 * passes the trimmed string to the listener set through setTextChangeListener.
 */
package com.tencent.wework.moments.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.LayoutIds9
import unnamed.StringIds6
import unnamed.ViewIds9

class MomentsSignatureEditView : RelativeLayout {

    private var textChangeListener: OnTextChangeListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        inflate(context, LayoutIds9.moments_signature_edit_view, this)
        findViewById<ConfigurableTextView>(ViewIds9.inputHint).text = WwUtil.getString(StringIds6.signature_input_count, 0)
        findViewById<ConfigurableEditText>(ViewIds9.editInput).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The count ignores leading and trailing spaces, so "  hi " shows 2; a null
                // Editable counts as 0.
                val length = s?.toString()?.trim()?.length ?: 0
                findViewById<ConfigurableTextView>(ViewIds9.inputHint).text = WwUtil.getString(StringIds6.signature_input_count, length)
                // The listener receives null only when the Editable is null; until a listener is
                // set, changes are reported to no one.
                textChangeListener?.onTextChanged(s?.toString()?.trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Assigning filters replaces any set by the layout. Newlines are stripped before the
        // length limit applies, so a removed newline does not count toward 30, while the limit
        // does count spaces that trimming later ignores.
        findViewById<ConfigurableEditText>(ViewIds9.editInput).filters = arrayOf(NewlineFilter(), InputFilter.LengthFilter(30))
        findViewById<ConfigurableEditText>(ViewIds9.editInput).isFocusableInTouchMode = true
        findViewById<ConfigurableEditText>(ViewIds9.editInput).requestFocus()
        WwUtil.showSoftInput(findViewById<ConfigurableEditText>(ViewIds9.editInput))
    }

    /**
     * Trimmed, so it can be shorter than what the field shows.
     */
    val content: String
        get() = findViewById<ConfigurableEditText>(ViewIds9.editInput).text.toString().trim()

    /**
     * setText passes through the filters and fires the TextWatcher, so the count and the listener
     * update; the cursor then moves to the end.
     */
    fun setContent(content: String) {
        findViewById<ConfigurableEditText>(ViewIds9.editInput).setText(content)
        findViewById<ConfigurableEditText>(ViewIds9.editInput).setSelection(findViewById<ConfigurableEditText>(ViewIds9.editInput).length())
    }

    fun setTextChangeListener(textChangeListener: OnTextChangeListener) {
        this.textChangeListener = textChangeListener
    }

    interface OnTextChangeListener {

        fun onTextChanged(text: String?)

    }

    /** Removes newline characters from the entered text. */
    class NewlineFilter : InputFilter {
        val newlineChars = charArrayOf('\n')

        fun isNewline(character: Char?): Boolean {
            for (c in newlineChars) {
                if (character != null && c == character) {
                    return true
                }
            }
            return false
        }

        fun containsNewline(sequence: CharSequence?): Boolean {
            val string = sequence.toString()
            for (c in newlineChars) {
                if (string.indexOf(c) >= 0) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns null, which keeps source unchanged, when it has no newline. Otherwise it copies
         * the range start until end into a new builder, skipping each newline and appending the
         * runs between them. Example: "a\nb" with start 0 and end 3 appends "a", sets from to 2,
         * then appends "b", giving "ab". A null source becomes the string "null", has no newline,
         * and is kept.
         */
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            if (!containsNewline(source)) return null
            val result = SpannableStringBuilder()
            var from = start
            for (i in start until end) {
                if (isNewline(source?.get(i))) {
                    if (i != from) {
                        result.append(source!!.subSequence(from, i))
                    }
                    // from always points just past the last newline seen, so consecutive newlines
                    // append nothing between them.
                    from = i + 1
                }
            }
            if (from < end) {
                result.append(source!!.subSequence(from, end))
            }
            return result
        }
    }

}
