/*
 * OkHttp interceptor that acts only on requests whose use-xmtls header is "1". It encrypts the
 * body with an XmtlsClient chosen by the session header, sends it as a POST to an extended URL,
 * and decrypts the base64 reply. The use-xmtls-sid header is stripped before sending, while
 * no-xmtls-response makes the raw reply come back untouched. A failed encryption throws, and HTTP
 * errors, failed decryptions and successful decryptions are reported through ReportManager.
 * Whenever decryption is skipped or fails, the original response is returned with its body still
 * readable.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.xmail.xmtls.XmtlsClient
import java.io.IOException
import java.nio.charset.Charset
import java.util.regex.Pattern
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

class XmtlsInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Only the exact value "1" turns encryption on; a missing header or any other value passes
        // the request through unchanged.
        val needXmtls = "1" == chain.request().header("use-xmtls")
        if (!needXmtls) {
            return chain.proceed(chain.request())
        }

        // An absent or empty sid gives a default client, and a longer one is cut to its first 16
        // characters, so a 40-character sid keys the client with characters 0 to 15.
        val xmtlsHelper = chain.request().header("use-xmtls-sid")?.let { sessionId ->
            if (sessionId.isEmpty()) {
                XmtlsClient()
            } else {
                XmtlsClient(sessionId.substring(0, Math.min(sessionId.length, 16)))
            }
        } ?: XmtlsClient()

        val request = chain.request()

        // Get request data in bytes.
        val buffer = Buffer()
        // A request without a body yields an empty byte array, which is still encrypted and sent.
        request.body()?.writeTo(buffer)
        val requestDataBytes = buffer.readByteArray()
        // This copy, decoded with the platform charset, serves only the log output.
        val plainRequest = String(requestDataBytes, Charset.defaultCharset())

        var url = chain.request().url().toString()
        url += if (url.contains("?")) "&error=app" else "?error=app"
        // 增加文本格式参数
        if (String(requestDataBytes, Charsets.UTF_8).contains("f=xhtml")) {
            url += "&f=xhtml"
        }
        if (String(requestDataBytes, Charsets.UTF_8).contains("ef=js")) {
            url += "&ef=js"
        }

        // shouldLog is true whenever LoggingInterceptor logging is off; with logging on, it is
        // false for login and external_mail URLs. It only decides whether bodies appear in the log
        // text.
        val shouldLog = !LoggingInterceptor.isLogEnabled() || (!url.contains("cgi-bin/login") && !url.contains("cgi-bin/external_mail"))
        if (!shouldLog) {
            AppLog.log(Log.INFO, "ExmailXmtlsInterceptor", "request $url can not log detail")
        }

        val encryptedRequest = xmtlsHelper.encrypt(requestDataBytes)
        // A null result is reported, and the call then ends with an IllegalArgumentException
        // before anything is sent.
        if (encryptedRequest == null) {
            ReportManager.reportXmtlsEncryptError(request.header("uin-xmtls") ?: "", url, null)
            AppLog.log(Log.WARN, "ExmailXmtlsInterceptor", "encrypt request data failed!")
            throw IllegalArgumentException("encrypt request data failed!, url: ${chain.request().url()}")
        }

        // The clock starts after encryption, so costTime covers the network call and the reading
        // of the body.
        val startTime = SystemClock.elapsedRealtime()

        // use-xmtls-sid is dropped so the session id is not sent as a header. The binary request
        // encoding and base64 accept encoding match the base64 decode applied to the reply below.
        val requestModifier = request
            .newBuilder()
            .url(url)
            .removeHeader("no-xmtls-response")
            .removeHeader("use-xmtls-sid")
            .header("xmtls-encoding", "binary")
            .header("xmtls-accept-encoding", "base64")
        // The original content type is kept, with text/plain used when the body or its type is
        // absent.
        val contentType = request.body()?.contentType() ?: MediaType.parse("text/plain")
        // post() makes the outgoing request a POST whatever the original method was.
        val newRequest = requestModifier.post(RequestBody.create(contentType, encryptedRequest)).build()
        // Logging errors are caught so they never stop the request from going out.
        try {
            AppLog.log(Log.INFO, "ExmailXmtlsInterceptor",
                """Start request
                |[Request] ${chain.request().method()} >>> ${newRequest.url()}
                |EncryptSid: ${if (!AppConfig.shouldHideSid()) request.header("use-xmtls-sid") else "hidden"}
                |Address >>> ${chain.request().url().host()}
                |Header: ${newRequest.headers()}
                |Body: ${if (!shouldLog) "can not log detail" else plainRequest}
            """.trimMargin())
        } catch (e: Throwable) {
            AppLog.log(Log.WARN, "ExmailXmtlsInterceptor", "Request is not a json: $e")
        }

        val response = chain.proceed(newRequest)
        // A failed status is only reported and logged here. Unless no-xmtls-response is set, the
        // body is still read, decryption is skipped, and the response ends in the final logging
        // block.
        if (!response.isSuccessful) {
            val xmtlsUin = request.header("uin-xmtls") ?: ""
            ReportManager.reportCgiHttpCodeError(xmtlsUin, request.url().toString(), response.code())
            AppLog.log(Log.ERROR, "ExmailXmtlsInterceptor", "http status code: " + response.code())
        }

        // The response is handed back without decryption.
        if ("1" == request.header("no-xmtls-response")) {
            AppLog.log(Log.INFO, "ExmailXmtlsInterceptor",
                """Finish request, response is attach
                        |[Response] <<< ${request.url()}
                        |EncryptSid: ${if (!AppConfig.shouldHideSid()) request.header("use-xmtls-sid") else "hidden"}
                        |ResponseCode: ${response.code()}
                        |Header: ${response.headers()}
                    """.trimMargin()
            )
            return response
        }

        // Get data from response body.
        val responseBody = response.body()
        val synchronousSource = responseBody?.source()
        // request(Long.MAX_VALUE) buffers the whole body, and reading from a clone leaves that
        // buffer intact, so a response returned unchanged still has a readable body.
        synchronousSource?.request(Long.MAX_VALUE)
        val cloneBuffer = synchronousSource?.buffer()
        val encryptedResponse = cloneBuffer?.clone()?.readByteArray()

        val costTime = SystemClock.elapsedRealtime() - startTime

        // Decryption is tried only for a successful status with a non-empty body; everything else
        // goes to the final logging block.
        if (response.isSuccessful && encryptedResponse != null && encryptedResponse.isNotEmpty()) {
            val base64Response = String(encryptedResponse, Charsets.UTF_8)
            val decryptedResponse = try {
                // An error from either the base64 decode or decrypt becomes null, the same as
                // decrypt returning null.
                xmtlsHelper.decrypt(StringUtil2.decode(base64Response))
            } catch (e: Throwable) {
                AppLog.log(Log.WARN, "ExmailXmtlsInterceptor", "base64 decode error")
                null
            }

            if (decryptedResponse == null) {
                val tempResult = String(encryptedResponse, Charsets.UTF_8)

                // 解密失败时按普通 JSON 返回解析
                var jsonObject = JsonReader.parseJson(tempResult) as JSONObject? ?: run {
                    val matcher = Pattern.compile("\\{(.|\\r|\\n)*\\}").matcher(tempResult)
                    if (matcher.find()) JsonReader.parseJson(matcher.group()) as JSONObject?
                    else null
                }

                // && binds tighter than ||, so a session timeout is assumed when the parsed
                // app_code equals the string "-2" or when the raw text holds that literal pair.
                // Timeouts are only logged, not reported.
                if (jsonObject != null && jsonObject["app_code"] == "-2" || tempResult.contains("\"app_code\":\"-2\"")) {
                    AppLog.log(Log.WARN, "ExmailXmtlsInterceptor", "session timeout,url: " + request.url() + ", response " + tempResult)
                } else {
                    // 网络请求解密失败，主动上报
                    val xmtlsUin = request.header("uin-xmtls") ?: ""
                    ReportManager.reportXmtlsDecryptError(xmtlsUin, url, String(encryptedResponse, Charsets.UTF_8))
                    AppLog.log(Log.ERROR, "ExmailXmtlsInterceptor", """Finish request: Response is not a json
                            |[Response] <<< ${request.url()}
                            |EncryptSid: ${if (!AppConfig.shouldHideSid()) request.header("use-xmtls-sid") else "hidden"}
                            |ResponseCode: ${response.code()}
                            |Header: ${response.headers()}
                             """)
                    AppLog.log(Log.ERROR, "ExmailXmtlsInterceptor", "decrypt error, url: " + request.url() + ", responseData: " + String(encryptedResponse, Charsets.UTF_8))

                    // The assertion report is raised only when sid hiding is off.
                    if (!AppConfig.shouldHideSid()) {
                        Assertions2.report("解密失败, url: " + request.url(), false, Exception("解密失败, url: " + request.url()))
                    }
                }
            } else {
                // 记录解密成功
                val xmtlsUin = request.header("uin-xmtls") ?: ""
                ReportManager.reportCgiDecryptSuccess(xmtlsUin, request.url().toString())
                AppLog.log(Log.INFO, "ExmailXmtlsInterceptor", "decrypt success, url: " + request.url())
            }

            if (decryptedResponse != null) {
                try {
                    // When isBinary returns true, the bytes are logged as text, pretty-printed
                    // with a 4-space indent if they parse as a JSON object; otherwise only the
                    // byte count is logged.
                    val decryptedResponseString = if (BinaryChecker().isBinary(decryptedResponse)) {
                        var result = String(decryptedResponse, Charset.defaultCharset())
                        try {
                            val jsonObject = org.json.JSONObject(result)
                            result = jsonObject.toString(4) // 缩进4格
                        } catch (ignored: Throwable) {}
                        result
                    } else {
                        "binary ${decryptedResponse.size}-bytes body omitted"
                    }
                    AppLog.log(
                        Log.INFO, "ExmailXmtlsInterceptor",
                        """Finish request
                        |[Response] <<< ${request.url()} (cost: ${costTime}ms)
                        |EncryptSid: ${if (!AppConfig.shouldHideSid()) request.header("use-xmtls-sid") else "hidden"}
                        |ResponseCode: ${response.code()}
                        |Header: ${response.headers()}
                        |DecryptBody: ${if (!shouldLog) "can not log detail" else decryptedResponseString}
                    """
                    )
                } catch (e: Throwable) {
                    AppLog.log(Log.WARN, "ExmailXmtlsInterceptor", "Response is plain: $e")
                }

                // The new response keeps the status and headers of the server reply and swaps in
                // the decrypted bytes under the original content type, with text/plain as the
                // default.
                val xmtlsResponseBuilder = response.newBuilder()
                val responseType = response.body()?.contentType() ?: MediaType.parse("text/plain")
                return xmtlsResponseBuilder.body(ResponseBody.create(responseType, decryptedResponse)).build()
            } else {
                AppLog.log(Log.WARN, "ExmailXmtlsInterceptor",
                    "Decrypt failed! plainRequest: ${if (!shouldLog) "can not log detail" else plainRequest}, encryptedResponse: ${encryptedResponse.size}, url: ${request.url()}"
                )
                try {
                    val responseBodyToLog = if (BinaryChecker().isBinary(encryptedResponse)) {
                        String(encryptedResponse, Charset.defaultCharset())
                    } else {
                        "binary ${encryptedResponse.size}-bytes body omitted"
                    }
                    AppLog.log(Log.INFO, "ExmailXmtlsInterceptor",
                        """Finish request
                        |[Response] <<< ${request.url()}
                        |EncryptSid: ${if (!AppConfig.shouldHideSid()) request.header("use-xmtls-sid") else "hidden"}
                        |ResponseCode: ${response.code()}
                        |Header: ${response.headers()}
                        |Body: $responseBodyToLog
                    """)
                } catch (e: Throwable) {
                    AppLog.log(Log.WARN, "ExmailXmtlsInterceptor", "Response is plain: $e")
                }
                // The response is returned with its still-encrypted body, since only a clone of
                // the buffer was read.
                return response
            }
        }

        // This block is reached for unsuccessful statuses and empty bodies. A non-empty body is
        // logged at error level, and an empty one at warning level together with the elapsed time.
        if (encryptedResponse != null && encryptedResponse.isNotEmpty()) {
            try {
                val responseBodyToLog = if (BinaryChecker().isBinary(encryptedResponse)) {
                    String(encryptedResponse, Charset.defaultCharset())
                } else {
                    "binary ${encryptedResponse.size}-bytes body omitted"
                }
                AppLog.log(Log.ERROR, "ExmailXmtlsInterceptor",
                    """Finish request
                        |[Response] <<< ${request.url()}
                        |EncryptSid: ${if (!AppConfig.shouldHideSid()) request.header("use-xmtls-sid") else "hidden"}
                        |ResponseCode: ${response.code()}
                        |Header: ${response.headers()}
                        |Body: $responseBodyToLog
                    """)
            } catch (e: Throwable) {
                AppLog.log(Log.WARN, "ExmailXmtlsInterceptor", "Response is plain: $e")
            }
        } else {
            AppLog.log(Log.WARN, "ExmailXmtlsInterceptor",
                """Finish request
                        |[Response] <<< ${request.url()} (cost: ${costTime}ms)
                        |EncryptSid: ${if (!AppConfig.shouldHideSid()) request.header("use-xmtls-sid") else "hidden"}
                        |ResponseCode: ${response.code()}
                        |Header: ${response.headers()}
                        |Body: response is empty
                        """)
        }
        return response
    }
}
