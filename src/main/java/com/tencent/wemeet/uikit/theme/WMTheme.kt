/*
 * Resolves design tokens into concrete style values and applies them to text views. Each getter
 * passes a token to UiKitManager.queryStyle and converts the returned string through ColorLoader,
 * FontLoader or a plain toFloat parse, so a size or line height token must resolve to numeric text
 * or the parse throws. The apply methods combine these lookups and hand the results to
 * TextViewUtil, which makes the actual view changes.
 */
package com.tencent.wemeet.uikit.theme

import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.tencent.wemeet.uikit.loader.ColorLoader
import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.FontLoader
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.util.TextViewUtil

@Suppress("unused")
object WMTheme {

    @JvmStatic
    fun applyEditTextStyle(editText: EditText, fontSizeToken: String, colorToken: String, hintColorToken: String, fontWeightToken: String = "", lineHeightToken: String = "", cursorWidth: Float = 1f, cursorHeight: Float = 24f) {
        applyTextViewStyle(editText, fontSizeToken, colorToken, fontWeightToken, lineHeightToken)
        editText.setHintTextColor(getColor(hintColorToken))

        val cursorDrawable = DrawableLoader.loadTextCursorDrawable(SizeLoader.loadDp(cursorWidth),
                SizeLoader.loadDp(cursorHeight), getColor(colorToken))
        TextViewUtil.setTextCursorDrawable(editText, cursorDrawable)
    }

    @JvmStatic
    fun applyTextViewStyle(textView: TextView, fontSizeToken: String, colorToken: String, fontWeightToken: String = "", lineHeightToken: String = "") {
        // An empty weight or line height token skips the lookup and falls back to 0, which for the
        // style is Typeface.NORMAL.
        val textStyleInt = if (TextUtils.isEmpty(fontWeightToken)) 0 else getTextStyle(fontWeightToken);
        val lineHeightFloat = if (TextUtils.isEmpty(lineHeightToken)) 0f else getLineHeight(lineHeightToken);

        TextViewUtil.applyTextViewStyle(textView,
                getFontSizeSp(fontSizeToken),
                getColor(colorToken),
                null,
                textStyleInt,
                lineHeightFloat
        )
    }

    @JvmStatic
    fun getColor(colorToken: String): Int {
        return ColorLoader.loadColor(UiKitManager.queryStyle(colorToken))
    }

    @JvmStatic
    fun getFontSizeSp(fontSizeToken: String): Float {
        return UiKitManager.queryStyle(fontSizeToken).toFloat()
    }

    @JvmStatic
    fun getLineHeight(lineHeightToken: String): Float {
        return UiKitManager.queryStyle(lineHeightToken).toFloat()
    }

    @JvmStatic
    fun getTextStyle(fontWeightToken: String): Int {
        return FontLoader.loadTextStyle(UiKitManager.queryStyle(fontWeightToken))
    }

}
