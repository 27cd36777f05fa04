/*
 * Joins the displayed names of string pairs with "、", taking each pair's second value and falling
 * back to its first when the second is null or empty.
 */
@file:JvmName("NameJoiner")

package unnamed

import android.util.Pair
import com.tencent.mm.sdk.platformtools.Util

fun joinNames(list: List<Pair<String, String>>?): String {
    return joinPairNames(list)
}

/**
 * 以、分割
 */
private fun joinPairNames(list: List<Pair<String, String>>?): String {
    // A null list yields an empty string.
    if (list == null) {
        return ""
    }
    var result: String
    result = if (!Util.isNullOrNil("")) {
        ""
    } else if (Util.isNullOrNil(list)) {
        ""
    } else {
        val sb = StringBuilder()
        for (item in list) {
            var str = ""
            str = if (Util.isNullOrNil(item!!.second)) {
                item.first
            } else {
                item.second
            }
            if (Util.isNullOrNil(str)) {
                continue
            }
            // A separator goes before every name and the first one is stripped afterwards. For
            // example, (a,x),(b,"") builds "、x、b", which becomes "x、b". Pairs with no usable name
            // are skipped, so no doubled separators appear.
            sb.append("、")
            sb.append(str)
        }
        var s = sb.toString()
        if (!Util.isNullOrNil(s)) {
            s = s.replaceFirst("、".toRegex(), "")
        }
        s
    }
    result = Util.nullAsNil(result)
    return result
}
