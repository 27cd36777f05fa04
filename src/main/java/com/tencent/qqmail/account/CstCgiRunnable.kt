/*
 * Sends a POST to a named cgi after first asking UrlAuthHelper for a cst. The VidBaseReq is filled
 * in place with that cst, an encrypted account id when encode_vid is unset, and the device id. It
 * is then serialised and followed by the extra parameters. Cookies and the caller's callbacks are
 * set on the request before sending. A failure before sending, whether an empty cst or no network,
 * is reported through the same callbacks' handleError, so callers handle one error path.
 */
package com.tencent.qqmail.account

import com.tencent.qqmail.account.model.VidBaseReq
import com.tencent.qqmail.utilities.encryptionalgorithm.RsaEncryption
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.api.callback.ICommonResultCallback
import unnamed.AccountManager
import unnamed.CgiUrlProvider
import unnamed.Environment
import unnamed.NetworkCallbacks
import unnamed.NetworkSender
import unnamed.UrlAuthHelper

class CstCgiRunnable (
    private val cgiName: String,
    private val extraParams: String,
    private val callbacks: NetworkCallbacks,
    private val req: VidBaseReq
) : Runnable {
    override fun run() {
        // Fetch a cst first, then post the cgi request carrying it.
        UrlAuthHelper.requestCst(object : ICommonResultCallback {
            override fun onResult(errorCode: Int, data: String?) {
                // A null or empty cst ends the run here. The error request is built from the bare
                // cgi name, not the full url, and is paired with an empty response.
                if (data == null || data.isEmpty()) {
                    QMLog.log(6, "VidCgiManager", "cst is empty $cgiName $extraParams")
                    callbacks.handleError(QMNetworkRequest(cgiName, QMNetworkRequest.QMHttpMethod.QMHttpMethod_POST),
                        QMNetworkResponse("", null),
                        QMCGIError(-1, "cst is empty"))
                    return
                }
                req.cst = data
                // An encode_vid already set on the request is kept. Otherwise the id from
                // AccountManager.getAccountId(0) is encrypted with RsaEncryption.
                if (req.encode_vid.isNullOrEmpty()) {
                    req.encode_vid = RsaEncryption.encryptBeforeSend(
                        AccountManager.getInstance().getAccountId(0).toString())
                }
                req.deviceid = WwUtil.getDeviceId()

                val initialCgiUrl = CgiUrlProvider.getBaseUrl(true) + "/cgi-bin/$cgiName"
                val request = QMNetworkRequest(initialCgiUrl,
                    QMNetworkRequest.QMHttpMethod.QMHttpMethod_POST)
                // extraParams is joined with exactly one '&': "a=1" becomes "&a=1", while "&a=1"
                // is appended unchanged.
                request.setRequestParams(req.toRequest() +
                    if (extraParams.startsWith("&")) { extraParams }
                    else { "&$extraParams" }
                )
                VidCgiManager.attachCookies(request)
                request.setRequestCallback(callbacks)
                // When the network is not ready, the request is not sent and fails through handleError.
                if (Environment.isNetworkReady()) {
                    NetworkSender.send(request)
                } else {
                    QMLog.log(6, "VidCgiManager", "network is not ready $cgiName $extraParams")
                    callbacks.handleError(request,
                        QMNetworkResponse("", null),
                        QMCGIError(-1, "network is not ready"))
                }
            }
        }, 5)
    }
}
