/*
 * Sends one HTTP request through OkHttp, built from a QMNetworkRequest, and reports progress and
 * outcome back through that request's callbacks. sendRequest adds the shared user agent, cookies,
 * headers, an optional authenticated proxy and a form or multipart body, then runs the call on the
 * current thread. An HTTP 5xx on a request whose canRetry is true schedules a fresh sendRequest
 * three seconds later instead of finishing. sendRequestObservable wraps the same call in a
 * deferred Observable on the network scheduler. The cookie helpers build fixed-domain cookies for
 * callers to attach.
 */
@file:JvmName("QMHttpUtilKt")

package com.tencent.qqmail.utilities.qmnetwork

import android.util.Log
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.wexinosslog.BaseReportData
import com.tencent.qqmail.utilities.osslog.wexinosslog.ReportAction
import com.tencent.qqmail.utilities.osslog.wexinosslog.ReportModule
import okhttp3.Cookie
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Route
import okio.BufferedSink
import rx.Observable
import unnamed.AppBuildInfo
import unnamed.BaseOssClient
import unnamed.Environment2
import unnamed.QMSchedulers
import unnamed.ReportManager
import unnamed.StringUtil2
import unnamed.ThreadUtil2

/**
 * Computed once when this file's class loads, from the base URL, platform, version name, the OSS
 * client tag and the system http.agent property, then passed through toSafeHeaderValue because it
 * is sent as a header value.
 */
@JvmField
val userAgent: String = StringUtil2.toSafeHeaderValue(
    java.lang.String.format(
        "%s/%s/%s %s %s",
        Environment2.getBaseUrl(),
        "Android",
        AppBuildInfo.getVersionName(),
        BaseOssClient.userAgentTag,
        System.getProperty("http.agent")
    )
)

/**
 * Returns a new mutable list of three cookies on every call; the free_go_proxy value is read from
 * settings at call time, so a setting change shows up on the next call.
 */
fun defaultCookies(): ArrayList<Cookie?> {
    val cookies = ArrayList<Cookie?>()
    cookies.add(createCookie("free_go_id", "471404"))
    val qmSettingManager = QMSettingManager.sharedInstance()
    val freegoCookie = createCookie("free_go_proxy", qmSettingManager.getExmailFreego())
    cookies.add(freegoCookie)
    val freegoMinAppCookie = createCookie("freego_minapp_token", "true")
    cookies.add(freegoMinAppCookie)

    return cookies
}

/**
 * Every cookie from this helper is bound to the fixed i.exmail.qq.com domain.
 */
fun createCookie(name: String, value: String?): Cookie {
    return createCookieForDomain(name, value, "i.exmail.qq.com")
}

/**
 * OkHttp's Cookie.Builder rejects a null value, so a null value becomes an empty string.
 */
fun createCookieForDomain(name: String, value: String?, domain: String): Cookie {
    return Cookie.Builder()
        .name(name)
        .value(value ?: "")
        .domain(domain)
        .build()
}

/**
 * http请求
 *
 * @param networkRequest http请求的所有参数
 * @return 网络请求的所有返回
 */
