/*
 * Holds optional settings for a ClearableEditText and copies them onto each target that the base
 * ViewConfigData passes to onTargetChanged. The super call runs first and handles the shared view
 * settings given to the base constructor. Most null fields leave the target untouched, so one
 * params object can be reused across rebinds. getInputText reads the live text back from the first
 * target.
 */
package unnamed

import android.graphics.Rect
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ClearableEditText

class ClearableEditTextParams(
    text: CharSequence? = null,
    textSizeSp: Float? = null,
    textColor: Int? = null,
    hint: CharSequence? = null,
    hintColor: Int? = null,
    inputType: Int? = null,
    filter: Array<InputFilter>? = null,
    backgroundColor: Int? = null,
    focused: Boolean? = false,
    showTopDivider: Boolean? = null,
    showBottomDivider: Boolean? = null,
    horizontallyScrolling: Boolean? = null,
    watcher: TextWatcher? = null,
    clearIconVisible: Boolean? = null,
    maxLine: Int? = null,
    singleLine: Boolean? = null,
    width: Int? = null,
    height: Int? = null,
    padding: Rect? = null,
    margin: Rect? = null,
    bgColor: Int? = null,
    minWidth: Int? = null,
    minHeight: Int? = null,
    onClickListener: View.OnClickListener? = null,
    maxEdit: Int? = null
) : ViewConfigData<ClearableEditText>(
    width = width,
    height = height,
    padding = padding,
    margin = margin,
    bgColor = bgColor,
    minWidth = minWidth,
    minHeight = minHeight,
    onClickListener = onClickListener
) {

    var text: CharSequence? = text

    var textSizeSp: Float? = textSizeSp

    var textColor: Int? = textColor

    var hint: CharSequence? = hint

    var hintColor: Int? = hintColor

    var inputType: Int? = inputType

    var filters: Array<InputFilter>? = filter

    var backgroundColor: Int? = backgroundColor

    var focused: Boolean? = focused

    var showTopDivider: Boolean? = showTopDivider

    var showBottomDivider: Boolean? = showBottomDivider

    var horizontallyScrolling: Boolean? = horizontallyScrolling

    var watcher: TextWatcher? = watcher

    var clearIconVisible: Boolean? = clearIconVisible

    var maxLine: Int? = maxLine

    var maxEdit: Int? = maxEdit

    var singleLine: Boolean? = singleLine

    /**
     * Returns an empty string when no target has been attached yet.
     */
    fun getInputText(): CharSequence {
        return targets.firstOrNull()?.text ?: ""
    }

    override fun onTargetChanged(target: ClearableEditText) {

        super.onTargetChanged(target)

        // Unlike the other fields, text and hint are always written: a null text clears the field
        // to empty, and a null hint removes the hint.
        target.text = SpannableStringBuilder(text ?: "")

        textSizeSp?.let {
            target.setTextSize(it)
        }

        textColor?.let {
            target.setTextColor(it)
        }

        target.hint = hint

        hintColor?.let {
            target.setHintTextColor(it)
        }

        inputType?.let {
            target.inputType = it
        }

        filters?.let {
            target.filters = it
        }

        backgroundColor?.let {
            target.setBackgroundColor(it)
        }

        // The cursor goes to the end of the preset text, so text "abc" puts the selection at 3,
        // and the soft keyboard is then requested.
        if (focused == true) {
            target.setSelection(text?.length ?: 0)
            WwUtil.showSoftInput(target)
        }

        clearIconVisible?.let {
            target.setClearIconVisible(it)
        }

        watcher?.let {
            // Removing the watcher first keeps it from being registered twice when the same target
            // is bound again.
            target.removeTextChangedListener(it)
            target.addTextChangedListener(it)
        }

        // Focus is cleared last on every bind, including after the focused branch above.
        target.clearFocus()
    }
}
