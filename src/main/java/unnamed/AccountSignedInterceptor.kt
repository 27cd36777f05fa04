/*
 * Encrypts outgoing request bodies and decrypts the matching response bodies for the given
 * account, but only while XmtlsConfigItem.enabled is set. The key is chosen from the xm_req_type
 * pair in the Cookie header: sid and pwd types use the account's stored values, "app" skips
 * encryption, and other values use a client built without an account value. The request is re-sent
 * as a POST carrying the encrypted bytes. The response body is read from a buffered copy,
 * decrypted and swapped in. If the response is empty or decryption fails, the original response is
 * returned. A failed encryption is reported and then thrown.
 */
package unnamed

import android.os.SystemClock
import android.text.TextUtils
import com.tencent.qqmail.protocol.DataCollector
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.xmtls.XmtlsClient
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset

class AccountSignedInterceptor (
    val account: XMailAccount
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        if (!XmtlsConfigItem.enabled.get()) {
            return chain.proceed(chain.request())
        }

        val request = chain.request()

        val buffer = Buffer().apply {
            request.body()?.writeTo(this)
        }
        // The body is read once into bytes, which serve both the plain-text log and the encryption
        // input. A request without a body gives an empty array.
        val bytes = buffer.readByteArray()
        val plainRequest = String(bytes, Charset.defaultCharset())

        // Any failure while logging, such as a body that is not JSON, is caught so it only adds a
        // warning and never aborts the request.
        runCatching {
            QMLog.log(
                4,
                "XmtlsInterceptor",
                """Start request
                |[Request] >>> ${request.url()}
                |Address >>> ${chain.request().url().host()}}
                |Cookies: ${chain.request().header("Cookie")}
                |PlainBody:${JSONObject(plainRequest).toString(4)}
            """.trimMargin()
            )
        }.onFailure {
            QMLog.log(5, "XmtlsInterceptor", "Request is not a json: $it")
        }

        // the last "xm_req_type=<value>" pair in the Cookie header wins
        val reqType = request.header("Cookie")
            ?.split(";")
            ?.map {
                    // For example, "a=1; xm_req_type=app-uin-sid" gives
                    // [["a","1"],["xm_req_type","app-uin-sid"]] and so "app-uin-sid". A value that
                    // itself contains "=" splits into more than two parts and is skipped.
                    it.trim().split("=")
                }?.lastOrNull {
                    it.size == 2 && it[0] == "xm_req_type"
                }?.get(1)

        // A null or empty type sends the original request unencrypted.
        if (TextUtils.isEmpty(reqType).also {
                if (it) {
                    QMLog.log(5, "XmtlsInterceptor", "no xm_req_type in Cookie! disable xmtls encrypt!")
                }
            }) return chain.proceed(chain.request())

        // Uin and vid types pick the key in the same way: a "-sid" suffix uses xmailSid and a
        // "-pwd" suffix uses xmailPwd.
        return when (reqType) {
            "app-uin-sid" -> {
                QMLog.log(4, "XmtlsInterceptor", "reqType: $reqType, use xmailSid to be secret")
                XmtlsClient(1, account.xmailSid)
            }
            "app-uin-pwd" -> {
                QMLog.log(4, "XmtlsInterceptor", "reqType: $reqType, use xmailPwd to be secret")
                XmtlsClient(1, account.xmailPwd)
            }
            "app-vid-sid" -> {
                QMLog.log(4, "XmtlsInterceptor", "reqType: $reqType, use xmailSid to be secret")
                XmtlsClient(1, account.xmailSid)
            }
            "app-vid-pwd" -> {
                QMLog.log(4, "XmtlsInterceptor", "reqType: $reqType, use xmailPwd to be secret")
                XmtlsClient(1, account.xmailPwd)
            }
            "app", "" -> {
                QMLog.log(5, "XmtlsInterceptor", "reqType is invalid for xmtls encrypt! reqType: $reqType")
                return chain.proceed(chain.request())
            }
            else -> {
                QMLog.log(4, "XmtlsInterceptor", "reqType: $reqType, use build-in secret")
                XmtlsClient(1)
            }
        }.let { client ->
            val encryptedRequest = client.encrypt(bytes) ?: run {
                QMLog.log(5, "XmtlsInterceptor", "encrypt request data failed!")
                val url = chain.request().url().toString()
                // failures of the report endpoint itself are only counted, not reported
                if (!url.contains("info/report")) {
                    val cgiName = url.replace("https://api.example/", "").replace("/", "_")
                    val report = CgiErrorReport.Builder()
                    report.setCgiName(cgiName)
                    report.setErrorCode("-999")
                    report.setErrorMessage("encrypt request data failed!")
                    ErrorReporter.report(0, report.build())
                } else {
                    DataCollector.logEvent("info_report")
                }
                throw IllegalArgumentException("encrypt request data failed!, url: ${chain.request().url()}")
            }
            // The measured cost covers only the network call and buffering the response body.
            val requestAt = SystemClock.elapsedRealtime()
            // The rebuilt request is always a POST. It keeps the original content type, or
            // "text/plain" when there is none.
            val response = chain.proceed(
                request.newBuilder()
                    .post(
                        RequestBody.create(
                            request.body()?.contentType() ?: MediaType.parse("text/plain"),
                            encryptedRequest
                        )
                    )
                    .build()
            )
            // read a copy of the buffered body so the original response stays readable
            val encryptedResponse = response.body()
                ?.source()
                ?.let { source ->
                    source.request(Long.MAX_VALUE)
                    // Requesting Long.MAX_VALUE bytes buffers the whole body. Cloning the buffer
                    // then reads a copy, so the untouched response can still be returned on the
                    // fallback paths.
                    source.buffer()
                }?.clone()
                ?.readByteArray()
            val cost = SystemClock.elapsedRealtime() - requestAt

            // A missing or empty body is passed back as is, without any attempt to decrypt.
            if (encryptedResponse.isNullOrEmpty()) {
                QMLog.log(5, "XmtlsInterceptor", "Response is emtpy! plainRequest: $plainRequest, encryptedResponse: ${encryptedResponse?.size}, url: ${request.url()}")
                return@let response
            }
            val decryptedResponse = client.decrypt(encryptedResponse)

            // When decryption fails, the raw bytes are logged as text and the original encrypted
            // response is returned to the caller.
            if (decryptedResponse == null) {
                QMLog.log(5, "XmtlsInterceptor", "Decrypt failed! plainRequest: $plainRequest, encryptedResponse: ${encryptedResponse.size}, url: ${request.url()}")

                val plainResponse = String(encryptedResponse, Charset.defaultCharset())
                runCatching {
                    QMLog.log(
                        4,
                        "XmtlsInterceptor",
                        """Finish request
                        |[Response] <<< ${request.url()}
                        |Header: ${chain.request().headers()}      
                        |Body: ${JSONObject(plainResponse).toString(4)}
                    """.trimMargin()
                    )
                }.onFailure {
                    QMLog.log(5, "XmtlsInterceptor", "Response is not a json: $it, response: $plainResponse")
                }

                return@let response
            }

            runCatching {
                QMLog.log(
                    4,
                    "XmtlsInterceptor",
                    """Finish request
                        |[Response] <<< ${request.url()} (cost: ${cost}ms)
                        |Cookies: ${chain.request().header("Cookie")}
                        |DecryptBody: ${JSONObject(String(decryptedResponse, Charset.defaultCharset())).toString(4)}
                    """.trimMargin()
                )
            }.onFailure {
                QMLog.log(5, "XmtlsInterceptor", "Response is not a json: $it")
            }

            // On success, a new response carries the decrypted bytes under the original content
            // type, or "text/plain" when there is none.
            response.newBuilder()
                .body(
                    ResponseBody.create(
                        response.body()?.contentType() ?: MediaType.parse("text/plain"),
                        decryptedResponse
                    )
                ).build()
        }

    }
}
