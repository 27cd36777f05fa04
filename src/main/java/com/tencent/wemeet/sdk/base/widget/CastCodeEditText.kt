/*
 * Cast-code input field that reformats typed text into uppercase groups of three, separated by
 * non-breaking spaces and capped at 15 code characters. A TextWatcher drives it. beforeTextChanged
 * records where the cursor should land, and onTextChanged compares the formatted length with the
 * last formatted text to decide whether the edit shrank the code. afterTextChanged reports the
 * bare code to the listener, then either rewrites the text or restores the cursor.
 * setInputListener must be called before any text change, because the lateinit listener is used
 * unconditionally.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.Locale
import unnamed.CornerButtonStyleable
import unnamed.DefaultStyles

class CastCodeEditText @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet?, defStyleAttr: Int = DefaultStyles.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(ctx, attrs, defStyleAttr) {

    private val mEmptyTextTypeface: Typeface?
    private var mDelSpaceSelection: Int = 0
    private var mStep = 3
    private var mMaxNum = DEFAULT_MAX_NUM

    private lateinit var mInputListener: InputListener
    private var mTextSize: Float = 0.toFloat()
    private var mBeforeTextLength: Int = length()
    /**
     * Set in onTextChanged when reformatting would not lengthen the text; while it is true,
     * afterTextChanged keeps the cursor in place instead of rewriting the text.
     */
    private var mIsDeleting: Boolean = false
    /**
     * Last formatted value from afterTextChanged; onTextChanged compares lengths against it and
     * skips the comparison until it is set.
     */
    private var mLastText: String? = null
    private var mCursorSelection: Int = 0

    init {

        attrs?.apply {
            val typedArray =
                ctx.obtainStyledAttributes(attrs, CornerButtonStyleable.WMCastCodeEditText)

            typedArray.recycle()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            letterSpacing = 0.05f
        }
        mEmptyTextTypeface = typeface
        addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable) {
                // Runs before any reformatting, so the listener sees the code as currently typed,
                // with separators stripped.
                mInputListener.inputChanged(
                    castCode.toString(), isCompleted()
                )

                val currentText = editable.toString()

                if (currentText.isEmpty()) {
                    mIsDeleting = false
                    return
                }

                if (selectionStart == 0 || selectionStart == 20) {
                    mIsDeleting = false
                }

                val newVal = formatCastCodeByLength(currentText)
                mLastText = newVal

                // The setText call re-enters this watcher, but the second pass finds the text
                // already formatted and does not call setText again.
                if (newVal != currentText && !mIsDeleting) {
                    setText(newVal)
                    setSelection(newVal.length)
                }

                if (mIsDeleting) {
                    setSelection(mCursorSelection)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Cursor target after the edit: inserting one character at offset 4 gives 5, and
                // deleting at offset 4 gives 4.
                mCursorSelection = start + after
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Insertions at offset 0, which include setText replacing the whole text, skip
                // deletion detection.
                if (start == 0 && count > 0) return

                val currentText = getText().toString()

                if (TextUtils.isEmpty(currentText) || TextUtils.isEmpty(mLastText)) return

                val newVal = formatCastCodeByLength(currentText)
                // Example: the last text is "ABC DEF" (7 characters) and the user deletes F,
                // giving "ABC DE" (6 characters); 6 is not greater than 7, so the edit counts as a
                // deletion.
                if (newVal.length <= mLastText!!.length) {
                    mIsDeleting = true
                    mDelSpaceSelection = start
                } else {
                    mIsDeleting = false
                    mDelSpaceSelection = newVal.length
                }
            }
        })
        mTextSize = getTextSize()
    }

    private fun formatCastCodeByLength(currentText: String): String {
        // Existing separators are removed first so they do not count toward the length or the
        // grouping.
        val sp = currentText.replace("\u00A0", "")
        val step: Int
        mStep = DEFAULT_STEP
        step = mStep

        var tempLength = sp
        // Extra input is dropped: 17 code characters keep only the first 15.
        if (sp.length > DEFAULT_MAX_NUM) {
            tempLength = sp.substring(0, DEFAULT_MAX_NUM)
        }

        val strSB = StringBuilder()

        // Group the code in blocks of `step` characters separated by non-breaking spaces
        for (i in 1..tempLength.length) {
            // Example: "ABCDEFG" gets separators after i=3 and i=6, giving "ABC DEF G"; with
            // "ABCDEF", i=6 is the last index, so there is no trailing separator.
            if (i % step == 0 && i != tempLength.length) {
                strSB.append(tempLength[i - 1].toString() + "\u00A0")
            } else {
                strSB.append(tempLength[i - 1])
            }
        }

        return strSB.toString().uppercase(Locale.getDefault())
    }

    private fun isCompleted(): Boolean {
        // Complete means exactly 15 characters once separators are stripped.
        return castCode.length == mMaxNum
    }

    private fun trimSpaceLetter(s: CharSequence): CharSequence {
        return s.toString().replace("\u00A0", "")
    }

    val castCode: CharSequence
        get() = trimSpaceLetter(text.toString())

    fun isValid(): Boolean {
        // Valid from 6 characters on, so a code can be valid well before it is complete.
        return castCode.length >= DEFAULT_MIN_NUM
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false leaves pre-IME key events, such as back, to normal handling.
        return false
    }

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int, previouslyFocusedRect: Rect?
    ) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "focused $focused", null, "unknown_file", "unknown_method", 0)

        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun replaceText(text: CharSequence) {
        // Skips replacement when the chosen suggestion matches the current text, which avoids an
        // extra watcher pass.
        if (text.toString() == getText().toString())
            return
        super.replaceText(text)
    }

    fun setInputListener(inputListener: InputListener) {
        mInputListener = inputListener
    }

    interface InputListener {
        fun inputChanged(castCode: String, isComplete: Boolean)
    }

    companion object {

        private const val TAG = "CastCodeEditText"
        private const val DEFAULT_MAX_NUM = 15
        private const val DEFAULT_MIN_NUM = 6
        private const val DEFAULT_STEP = 3
    }
}
