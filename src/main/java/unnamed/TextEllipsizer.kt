/*
 * Shortens text to fit a width by cutting the part before a kept substring and appending "...",
 * then sets the result on the TextView and returns it. Only the first occurrence of keepText
 * splits the text, and the part after it is never cut. If the text or keepText is blank, the text
 * already fits, or keepText is absent, the original text is set and returned unchanged.
 */
package unnamed

import android.text.TextUtils
import android.widget.TextView
import kotlin.math.roundToInt

abstract class TextEllipsizer {
    companion object {
        @JvmStatic
        fun truncateMiddle(
            textView: TextView?,
            text: CharSequence?,
            keepText: String?,
            maxWidth: Float,
        ): CharSequence? {
            val end = text?.takeIf { it.isNotBlank() }
            var result: CharSequence? = null
            if (end != null) {
                keepText?.takeIf { it.isNotBlank() }?.also { keepText ->
                    var measureText = textView?.paint?.measureText(end.toString()) ?: 0f
                    val middle =
                        end.takeIf { measureText > maxWidth && it.contains(keepText) }
                            ?.let {
                                val parts = it.split(keepText, limit = 2).takeIf { it.size == 2 }
                                    ?.let { it[0] to it[1] }
                                if (parts != null) {
                                    // The average width per character estimates how many
                                    // characters fit: 200px over 20 characters gives 10px, and a
                                    // maxWidth of 120 allows floor(12 / 2) = 6 characters before
                                    // keepText.
                                    val avg = measureText / end.length
                                    val count = Math.floor((maxWidth / avg).toDouble() / 2).roundToInt()
                                    val before =
                                        if (parts.first.length > count) {
                                            TextUtils.concat(StringUtils.leftSubsequence(
                                                parts.first,
                                                count
                                            ), "...")
                                        } else {
                                            parts.first
                                        }
                                    TextUtils.concat(before, keepText, parts.second)
                                } else {
                                    null
                                }
                            }
                    if (middle != null) {
                        textView?.setText(
                            middle.also {
                                result = it
                            }
                        )
                    }
                }
                // Returning here skips the fallback setText below.
                result?.let { return it }
            }
            // nothing was shortened: show the original text
            textView?.setText(text)
            return text
        }
    }
}