fun sendRequest(networkRequest: QMNetworkRequest): QMNetworkResponse? {
    // Stays null on HTTP errors, retries and most exceptions, so a null return means no usable
    // response.
    var networkResponse: QMNetworkResponse? = null

    val url = networkRequest.getUrl()
    // the completion callback is skipped only when a retry has been scheduled
    var retrying = false

    // The shared client is replaced by a derived copy only when a proxy is set, so proxy settings
    // never leak into other requests.
    var okHttpClient = OKHttpClientFactory.getOkHttpClient()
    var response: Response? = null
    try {
        // 先回调开始
        networkRequest.onStart()

        val requestBuilder = okhttp3.Request.Builder().url(url)
        requestBuilder.addHeader("User-Agent", com.tencent.qqmail.utilities.qmnetwork.userAgent)

        val proxy = networkRequest.getProxy()
        if (proxy != null) {
            okHttpClient = okHttpClient.newBuilder().proxy((java.net.Proxy(java.net.Proxy.Type.HTTP, java.net.InetSocketAddress(
                proxy.proxyHost, proxy.proxyPort)))).proxyAuthenticator(object : okhttp3.Authenticator {
                // Rebuilds the rejected request with a Basic Proxy-Authorization header of
                // base64("user:password"), reading the credentials from getProxy() again at each
                // challenge.
                override fun authenticate(route: Route?, response: Response): okhttp3.Request? {
                    val userAndPassword = "${networkRequest.getProxy().proxyUserName}:${networkRequest.getProxy().proxyPassword}"
                    val credential: String = StringUtil2.encodeBase64String(userAndPassword.toByteArray())
                    return response.request().newBuilder().header("Proxy-Authorization", "Basic $credential").build()
                }
            }).build()
        }

        val cookies = networkRequest.getCookies()
        if (cookies != null) {
            // Only name and value are sent, joined by ";" with no space, for example "a=1;b=2";
            // domains on the cookies play no part here.
            val cookiesStr = cookies.joinToString(separator = ";", transform = { "${it.name()}=${it.value()}" })
            requestBuilder.addHeader("Cookie", cookiesStr)
        }

        // 添加除了useragent和cookie之外的其他header
        for ((key, value) in networkRequest.getRequestHeaders()) {
            // addHeader appends, so a User-Agent or Cookie entry here adds a second value instead
            // of replacing the one set above.
            requestBuilder.addHeader(key, value)
        }

        var length: Long = 0

        // 发起请求
        when (networkRequest.httpMethod) {
            QMNetworkRequest.QMHttpMethod.POST -> {
                // A null params object yields an empty form body with length 0.
                val bodyByte = networkRequest.getParams()?.toBytes() ?: "".toByteArray()
                val reqBody = RequestBody.create(
                    MediaType.parse("application/x-www-form-urlencoded"),
                    bodyByte)
                length = reqBody.contentLength()
                requestBuilder.post(reqBody)
            }
            QMNetworkRequest.QMHttpMethod.PUT -> {
                // Built as a multipart form, from raw byte parts if there are any, otherwise from
                // the params string, plus any file entities, and attached with post().
                val requestBody: MultipartBody
                val mediaTypeMixed = MediaType.parse("application/octet-stream")
                val builder = MultipartBody.Builder()
                if (networkRequest.hasByteParts()) {
                    networkRequest.getByteParts()?.forEach {
                        builder.addPart(MultipartBody.Part.createFormData(it.first, null, object : RequestBody(){
                            override fun contentType(): MediaType? {
                                return null
                            }

                            override fun contentLength(): Long {
                                // An unknown length of -1 makes OkHttp report the whole multipart
                                // body's contentLength as -1, so progress for byte-part uploads is
                                // reported as -1, -1.
                                return -1
                            }

                            override fun writeTo(sink: BufferedSink) {
                                sink.write(it.second as ByteArray, 0, (it.second as ByteArray).size)
                            }

                        }))
                    }
                } else {
                    val bodyText = networkRequest.getParams()?.toString() ?: ""
                    bodyText.split("&").forEach {
                        // Each "&" piece is split at its first "=" only; for "a=1&b&c=x=y" this
                        // adds a=1 and c="x=y" and drops "b"; values are not URL-decoded here.
                        val posEq = it.split("=", limit = 2)
                        if (posEq.size == 2) {
                            builder.addFormDataPart(posEq[0], posEq[1])
                        }
                    }
                }
                // Each file is read fully into memory before sending.
                networkRequest.getFileEntities()?.forEach {
                    builder.addFormDataPart(
                        it.getFormName(),
                        it.getFileName(),
                        RequestBody.create(mediaTypeMixed, it.getFile().readBytes()))
                }
                requestBody = builder.setType(MultipartBody.FORM).build()
                length = requestBody.contentLength()
                requestBuilder.post(requestBody)
            }
            else -> {}
        }

        // Runs synchronously on the calling thread; with no POST or PUT branch taken, the
        // builder's default GET is used.
        val call = okHttpClient.newCall(requestBuilder.build())
        response = call.execute()

        // Progress is reported once, after the call returns, as fully sent; there are no
        // incremental updates.
        when (networkRequest.httpMethod) {
            QMNetworkRequest.QMHttpMethod.POST -> {
                networkRequest.onProgress(length, length)
            }
            QMNetworkRequest.QMHttpMethod.PUT -> {
                networkRequest.onProgress(length, length)
            }
            else -> {}
        }

        /**
         * 对于不用处理特别的httpcode，直接处理retrycode和errorcode
         */
        if (response.isSuccessful) {
           // A request whose canRetry is false is logged and reported as a successful retry,
           // except for the hard-coded report URL, which is skipped so reporting does not report
           // on itself.
           if (!networkRequest.canRetry) {
               if (!url.contains("https://cube.weixinbridge.com/cube/report/reportbizdata?f=json")) {
                   QMLog.log(
                       Log.INFO,
                       TAG,
                       "retry request success url: $url"
                   )
                   // retry success report point
                   val reportData = BaseReportData().apply {
                       module = ReportModule.MODULE_BIZCGI.module
                       action = ReportAction.ACTION_CGI_HTTP_RETRY.action
                       expand = "success"
                       status = response.code()
                       cgiName = ReportManager.extractCgiPath(url)
                   }

                   ReportManager.sendReport(reportData)
               }
           }

            // Keeps only the media type, so "text/html; charset=utf-8" becomes "text/html", and a
            // missing header becomes "".
            val contentType = response.header("content-type")?.split(";")?.firstOrNull() ?: ""
            networkResponse = QMNetworkResponse(contentType, response.headers().toMultimap())
            // The body can be consumed only once, so exactly one of bytes or text is read.
            if (networkRequest.isBinaryResponse()) {
                networkResponse.setResponseBytes(response.body()?.bytes())
            } else {
                networkResponse.setResponseText(response.body()?.string())
            }

            networkRequest.onResponseData(networkResponse.getResponseData())

            networkRequest.onSuccess(networkResponse)

        } else {
            val httpCode = response.code()
            // Only 5xx codes with canRetry true are retried, and never for the report URL; a 404
            // or a 5xx on a non-retryable request falls through to onError.
            if (httpCode >= 500 && networkRequest.canRetry) {
                if (!url.contains("https://cube.weixinbridge.com/cube/report/reportbizdata?f=json")) {
                    // Set before the early return so the finally block skips onComplete; the
                    // retried call fires onStart and, once it stops retrying, onComplete itself.
                    retrying = true

                    QMLog.log(
                        Log.INFO,
                        TAG,
                        "go retry request, url: $url, httpCode: $httpCode"
                    )
                    // go retry report point
                    val reportData = BaseReportData().apply {
                        module = ReportModule.MODULE_BIZCGI.module
                        action = ReportAction.ACTION_CGI_HTTP_RETRY.action
                        expand = "retry"
                        status = response.code()
                        cgiName = ReportManager.extractCgiPath(url)
                    }

                    ReportManager.sendReport(reportData)

                    networkRequest.onRetry()
                    // The same request object is resent after 3000 ms; the retry's result reaches
                    // only the callbacks, since this call has already returned null.
                    ThreadUtil2.postDelayed(Runnable {
                        QMLog.log(Log.INFO, TAG, "retry request: $url")
                        sendRequest(networkRequest)
                    }, 3000)

                    return null
                }
            }

            // report the retry error request
            if (!networkRequest.canRetry && !url.contains("https://cube.weixinbridge.com/cube/report/reportbizdata?f=json")) {
                QMLog.log(
                    Log.INFO,
                    TAG,
                    "retry request error, url: $url, httpCode: $httpCode"
                )
                // retry error report point
                val reportData = BaseReportData().apply {
                    module = ReportModule.MODULE_BIZCGI.module
                    action = ReportAction.ACTION_CGI_HTTP_RETRY.action
                    expand = "error"
                    status = response.code()
                    cgiName = ReportManager.extractCgiPath(url)
                }

                ReportManager.sendReport(reportData)
            }

            networkRequest.onError(
                null,
                QMNetworkError(
                    2,
                    response.code(), (response.body()?.string() ?: ""), url
                )
            )

            return null
        }

    } catch (e: Throwable) {
        QMLog.logWithThrowable(
            Log.ERROR,
            TAG,
            "request failed! url: $url",
            e
        )
        // Exceptions from building, sending or any callback above are passed on with code -1 and
        // the exception message, and are not rethrown.
        networkRequest.onError(null,
            QMNetworkError(
                2,
                -1, e.message ?: "", url)
        )
    } finally {
        // Runs on success, HTTP error and exception alike, but not when a retry was scheduled; the
        // response is closed in every case.
        if (!retrying) {
            networkRequest.onComplete(null, null)
        }
        response?.close()
    }
    return networkResponse
}

fun sendRequestObservable(networkRequest: QMNetworkRequest): rx.Observable<QMNetworkResponse?> {
    // Deferred, so each subscription sends its own request, and the network scheduler keeps the
    // blocking call off the subscribing thread.
    return rx.Observable.defer(object : rx.functions.Func0<rx.Observable<QMNetworkResponse?>?> {
        override fun call(): rx.Observable<QMNetworkResponse?>? {
            val response = sendRequest(networkRequest)
            return if (response != null) {
                Observable.just(response)
            } else {
                // An HTTP error, a scheduled retry and an exception all surface as the same empty
                // Throwable; details reach only the request's onError callback.
                Observable.error(Throwable())
            }
        }
    }).subscribeOn(QMSchedulers.network())
}

private const val TAG = "QMHttpUtilKt"
