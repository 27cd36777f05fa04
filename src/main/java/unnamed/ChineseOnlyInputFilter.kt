/*
 * Android input filter that rejects inserted text made wholly of characters from U+4E00 to U+9FA5.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

// Drops input that consists only of CJK ideographs
class ChineseOnlyInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val pattern = "^[\u4E00-\u9FA5]+$"
        // Returning an empty string discards the insertion; null keeps it, including for empty
        // source, which fails the plus.
        return if (Pattern.matches(pattern, source.toString())) "" else null
    }
}
