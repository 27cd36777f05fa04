/*
 * Applies text styling and fits text into a TextView's width with a "..." ellipsis placed at a
 * chosen split point. The styling methods set colour, size, typeface style and cursor drawable,
 * and skip writes that would not change anything. The split methods measure text with the view's
 * own Paint against the width minus left and right padding. applyAutoChangeLineText and
 * applySplitText decide which case applies and call getSplitText to build the shortened string,
 * and every text write goes through applyText.
 */
package com.tencent.wemeet.uikit.util

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.theme.UiKitManager

object TextViewUtil {

    private const val ELLIPSIZE_TEXT = "..."

    const val NONE_CUSTOM_SPLIT = -1

    @JvmStatic
    fun applyEditTextStyle(
        editText: EditText,
        textSizeSp: Float,
        textColor: Int,
        textStyle: Int = Typeface.NORMAL,
        lineSpacingMulti: Float = 0f,
        hintTextColor: Int
    ) {
        applyTextViewStyle(editText, textSizeSp, textColor, null, textStyle, lineSpacingMulti)
        editText.setHintTextColor(hintTextColor)

        val cursorDrawable = DrawableLoader.loadTextCursorDrawable(SizeLoader.loadDp(1f),
                SizeLoader.loadDp(24f), textColor)
        setTextCursorDrawable(editText, cursorDrawable)
    }

    @JvmStatic
    fun applyTextViewStyle(
        textView: TextView,
        textSizeSp: Float,
        textColor: Int = 0,
        textColorStateList: ColorStateList? = null,
        textStyle: Int = Typeface.NORMAL,
        lineSpacingMulti: Float = 0f
    ) {
        if (textColorStateList != null) {
            textView.setTextColor(textColorStateList)
        } else {
            textView.setTextColor(textColor)
        }

        // textView.textSize reads back pixels while the setter takes sp, so the sp value is scaled
        // by scaledDensity before comparing; for example, 14 sp at a scaled density of 3 equals 42
        // px, and the setter is then skipped.
        if (!isTextSizeEqual(textView.textSize, textSizeSp)) {
            textView.textSize = textSizeSp
        }
        // With no typeface set, the requested style is not applied; with one, a restyled copy is
        // created only when its style differs.
        if (textView.typeface != null) {
            if (textView.typeface.style != textStyle) {
                textView.setTypeface(Typeface.create(textView.typeface, textStyle), textStyle)
            }
        }

        Log.i("TextViewUtil", "temporarily ignore lineSpacing:$lineSpacingMulti, no lineSpacing seems much butter")
    }

    @JvmStatic
    fun setTextCursorDrawable(
        textView: TextView,
        cursorDrawable: Drawable
    ) {
        // TextView.setTextCursorDrawable exists from API 29 (Q), and on older versions the cursor
        // keeps its default look.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
            textView.textCursorDrawable = cursorDrawable
    }

    /**
     * @param preTextSplitIndex split position used inside the text before splitIndex when that part has to be ellipsized;
     * if you don't pass preTextSplitIndex value, splitIndex is used
     */
    @JvmStatic
    fun applyAutoChangeLineText(
        textView: TextView,
        textViewWidth: Int,
        text: CharSequence,
        splitIndex: Int,
        preTextSplitIndex: Int = splitIndex
    ) {
        // An out of range split index, or a split at 0, leaves no head to fit before the split, so
        // the text is shown unchanged.
        if (splitIndex <= -1 || splitIndex >= text.length) {
            applyText(textView, text)
            return
        }
        if (splitIndex == 0) {
            applyText(textView, text)
            return
        }

        val textViewAvailableWidth = textViewWidth - textView.paddingLeft - textView.paddingRight
        val preText = text.subSequence(0, splitIndex)

        val preTextLength = measureTextLength(textView, preText)
        // If the part before splitIndex fits within the width, no shortening is needed.
        if (preTextLength <= textViewAvailableWidth) {
            applyText(textView, text)
            return
        }

        // When even the bare ellipsis is wider than the space, no shortened text can be built.
        if (measureTextLength(textView, ELLIPSIZE_TEXT) > textViewAvailableWidth.toFloat()) {
            throw IllegalArgumentException("too small availableSpace")
        }

        // Only preText is fitted to the width, shortened around preTextSplitIndex, which must lie
        // between 0 and splitIndex. With the default both are equal, so preText keeps as much of
        // its head as fits and ends in "...". The part from splitIndex on is appended without
        // being measured.
        val newPreText = getSplitText(textView, textViewWidth, preText, preTextSplitIndex)
        val lastText = text.subSequence(splitIndex, text.length)
        applyText(textView, newPreText + lastText)
    }

