/*
 * Converts a throwable from a CGI request into Observable.error for use in an RxJava error chain,
 * choosing the code by the throwable's type. Connection and host failures map to ERROR_NO_NETWORK,
 * retrofit HttpException maps to ERROR_HTTP_CODE, and EOF plus fastjson or Gson parse failures map
 * to ERROR_HTTP_BODY. reportError runs only for the HTTP and body cases, before the error is
 * built. The cgi text becomes the message, and the original throwable is kept as the cause.
 */
package com.tencent.qqmail.xmail.datasource.net.exception.handler

import com.google.gson.JsonSyntaxException
import com.alibaba.fastjson.JSONException
import com.tencent.qqmail.xmail.datasource.net.exception.XMailNetworkException
import com.tencent.wework.common.utils.WwUtil
import retrofit2.HttpException
import java.io.EOFException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import io.reactivex.functions.Function
import io.reactivex.Observable

/**
 * CGI 请求网络错误情况异常转换
 */
class NetworkErrorCheck<T>(
    private val cgi: () -> (String) = { "" },
    private val reportError: () -> (Unit) = {}
) : Function<Throwable, Observable<T>> {

    // Every throwable becomes an Observable.error and never a value. cgi is invoked only when an
    // error is built, and its default is "".
    override fun apply(t: Throwable): Observable<T> {
        // The when checks the branches in order and uses the first type that matches.
        return when (t) {
            /*网络连接失败*/
            is ConnectException -> {
                // The localized description is read from WwUtil.APPLICATION_CONTEXT when the error
                // occurs.
                Observable.error(
                    XMailNetworkException(
                        errCode = XMailNetworkException.ERROR_NO_NETWORK,
                        description = WwUtil.APPLICATION_CONTEXT.getString(XMailNetworkException.getNoNetworkTips()),
                        msg = cgi.invoke(),
                        t
                    )
                )
            }
            /*网络不可用*/
            is UnknownHostException, is NoRouteToHostException -> {
                // This branch gives the same code and text as ConnectException, so only the kept
                // cause distinguishes the two.
                Observable.error(
                    XMailNetworkException(
                        errCode = XMailNetworkException.ERROR_NO_NETWORK,
                        description = WwUtil.APPLICATION_CONTEXT.getString(XMailNetworkException.getNoNetworkTips()),
                        msg = cgi.invoke(),
                        t
                    )
                )
            }
            /*协议问题*/
            is HttpException -> {
                // This branch calls reportError before the error is emitted. The default is a
                // no-op.
                reportError.invoke()
                // The message joins the cgi text with the response's string form. For example, a
                // cgi of "login" gives "login, " followed by that string, or "login, null" when
                // retrofit has no response.
                Observable.error(
                    XMailNetworkException(
                        errCode = XMailNetworkException.ERROR_HTTP_CODE,
                        description = WwUtil.APPLICATION_CONTEXT
                            .getString(XMailNetworkException.getHttpCodeTips()),
                        msg = cgi.invoke() + ", " + t.response(),
                        t
                    )
                )
            }
            /*解析问题*/
            is EOFException -> {
                // An EOFException, as from a truncated or empty body, is treated as a body problem
                // rather than a network one.
                reportError.invoke()
                Observable.error(
                    XMailNetworkException(
                        errCode = XMailNetworkException.ERROR_HTTP_BODY,
                        description = WwUtil.APPLICATION_CONTEXT
                            .getString(XMailNetworkException.getHttpBodyTips()),
                        msg = cgi.invoke(),
                        t
                    )
                )
            }
            is JSONException, is JsonSyntaxException -> {
                // Both JSON libraries' syntax errors share the body code with the EOF case.
                reportError.invoke()
                Observable.error(
                    XMailNetworkException(
                        errCode = XMailNetworkException.ERROR_HTTP_BODY,
                        description = WwUtil.APPLICATION_CONTEXT
                            .getString(XMailNetworkException.getHttpBodyTips()),
                        msg = cgi.invoke(),
                        t
                    )
                )
            }
            else -> {
                // Other failures get no report and are not an XMailNetworkException, so handlers
                // that test for that type will miss them. The cgi text becomes the message, and t
                // stays as the cause.
                Observable.error(Throwable(cgi.invoke(), t))
            }
        }
    }
}
