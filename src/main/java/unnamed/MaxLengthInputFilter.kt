/*
 * Limits an Android text field to maxLength characters, cutting pasted or typed input to the room
 * left and showing a toast when input is dropped or shortened.
 */
package unnamed

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import com.tencent.wemeet.sdk.uikit.toast.WmToast

class MaxLengthInputFilter(
    private val maxLength: Int,
    private val context: Context
) : InputFilter {
    override fun filter(
        source: CharSequence, start: Int,
        end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // Room left after the edit: maxLength 10, dest length 8 and 2 selected characters being
        // replaced give 10 - (8 - 2) = 4. Returning null keeps the whole source; an empty string
        // rejects it.
        val i = maxLength - (dest.length - (dend - dstart))
        if (i <= 0) {
            WmToast.makeText(
                context,
                context.getString(ChatStringRes.wm_chat_notice_over_tip)
            ).show()
            return ""
        } else if (i >= end - start) {
            return null
        }
        if (source.length > i) {
            WmToast.makeText(
                context,
                context.getString(ChatStringRes.wm_chat_notice_over_tip)
            ).show()
        }
        var endStringIndex = start + i
        // Avoid cutting a surrogate pair in half
        if (Character.isHighSurrogate(source[endStringIndex - 1])) {
            endStringIndex--
            if (endStringIndex == start) {
                return ""
            }
        }
        return source.subSequence(start, endStringIndex)
    }
}
