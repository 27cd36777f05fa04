/*
 * OkHttp interceptor that logs each call at INFO level under the given tag. It logs the request
 * first: method, URL, headers and body. After proceeding, it logs the response URL, the elapsed
 * time, the headers and at most the first 20480 bytes of the body. Values of the headers in
 * redactedHeaderNames are masked, and text bodies are pretty-printed when they parse as JSON.
 * Outside test mode, login and external_mail calls log no bodies, and calls flagged with the
 * use-xmtls header pass through unlogged.
 */
package unnamed

import android.os.SystemClock
import android.util.Log

import com.tencent.qqmail.utilities.log.QMLog

import java.io.IOException
import java.nio.charset.Charset

import kotlin.math.min

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

import org.json.JSONObject

internal class LoggingInterceptor(private val tag: String) : Interceptor {
    companion object {

        // 非测试模式下，登录和 external_mail 接口不打印详细内容
        private val logEnabled = !TestHelper.isTestMode

        fun isLogEnabled() = logEnabled

        /**
         * These names are matched case-insensitively in headersForLog, and their values are
         * replaced by a mask in every log entry.
         */
        private val redactedHeaderNames = listOf("Authorization", "Proxy-Authorization", "Cookie", "Set-Cookie")
    }

    /**
     * Renders each header as one "name: value" line in the order OkHttp holds them, so a header
     * that repeats appears as separate lines.
     */
    private fun headersForLog(headers: Headers): String {
        val builder = StringBuilder()
        for (i in 0 until headers.size()) {
            val name = headers.name(i)
            val value = if (redactedHeaderNames.any { it.equals(name, ignoreCase = true) }) "██" else headers.value(i)
            builder.append(name).append(": ").append(value).append('\n')
        }
        return builder.toString()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // 如果header里面配置了use-xmtls=1 在interceptor就不打印了
        if ("1" == chain.request().header("use-xmtls")){
           // Proceeds with the request as it is, so neither the request nor the response is logged
           // or timed.
           return chain.proceed(chain.request())
        }

        // Suppresses only the body text; the URL, headers and timing are still logged for skipped
        // calls.
        var isSkip = false
        val url = chain.request().url().url().toString()

        // 登录接口和 external_mail 接口不打印请求和返回的详细内容
        if (logEnabled && (url.contains("cgi-bin/login") || url.contains("cgi-bin/external_mail"))) {
            QMLog.log(Log.INFO, tag, "request $url can not log detail")
            isSkip = true
        }

        // 进行 log request
        val buffer = Buffer()
        // A request without a body leaves the buffer empty, which gives a zero-length byte array.
        chain.request().body()?.writeTo(buffer)
        val requestBytes = buffer.readByteArray()

        // When isBinary returns true, the bytes are decoded with the platform default charset and
        // formatted; otherwise only their size is logged.
        val requestLog = if (BinaryChecker().isBinary(requestBytes)) {
            val requestString = String(requestBytes, Charset.defaultCharset())
            runCatching {
                // JSON 后面还跟着 `&` 参数时，只格式化 JSON 部分，后缀原样拼接
                val specialCaseFlag = "}&"
                // Example: for {"a":1}&t=2 the "}&" is found at index 6, so beginString is {"a":1}
                // and specialSuffix is &t=2, which is appended after the JSON indented by four
                // spaces.
                val specialCaseIndex = requestString.lastIndexOf(specialCaseFlag)
                // A match at index 0 falls through to parsing the whole string.
                if (specialCaseIndex > 0) {
                    val specialSuffix = requestString.substring(specialCaseIndex + 1)
                    val beginString = requestString.substring(0, specialCaseIndex + 1)
                    JSONObject(beginString).toString(4) + specialSuffix
                } else {
                    JSONObject(requestString).toString(4)
                }
            }.getOrDefault(requestString)
        } else {
            "binary ${requestBytes.size}-bytes body omitted"
        }

        val requestLogStr = """
                    |Start request
                    |[Request] ${chain.request().method()} >>> ${chain.request().url()}
                    |Header:  ${headersForLog(chain.request().headers())}
                    |Body:
                    |${if (isSkip) "can not log detail " else requestLog}
                """.trimMargin()

        // Cuts the entry to 20480 characters so that large bodies do not flood the log.
        QMLog.log(Log.INFO, tag, requestLogStr.substring(0, min(requestLogStr.length, 20480)))


        // Timing starts after the request is logged, so formatting the request is not counted in
        // the cost.
        val startTime = SystemClock.elapsedRealtime()
        val response = chain.proceed(chain.request())
        // A missing Content-Length counts as 0, so up to 20480 bytes of the body are read; a
        // non-numeric value makes toInt throw.
        val responseLength = response.header("Content-Length")?.toInt() ?: 0
        // Example: a Content-Length of 50000 skips reading and logs the size of 50000 bytes, while
        // a length of 1000 or a missing header reads the body.
        var responseLog = if (responseLength < 20480) {
            val responseBytes = response.body()?.source()?.let {
                // This buffers the first 20480 bytes of the body into the source's buffer.
                it.request(20480)
                // Reading from a clone leaves the source buffer intact, so the caller still gets
                // the full body from the returned response.
                val buffer = it.buffer.clone()
                buffer.readByteArray(min(buffer.size(), 20480L))
            }
            if (BinaryChecker().isBinary(responseBytes)) {
                val responseString = responseBytes?.let { bytes -> String(bytes, Charset.defaultCharset()) }
                // When formatting fails, the decoded text is logged, or an empty string if there
                // was no body.
                runCatching {
                    JSONObject(responseString).toString(4)
                }.getOrDefault(responseString ?: "")
            } else {
                "binary ${responseBytes?.size}-bytes body omitted"
            }
        } else {
            "binary $responseLength-bytes body omitted"
        }

        // The cost covers proceeding with the call and buffering up to 20480 body bytes, not just
        // the network round trip.
        val requestCost = SystemClock.elapsedRealtime() - startTime

        // This is applied after the body prefix is buffered, so skipped calls still read that
        // prefix but never log it.
        responseLog = if (isSkip) "can not log detail" else responseLog

        val responseLogStr = """
                    |Finish request
                    |[Response] <<< ${chain.request().url()} (cost: ${requestCost}ms)
                    |Header: ${headersForLog(response.headers())}
                    |Body:
                    |$responseLog
                """ .trimMargin()

        // Uses the same 20480-character cap as the request entry.
        QMLog.log(Log.INFO, tag, responseLogStr.substring(0, min(responseLogStr.length, 20480)))
        return response
    }
}
