/*
 * Downloads over OkHttp, handling redirects by hand so that OAuth2 redirects can be checked first.
 * startRequest builds the request and calls doRequestInner, which runs it synchronously. A 2xx
 * response goes through handleResponse, and a 302 is resolved on the main thread and re-enters
 * doRequestInner with the next URL. Any other status or any exception ends the task with onError
 * or onInterrupt. Each ending sets the task's requestStatus before its callback, and onFinish
 * comes from the request that ends the chain rather than from the one that redirected.
 */
package unnamed

import android.util.Log
import com.tencent.moai.downloader.exception.InterruptError
import com.tencent.moai.downloader.network.HttpError
import com.tencent.moai.downloader.network.HttpMethod
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.foundation.model.pb.WwOpenapi
import javax.net.ssl.SSLException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class OauthImageDownloadClient(client: OkHttpClient) :
    BaseImageDownloadClient(client) {
    /**
     * Runs one request for the task; result is the DownloadResult handed to error callbacks, and
     * httpError is what onFinish receives.
     */
    private fun doRequestInner(request: Request, httpRequest: HttpRequestTask) {
        val result = DownloadResult()
        var httpError: HttpError? = null
        var isRedirect = false
        QMLog.log(
            Log.INFO,
            "OauthImageDownloadClient",
            "doRequestInner to " + request.url().toString()
        )
        try {
            // Synchronous request; redirects are not followed by the client
            val response = client
                .newCall(request).execute()
            val statusCode: Int = response.code()
            // Only 302 counts as a redirect; 301, 303, 307 and 308 fall through to the error
            // branch below.
            isRedirect = statusCode == 302
            val redirectUrl = response.header("Location")
            QMLog.log(
                Log.INFO,
                "OauthImageDownloadClient",
                "response redirect to $redirectUrl"
            )
            if (isRedirect) {
                // The redirect is resolved on the main thread while this call goes on to the
                // status check and returns at the isRedirect check. As a result, the follow-up
                // request runs later rather than nested in this stack.
                ThreadUtil2.runOnMainThread(Runnable {
                    if (OpenApiManager.getInstance()
                            .IsOpenAPIRedirectURL(redirectUrl)
                    ) {
                        // An OpenAPI URL is checked through OpenApiManager first. The callback
                        // reads the next URL from the parsed CheckOAuthRsp and leaves it null if
                        // parsing fails.
                        OpenApiManager.getInstance().CheckOAuth2URLV2(
                            false,
                            redirectUrl,
                            "",
                            0,
                            0,
                            0,
                            false
                        ) { code, message, data ->
                            var redirectUrl: String? = null
                            try {
                                val rsp: WwOpenapi.CheckOAuthRsp =
                                    WwOpenapi.CheckOAuthRsp.parseFrom(data)
                                redirectUrl = StringUtils3.bytesToString(
                                    rsp.redirecturl
                                )
                            } catch (t: Throwable) {
                                //ignore
                            }
                            QMLog.log(
                                Log.INFO,
                                "OauthImageDownloadClient",
                                "IOpenApi.get().CheckOAuth2URL redirect to $redirectUrl"
                            )
                            if (redirectUrl != null && redirectUrl.contains("open.work.weixin.qq.com")) {
                                redirectUrl.contains("err_type=param_err")
                            }
                            ThreadUtil2.postToMainThread {
                                // On code 0, the returned URL is requested next, or an empty
                                // string if none was parsed. Any other code ends the task with an
                                // error built from the original 302 response.
                                if (code == 0) {
                                    doRequestInner(
                                        Request.Builder()
                                            .url(redirectUrl ?: "").build(),
                                        httpRequest
                                    )
                                } else { // 本次请求结束
                                    httpError = buildHttpError(
                                        httpRequest,
                                        result,
                                        request,
                                        response
                                    )
                                    if (isInterrupted(httpRequest)) {
                                        throw InterruptError()
                                    }
                                    httpRequest.requestStatus.setState(3)
                                    httpRequest.onError(
                                        httpError,
                                        result
                                    )
                                }
                            }
                        }
                    } else {
                        // A non-OpenAPI Location is followed directly, carrying over any cookies
                        // the 302 response set.
                        ThreadUtil2.postToMainThread {
                            doRequestInner(
                                buildRedirectBuilder(
                                    response
                                ).build(), httpRequest
                            )
                        }
                    }
                })
            }
            // For a 302 this is false, and isRedirect skips the error branch, so nothing is
            // reported here; the redirect path reports later.
            val isSucceed = statusCode in 200..299
            QMLog.log(
                Log.INFO,
                "OauthImageDownloadClient",
                "http getResponse, success: " + isSucceed + ", code: " + statusCode
            )
            when {
                isSucceed -> handleResponse(
                    httpRequest,
                    result,
                    response,
                    request,
                    statusCode
                )
                else -> if (!isRedirect) {
                    httpError = buildHttpError(
                        httpRequest,
                        result,
                        request,
                        response
                    )
                    // The interrupt check comes after the error is built but before the state
                    // change, so an interrupted task reports onInterrupt instead of onError.
                    if (isInterrupted(httpRequest)) {
                        throw InterruptError()
                    }
                    httpRequest.requestStatus.setState(3)
                    httpRequest.onError(httpError, result)
                }
            }
            if (isRedirect) {
                return
            }
        } catch (e: InterruptError) {
            QMLog.log(
                Log.INFO,
                "OauthImageDownloadClient",
                "request interrupt:" + e.toString() + "\r\n" + Log.getStackTraceString(e)
            )
            // State 4 with onInterrupt is the interrupt ending. The return still runs the finally
            // block, so onFinish follows unless this was a redirect.
            httpRequest.requestStatus.setState(4)
            httpRequest.onInterrupt(HttpError(4, "interrupt error"))
            return
        } catch (e: SSLException) {
            QMLog.log(
                Log.ERROR, "OauthImageDownloadClient",
                "request ssl exception:" + e.message + ";" + e.cause + "; url:" + httpRequest.getUrl()
            )
            httpRequest.requestStatus.setState(3)
            // TLS failures get their own error code 5; every other exception is reported with code
            // 2 and its text.
            httpRequest.onError(HttpError(5, "ssl error"), result)
        } catch (e: Exception) {
            QMLog.log(
                Log.ERROR,
                "OauthImageDownloadClient",
                "request exception:" + e.toString() + "\r\n" + Log.getStackTraceString(e)
            )
            httpRequest.requestStatus.setState(3)
            httpRequest.onError(
                HttpError(
                    2,
                    e.toString()
                ), result
            )
        } finally {
            // A redirected request finishes in the follow-up request
            if (!isRedirect) {
                httpRequest.onFinish(result, httpError)
            }
        }
    }

    /**
     * Builds the follow-up as a plain GET to the Location header, or to an empty string if the
     * header is absent. The original headers, method and body are not carried over; only each
     * Set-Cookie value is resent as a Cookie header.
     */
    private fun buildRedirectBuilder(response: Response): Request.Builder {
        val requestBuilder =
            Request.Builder()
        requestBuilder.url(response.header("Location") ?: "")
        if (response.headers("Set-Cookie")
                .isNotEmpty()
        ) {
            val headers =
                response.headers("Set-Cookie")
            for (cookie in headers) {
                requestBuilder.addHeader("Cookie", cookie)
            }
        }
        return requestBuilder
    }

    private fun handleResponse(
        httpRequest: HttpRequestTask,
        result: DownloadResult,
        response: Response,
        request: Request,
        statusCode: Int,
    ) {
        // checkHeaders sees the full header multimap and the status. A rejection is reported as an
        // error with code 6 even though the status was 2xx.
        if (httpRequest.checkHeaders(response.headers().toMultimap(), statusCode)) {
            QMLog.log(Log.INFO, "OauthImageDownloadClient", "receive correct header")
            val downloadResult = buildResult(httpRequest, response)
            // Checked after the result is built, so an interrupt raised meanwhile ends as
            // onInterrupt rather than onSuccess.
            if (isInterrupted(httpRequest)) {
                throw InterruptError()
            }
            httpRequest.requestStatus.setState(2)
            httpRequest.onSuccess(downloadResult)
        } else {
            QMLog.log(Log.ERROR, "OauthImageDownloadClient", "receive error header")
            buildHttpError(httpRequest, result, request, response)!!.run {
                setErrorCode(6)
                if (isInterrupted(httpRequest)) {
                    throw InterruptError()
                }
                httpRequest.requestStatus.setState(3)
                httpRequest.onError(this, result)
            }
        }
    }

    override fun startRequest(httpRequest: HttpRequestTask) {
        val requestBuilder =
            Request.Builder()
        httpRequest.prepare()
        // The task is prepared and marked state 1 before the request is built. GET uses the URL
        // alone, while POST and MULTIPART attach a form or multipart body.
        httpRequest.requestStatus.setState(1)
        applyHeaders(httpRequest, requestBuilder)
        when (httpRequest.getMethod()) {
            HttpMethod.HttpMethod_GET -> {
                requestBuilder.url(httpRequest.url)
            }
            HttpMethod.HttpMethod_POST -> {
                val formBody: RequestBody = buildFormBody(httpRequest)
                requestBuilder.url(httpRequest.url).post(formBody)
            }
            HttpMethod.HttpMethod_MULTIPART -> {
                val multiRequestBody: RequestBody = buildMultipartBody(httpRequest)
                requestBuilder.url(httpRequest.url).post(multiRequestBody)
            }
            else -> {
            }
        }
        doRequestInner(
            requestBuilder.build(),
            httpRequest
        )
    }

    override fun setClient(client: OkHttpClient) {
        // Every client set here is rebuilt with followRedirects(false), which lets doRequestInner
        // see 302 responses instead of their targets.
        val newClient: OkHttpClient =
            client.newBuilder().followRedirects(false).build()
        super.setClient(newClient)
    }
}