    @JvmStatic
    fun applyText(
        textView: TextView,
        text: CharSequence
    ) {
        // Skipping equal text avoids resetting the view and firing its text watchers when the
        // content is the same.
        if (!TextUtils.equals(text, textView.text)) {
            textView.text = text
        }
    }

    /**
     * split text
     */
    @JvmStatic
    fun applySplitText(
        textView: TextView,
        textViewWidth: Int,
        text: CharSequence,
        splitIndex: Int,
    ) {
        // An index at or past the end leaves no tail after the split, so the view truncates at the
        // end. A split at 0 keeps the whole text as the tail, so truncation moves to the start.
        if (splitIndex <= -1 || splitIndex >= text.length) {
            textView.ellipsize = TextUtils.TruncateAt.END
            applyText(textView, text)
            return
        }
        if (splitIndex == 0) {
            textView.ellipsize = TextUtils.TruncateAt.START
            applyText(textView, text)
            return
        }
        val textViewAvailableWidth = textViewWidth - textView.paddingLeft - textView.paddingRight
        val textLength = measureTextLength(textView, text)
        // Text that fits whole needs no ellipsis.
        if (textLength <= textViewAvailableWidth.toFloat()) {
            textView.ellipsize = null
            applyText(textView, text)
            return
        }

        val remainText = text.subSequence(splitIndex, text.length)
        val remainTextLength = measureTextLength(textView, remainText)
        val ellipsizeTextLength = measureTextLength(textView, ELLIPSIZE_TEXT)
        // If the tail after the split cannot fit on its own, or "..." alone is too wide, the head
        // is dropped and the view trims the tail from its start.
        if (ellipsizeTextLength > textViewAvailableWidth.toFloat()
            || remainTextLength > textViewAvailableWidth.toFloat()
        ) {
            textView.ellipsize = TextUtils.TruncateAt.START
            applyText(textView, remainText)
            return
        }

        // the remaining part plus the ellipsis does not fit yet, so move the split point forward
        if (remainTextLength + ellipsizeTextLength > textViewAvailableWidth.toFloat()) {
            // Each recursion moves one character from the tail to the head. The tail keeps
            // shrinking until tail plus "..." fits, or until the index reaches the text length and
            // the END case stops the recursion.
            applySplitText(textView, textViewWidth, text, splitIndex + 1)
            return
        }

        textView.ellipsize = null
        // Here tail plus ellipsis fits, so getSplitText fills the remaining width with as much of
        // the head as fits.
        applyText(textView, getSplitText(textView, textViewWidth, text, splitIndex))
    }

    @JvmStatic
    fun getSplitText(
        textView: TextView,
        textViewWidth: Int,
        text: CharSequence,
        splitIndex: Int
    ): String {
        val textViewAvailableWidth = textViewWidth - textView.paddingLeft - textView.paddingRight
        val preText = text.subSequence(0, splitIndex)
        val remainText = text.subSequence(splitIndex, text.length)

        val ellipsizeTextLength = measureTextLength(textView, ELLIPSIZE_TEXT)
        val remainTextLength = measureTextLength(textView, remainText)

        val goalText = ELLIPSIZE_TEXT + remainText.toString()
        var preCurrentText = StringBuilder()

        var i = 0
        // The width starts at tail plus ellipsis and is recomputed each round by measuring the
        // whole head built so far, not by adding up single characters.
        var currentWidth = remainTextLength + ellipsizeTextLength
        // The loop stops after the first character whose addition exceeds the available width, or
        // once the whole head has been used.
        while (currentWidth <= textViewAvailableWidth && i < preText.length) {
            preCurrentText.append(preText[i])
            currentWidth = remainTextLength + ellipsizeTextLength + measureTextLength(textView, preCurrentText)
            i++
        }

        // An overshoot means the last appended character did not fit, so it is dropped. Example:
        // with 100 available, a tail of 40, "..." at 10 and characters 12 wide each, 5 characters
        // give 110, so 4 are kept for a width of 98.
        if (currentWidth > textViewAvailableWidth && i > 0) {
            preCurrentText = StringBuilder(preText.subSequence(0, i - 1))
        } else {
            preCurrentText = StringBuilder(preText.subSequence(0, i))
        }
        return preCurrentText.toString() + goalText
    }

    @JvmStatic
    fun isTextSizeEqual(textSizePx: Float, textSizeSp: Float): Boolean {
        // The sp value is converted with the application's scaledDensity, so the result follows
        // the user's font scale.
        return textSizePx == textSizeSp * UiKitManager.application.resources.displayMetrics.scaledDensity
    }

    @JvmStatic
    fun measureTextLength(textView: TextView, text: CharSequence): Float {
        // Empty text measures as 0 without touching the Paint.
        return if (TextUtils.isEmpty(text)) 0f else textView.paint.measureText(text.toString())
    }

}
