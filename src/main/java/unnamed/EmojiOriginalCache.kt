/*
 * MMKV-backed map from an md5 key to an original string that keeps only values StringUtils3
 * accepts as HTTP URLs.
 */
package unnamed

import com.tencent.mmkv.MMKV

object EmojiOriginalCache {
    private val store = MMKV.mmkvWithID("emoji_original_cache")

    @JvmStatic
    fun getOriginal(md5: String): String {
        // A missing key yields "".
        return store.getString(md5, "") ?: ""
    }

    @JvmStatic
    fun putOriginal(md5: String, original: String) {
        if (!StringUtils3.isHttpUrl(original)) {
            return
        }
        store.putString(md5, original)
    }
}
