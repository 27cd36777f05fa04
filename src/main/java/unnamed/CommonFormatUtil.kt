/*
 * Builds the on-screen form of a user's name. When the user belongs to another corp whose name is
 * known, a corp-name suffix is added and colored, and the result can be placed into a format
 * string resource at a chosen argument position. Calls flow getFormattedUserName →
 * formatUserNameWithDefaults → formatUserName → applyCorpStyle. Only formatUserName reads the
 * current account's corp, and only applyCorpStyle builds spans.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User

object CommonFormatUtil {

    /**
     * A null user or an empty name is only logged; formatting still goes ahead with "" and 0 in
     * place of the missing values.
     */
    fun getFormattedUserName(user: User?, insertIndex: Int, formatResId: Int, vararg objects: Any?): CharSequence {
        if (user?.displayName.isNullOrEmpty()) {
            LogUtil.error("CommonFormatUtil", "getFormattedUserName: user is illegal. name:${user?.displayName}, vid:${user?.remoteId}")
        }
        return formatUserNameWithDefaults(user?.displayName ?: "", user?.remoteId ?: 0, user?.corpId ?: 0, insertIndex, formatResId, *objects)
    }

    fun formatUserName(displayName: String, remoteId: Long, corpId: Long, relativeSize: Float, insertIndex: Int, formatResId: Int, vararg objects: Any?): CharSequence {
        var corpName = ""

        var showICon = false
        // A corpId of 0, or the account's own corp, leaves corpName empty, so applyCorpStyle adds
        // no suffix and no color.
        if (corpId != 0L && corpId != AccountProvider.get().getCorpId()) {
            corpName = EnterpriseMgrProvider.get().getCorpName(corpId)
            if (corpName.isNotEmpty()) {
                // Set only when a corp name was found; applyCorpStyle uses it to choose
                // weixinCorpColor instead of corpColor.
                showICon = BaseUser.isWeixinXidUser(remoteId)
            } else {
                LogUtil.error("CommonFormatUtil", "getFormattedUserName: corpName is empty. vid:$remoteId, corpId:$corpId")
            }
        }

        return applyCorpStyle(displayName, corpName, showICon, relativeSize, insertIndex, formatResId, *objects)
    }

    fun formatUserNameWithDefaults(displayName: String, remoteId: Long, corpId: Long, insertIndex: Int, formatResId: Int, vararg objects: Any?): CharSequence {
        return formatUserName(displayName, remoteId, corpId, 0f, insertIndex, formatResId, *objects)
    }

    fun applyCorpStyle(userName: String, corpName: String, showICon: Boolean = false, relativeSize: Float = 0f, insertIndex: Int = 0, formatResId: Int = 0, vararg objects: Any?): CharSequence {
        var result: CharSequence = userName
        // Built even when corpName is empty, but it is appended and colored only when corpName is
        // not empty.
        val corpStr = WwUtil.formatString(ResIds.corpNameFormat, corpName)
        if (corpName.isNotEmpty()) {
            result = userName + corpStr
        }
        // Splices result into the caller's args at insertIndex, e.g. objects ["a","b"] with
        // insertIndex 1 gives ["a", result, "b"]; insertIndex must be in 0..objects.size, or the
        // loop reads past the end of objects and throws.
        if (formatResId != 0) {
            val argSize = objects.size + 1
            val newObjects = arrayOfNulls<Any>(argSize)
            var index = 0
            for (i in 0 until argSize) {
                if (i == insertIndex) {
                    newObjects[i] = result
                } else {
                    newObjects[i] = objects[index]
                    ++index
                }
            }
            result = WwUtil.formatString(formatResId, *newObjects)
        }
        if (corpName.isNotEmpty()) {
            val color = if (showICon) {
                WwUtil.getColor(ColorRes.weixinCorpColor)
            } else {
                WwUtil.getColor(ColorRes.corpColor)
            }
            val ssb = SpannableStringBuilder(result)
            // Finds the first match of the suffix; if the format text drops it, start is -1 and no
            // span is set, yet result is still returned as a SpannableStringBuilder.
            val start = ssb.indexOf(corpStr)
            if (start > -1) {
                ssb.setSpan(ForegroundColorSpan(color), start, start + corpStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Any positive relativeSize shrinks the suffix by the fixed factor 0.8;
                // formatUserNameWithDefaults passes 0, so it never shrinks.
                if (relativeSize > 0) {
                    ssb.setSpan(RelativeSizeSpan(0.8f), start, start + corpStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            result = ssb
        }
        return result
    }

}
