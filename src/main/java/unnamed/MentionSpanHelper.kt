/*
 * Colours the trailing mention part of a display name with the colour that ContactNavigator gives
 * for the user's corp suffix.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.model.User

object MentionSpanHelper {
    @JvmStatic
    fun highlightMention(name: String, user: User): SpannableString {
        val highlightSpan = ForegroundColorSpan(WwUtil.getColor(ContactNavigator.get().getCorpSuffixColor(user)))
        val spannableString = SpannableString(name)
        // full-width at sign first, then the ASCII one
        val startIndex = name.lastIndexOf("＠").takeIf { it >= 0 } ?: name.lastIndexOf("@")
        if (startIndex >= 0) {
            // The span runs from the chosen at sign to the end of the name; a name with neither
            // sign is returned unstyled.
            spannableString.setSpan(highlightSpan, startIndex, name.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return spannableString
    }
}
