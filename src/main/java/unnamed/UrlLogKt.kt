/*
 * Turns URLs into strings ready for logging: forUrlLog decodes, caps the length and masks
 * sensitive values, while TAG names the receiver's class for log tags.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import com.tencent.tdocsdk.OfflineSDK

// url 中可能携带敏感信息（例如 sid），打印日志前将其值替换为 ****
internal fun maskSensitiveParams(url: String): String {
    if (TextUtils.isEmpty(url)) {
        return url
    }
    val sensitiveKeys = listOf("sid", "uin", "sec_sig", "MOBINFO")
    // Example: "p?SID=ab&x=1#f" becomes "p?SID=****&x=1#f"; matching ignores case, stops at & or
    // #, and $1 keeps the key as written.
    val regex = "((?i)${sensitiveKeys.joinToString("|")})=[^&#]+".toRegex()
    return regex.replace(url, "$1=****")
}

internal fun String.forUrlLog(): String? {
    var ret = this
    try {
        try {
            // Strings longer than 1024 chars skip decoding, and a decoded result longer than 1024
            // is cut to its first 1024 chars.
            ret = if (ret.length > 1024) ret else Uri.decode(ret)
            if (ret.length > 1024) {
                ret = ret.substring(0, 1024)
            }
        } catch (t: Throwable) {
            try {
                OfflineSDK.getLogger().printErrStackTrace("tdocOfflineSdk_${TAG}", t, "process url for log failed")
            } catch (superT: Throwable) {
                t.printStackTrace()
            }
        }
        ret = maskSensitiveParams(ret)
    } catch (t: Throwable) {
        try {
            OfflineSDK.getLogger().printErrStackTrace("tdocOfflineSdk_${TAG}", t, "process url for log failed")
        } catch (superT: Throwable) {
            t.printStackTrace()
        }
        // If masking fails, "" is returned, so the unmasked URL is not logged.
        return ""
    }
    return ret
}

internal val Any.TAG: String
    get() {
        return if (javaClass.isAnonymousClass) {
            javaClass.name
        } else {
            javaClass.simpleName
        }
    }
