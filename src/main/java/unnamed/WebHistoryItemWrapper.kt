/*
 * Reads the URL from either the SDK's or the platform's WebHistoryItem, held untyped.
 */
package unnamed

import com.tencent.smtt.sdk.WebHistoryItem

class WebHistoryItemWrapper(private val historyItem: Any) {

    /**
     * Any other object yields null.
     */
    fun getUrl2(): String? {
        var url: String? = null
        historyItem.let {
            if (it is WebHistoryItem) {
                url = it.url
            } else if (it is android.webkit.WebHistoryItem) {
                url = it.url
            }
        }


        return url
    }
}
