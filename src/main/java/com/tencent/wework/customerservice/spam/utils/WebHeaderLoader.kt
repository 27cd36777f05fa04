/*
 * Fetches a web page and pulls a preview header from its HTML: the title, the meta description and
 * the first image. loadInternal turns the key into an http(s) URL and builds the OkHttp call on
 * the caller's thread. It then runs the call on the IO dispatcher and passes the body to
 * parseHtml. An icon path that starts with "/" is resolved against the page URL after parsing. A
 * blank or unparsable key, or any exception while fetching or reading, gives null.
 */
package com.tencent.wework.customerservice.spam.utils

import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request
import java.util.regex.Pattern
import unnamed.HttpClientProvider

object WebHeaderLoader: BaseHeaderLoader<String, WebHeaderLoader.WebHeader>() {
    data class WebHeader(
        val icon: String = "",
        val title: String = "",
        val desc: String = ""
    )

    override fun createEmpty(): WebHeader = WebHeader()

    private fun normalizeIconUrl(iconUrl: String?): String {
        // "//" and "/" prefixes are kept: loadInternal resolves such a url against the page URL.
        return iconUrl ?: ""
    }

    override suspend fun loadInternal(key: String): WebHeader? {
        if (TextUtils.isEmpty(key)) {
            return null
        }
        val url = if (!key.startsWith("https://") && !key.startsWith("http://")) {
            "http://$key"
        } else key
        val link = HttpUrl.parse(url)?:return null
        val request = Request.Builder()
            .url(link.toString())
            .build()
        val client = HttpClientProvider.instance.getClient()
        val call = client.newCall(request)

        return withContext(Dispatchers.IO) {
            var header : WebHeader? = null
            try{
                val response = call.execute()
                val responseBody = response.body()
                val htmlContent = responseBody?.string()?:""
                header = parseHtml(htmlContent).let { h ->
                    if (h.icon.startsWith("/")) h.copy(icon = link.resolve(h.icon)?.toString() ?: h.icon) else h
                }
            }catch (e : Exception){
            }
            header
        }
    }

    /**
     * 解析HTML内容并返回图标、标题和描述。
     *
     * @param htmlContent HTML内容字符串
     * @return 提取到的图标、标题和描述
     */
    private fun parseHtml(htmlContent: String): WebHeader {
        val HTML_TITLE_REGEX = "<title>\\s*(.*?)\\s*</title>"
        // A description is matched only when the name attribute comes before content and the
        // content value is in double quotes.
        val HTML_DESC_REGEX = "<meta[^>]*name=[\\\"|\\']description[\\\"|\\'][^>]*content=[\\\"]([^\\\"]*)[\\\"]"
        val HTML_IMG_REGEX = "<img.*src=(.*?)[^>]*?>"
        val HTML_IMG_REAL_REGEX = "src\\s*=\\s*\"?(.*?)(\"|>|\\s+)"

        val pattern = Pattern.compile(HTML_TITLE_REGEX)
        val matcher = pattern.matcher("")
        val descPattern = Pattern.compile(HTML_DESC_REGEX)
        val descMatcher = descPattern.matcher("")
        val imgPattern = Pattern.compile(HTML_IMG_REGEX)
        val imgMatcher = imgPattern.matcher("")
        val imgRealPattern = Pattern.compile(HTML_IMG_REAL_REGEX)
        val imgRealMatcher = imgRealPattern.matcher("")

        matcher.reset(htmlContent)
        descMatcher.reset(htmlContent)
        imgMatcher.reset(htmlContent)

        // Each field takes only its first match. The lazy group between the \s* parts trims
        // whitespace, so "<title> Home </title>" gives "Home".
        val title = if (matcher.find()) matcher.group(1) else ""
        val description = if (descMatcher.find()) descMatcher.group(1) else ""
        val iconUrl = if (imgMatcher.find()) {
            // The first img tag match is scanned again with the src pattern. Its group stops at a
            // quote, ">" or whitespace, so src="a.png" gives a.png.
            imgRealMatcher.reset(imgMatcher.group())
            if (imgRealMatcher.find()) {
                imgRealMatcher.group(1)
            } else {
                ""
            }
        } else ""
        val normalIconUrl = normalizeIconUrl(iconUrl)
        return WebHeader(normalIconUrl, title ?: "", description ?: "")
    }

}
