/*
 * Provides helpers that read a map int through a 0xff mask and that set a TextView's text while
 * showing it only when the text is non-empty.
 */
@file:JvmName("VariantTextUtil")

package unnamed

import android.widget.TextView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.view.setVisible

fun getVariantByte(map: Variant.Map, key: String): Int {
    return map.readVariantByte(key)
}

/**
 * Passes the value with 0xff to NumberUtil.mask.
 */
fun Int.toUnsignedByte(): Int {
    return NumberUtil.mask(this, 0xff)
}

fun Variant.Map.readVariantByte(key: String) = getInt(key).toUnsignedByte()

fun showText(view: TextView, text: String?) {
    view.setTextAndVisibility(text)
}

fun TextView.setTextAndVisibility(text: String?) {
    this.text = text
    // Null or empty text hides the view; any other text shows it.
    this.setVisible(!text.isNullOrEmpty())
}
