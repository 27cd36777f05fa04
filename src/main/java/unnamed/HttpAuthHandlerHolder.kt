/*
 * proceed passes the same credentials to each handler that is non-null; when both are set, both
 * receive them.
 */
package unnamed

import com.tencent.smtt.export.external.interfaces.HttpAuthHandler

/**
 * 用于同时处理 X5 内核和系统内核的认证回调
 */
class HttpAuthHandlerHolder(
    val x5Handler: HttpAuthHandler?,
    val systemHandler: android.webkit.HttpAuthHandler?
) {
    fun proceed(username: String?, password: String?) {
        x5Handler?.proceed(username, password)
        systemHandler?.proceed(username, password)
    }
}
