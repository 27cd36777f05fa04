/*
 * Holds either an error code and message or download cookies and a URL, with a check that both
 * cookies and URL are present.
 */
package unnamed

import okhttp3.Cookie

data class BigAttachDownloadInfo(
    var errorCode: Int? = null,
    var errorMsg: String? = null,
    var cookieList: ArrayList<Cookie> = arrayListOf(),
    var url: String? = null
) {

    fun hasCookiesAndUrl() = cookieList.isNotEmpty() && !url.isNullOrEmpty()

}
