/*
 * Extension helpers: a SharedPreferences read that returns null for blank values, a URL load for
 * either the SDK WebView or the platform WebView that first syncs cookies through the offline SDK,
 * and lowercase hex encoding of bytes.
 */
package unnamed

import android.content.SharedPreferences
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.core.UserInfoManager

fun SharedPreferences.getStringIfNotBlank(key: String, default: String): String? {
    return getString(key, default).let { if (it.isNullOrBlank()) null else it }
}

/**
 * Any receiver that is not one of the two WebView types is ignored.
 */
fun Any.loadUrlWithOfflineEnabled(url: String, headers: Map<String, String>? = null) {
    if (this is WebView || this is android.webkit.WebView) {
        OfflineSDK.getManager(UserInfoManager::class.java).syncCookies()
        if (this is WebView) {
            if (headers != null) {
                loadUrl(url, headers)
            } else {
                loadUrl(url)
            }
        } else if (this is android.webkit.WebView) {
            if (headers != null) {
                loadUrl(url, headers)
            } else {
                loadUrl(url)
            }
        }
    }
}

/**
 * Each byte becomes two hex digits, high nibble first; for example, 0x1a gives "1a".
 */
fun ByteArray.toHex(): String {
    return buildString {
        forEach {
            append(HEX_DIGITS[(it.toInt() shr 4) and 0xf])
            append(HEX_DIGITS[it.toInt() and 0xf])
        }
    }
}

val HEX_DIGITS = "0123456789abcdef".toCharArray()
