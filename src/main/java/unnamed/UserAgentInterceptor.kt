/*
 * OkHttp interceptor that adds a User-Agent from WwUtil.getUserAgent when the outgoing request
 * lacks one; otherwise the request passes through unchanged.
 */
package unnamed

import android.text.TextUtils
import com.tencent.wework.common.utils.WwUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // TextUtils.isEmpty treats a missing header (null) and an empty value alike as absent;
        // header() then sets the value, replacing any existing one.
        val response = if (TextUtils.isEmpty(chain.request().headers()["User-Agent"])) {
            val r = chain.request().newBuilder().header("User-Agent", WwUtil.getUserAgent()).build()
            chain.proceed(r)
        } else {
            chain.proceed(chain.request())
        }
        return response
    }
}
