/*
 * Picks a section letter: the upper-cased first character when it is A to Z, else an asterisk,
 * also for null or empty text.
 */
package unnamed

import android.text.TextUtils
import java.util.Locale

fun getIndexLetter(text: String?): String {
    return if (!TextUtils.isEmpty(text)) {
        val upper = text!!.uppercase(Locale.getDefault())
        val l = upper[0]
        if (l <= 'Z' && l >= 'A' || l <= 'z' && l >= 'a') {
            l.toString()
        } else "*"
    } else "*"
}
