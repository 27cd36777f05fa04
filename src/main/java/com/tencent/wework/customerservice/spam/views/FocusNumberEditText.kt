/*
 * Numeric edit field that restyles itself on every focus change and, when built from XML, rejects
 * edits that would put its integer outside a configured range. Every constructor sets the hint
 * colour, applies updateStyle and installs a focus listener that reruns it through refreshStyle.
 * Only the constructors that take attributes install RangeInputFilter. On overflow, that filter
 * replaces the whole text with the nearest bound. applyFocusState switches between the editable
 * look and a bold display look with no background.
 */
package com.tencent.wework.customerservice.spam.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.tencent.wework.common.utils.WwUtil
import unnamed.ColorRes7
import unnamed.DrawableRes7
import unnamed.StringRes8
import unnamed.StyleableIds
import unnamed.ToastUtil2

class FocusNumberEditText : AppCompatEditText {
    companion object {
        @JvmStatic
        fun refreshStyle(focusNumberEditText: FocusNumberEditText) {
            focusNumberEditText.updateStyle()
        }
    }

    constructor(context: Context) : super(context) {
        setHintTextColor(WwUtil.getColor(getContext(), ColorRes7.hintText))
        updateStyle()
        onFocusChangeListener = OnFocusChangeListener { _, _ -> refreshStyle(this) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setHintTextColor(WwUtil.getColor(getContext(), ColorRes7.hintText))
        updateStyle()
        onFocusChangeListener = OnFocusChangeListener { _, _ -> refreshStyle(this) }
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setHintTextColor(WwUtil.getColor(getContext(), ColorRes7.hintText))
        updateStyle()
        onFocusChangeListener = OnFocusChangeListener { _, _ -> refreshStyle(this) }
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context?, attrs: AttributeSet?) {
        if (context != null && attrs != null) {
            val t = context.obtainStyledAttributes(attrs, StyleableIds.focusNumberEditText)
            // Missing bounds default to the full Int range, so the filter then only drops text
            // that does not parse.
            val max = t.getInt(StyleableIds.focusNumberEditTextMax, Int.MAX_VALUE)
            val min = t.getInt(StyleableIds.focusNumberEditTextMin, Int.MIN_VALUE)
            highlightColor = WwUtil.getColor(context, ColorRes7.highlight)
            // Assigning filters replaces any filters set earlier, such as a length limit from XML.
            filters = arrayOf(RangeInputFilter(this, min, max))
            if (t.hasValue(StyleableIds.focusNumberEditTextValue)) {
                setText(t.getInt(StyleableIds.focusNumberEditTextValue, 0).toString())
            }
            t.recycle()
        }
    }

    fun updateStyle() {
        if (hasFocus()) {
            setTextColor(WwUtil.getColor(getContext(), ColorRes7.defaultText))
            setBackgroundResource(DrawableRes7.editingBackground)
        } else {
            // Unfocused but empty still uses the editing look; only unfocused text gets the filled
            // colour and background.
            if (text.isNullOrEmpty()) {
                setTextColor(WwUtil.getColor(getContext(), ColorRes7.defaultText))
                setBackgroundResource(DrawableRes7.editingBackground)
            } else {
                setTextColor(WwUtil.getColor(getContext(), ColorRes7.filledText))
                setBackgroundResource(DrawableRes7.filledBackground)
            }
        }
    }

    fun applyFocusState(focus: Boolean) {
        if (focus) {
            updateStyle()
            setTypeface(null, Typeface.NORMAL)
        } else {
            // clearFocus fires the focus listener, which calls updateStyle; the lines below
            // override that style, so they must stay after this call.
            clearFocus()
            setTextColor(WwUtil.getColor(context, ColorRes7.defaultText))
            setBackgroundResource(0)
            setBackgroundColor(Color.TRANSPARENT)
            setTypeface(null, Typeface.BOLD)
        }
    }

    class RangeInputFilter(val editText: EditText, val min: Int, val max: Int) : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            val inputChar = source?.subSequence(start, end).toString()
            // Rebuilds the text the edit would produce: dest before dstart, then the inserted
            // source, then dest after dend; e.g. dest "12" with "5" inserted at 1 gives "152".
            val newValue = (dest?.subSequence(0, dstart).toString()) + inputChar + (dest?.subSequence(dend, dest.length).toString())
            try {
                val input = newValue.toInt()
                if (input > max) {
                    ToastUtil2.show(WwUtil.getString(StringRes8.valueAboveMax, max), Toast.LENGTH_SHORT) // 提示用户输入超出范围
                    // The bound becomes the whole text, and the empty return discards the
                    // attempted edit.
                    editText.setText(max.toString()) // 更新EditText内容
                    editText.selectAll()
                    return ""
                }
                // Values below min pass while they may still be a prefix of a valid number. With
                // min 10 and max 100, typing "5" gives 5, which is nonnegative and shorter than 3
                // digits, so it is kept. With min 0, "-3" is replaced by "0".
                if (input < min && !(input >= 0 && newValue.length < max.toString().length)) {
                    ToastUtil2.show(WwUtil.getString(StringRes8.valueBelowMin, min), Toast.LENGTH_SHORT) // 提示用户输入超出范围
                    editText.setText(min.toString()) // 更新EditText内容
                    editText.selectAll()
                    return ""
                }
            } catch (nfe: NumberFormatException) {
                // Emptied text or any non-numeric text ends up here; since a deletion's source is
                // empty anyway, it still goes through, while an unparsable insertion is dropped.
                return ""
            }
            // null accepts the edit unchanged.
            return null
        }
    }

}
