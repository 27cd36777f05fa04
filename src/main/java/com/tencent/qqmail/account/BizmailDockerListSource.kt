/*
 * Fetches a list of docker_id and ip pairs for a corp through the device-management CGI and emits
 * them as one list. It first requests a cst token from UrlAuthHelper.requestCst. Inside that
 * callback it builds the query string and sends it with CgiRequestSender for corpId. A missing
 * token or a network failure ends in onError followed by onComplete. A successful reply is parsed
 * from JSON into the pair list.
 */
package com.tencent.qqmail.account

import android.util.Pair
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.model.MailManagerDefines
import com.tencent.qqmail.utilities.encryptionalgorithm.RsaEncryption
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.api.callback.ICommonResultCallback
import com.tencent.wework.foundation.api.logic.IApplication
import unnamed.CgiRequestSender
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.JsonReader
import unnamed.NetworkCallbacks
import unnamed.UrlAuthHelper

class BizmailDockerListSource(
    private val type: Int,
    private val corpId: Int
) : EmitterSource<Any> {

    override fun subscribe(emitter: Emitter<Any>) {
        val cgi = MailManagerDefines.CGI_DEVICEMANAGEMENT
        UrlAuthHelper.requestCst(object : ICommonResultCallback { override fun onResult(errorCode: Int, cst: String?) {
            // Only a null cst is treated as failure; errorCode is not checked. In that case no
            // request is sent.
            if (cst == null) {
                QMLog.log(5, "VidCgiManager", "getBizmail loginKeys error")
                emitter.onError(QMNetworkError(-1, -1, "getBizmail loginKeys error"))
                emitter.onComplete()
                return
            }

            // The vid is turned into a string and RSA-encrypted before it is appended. For
            // example, type 2 gives "…&type=2&deviceid=<device id>&encode_vid=<encrypted
            // vid>&cst=<token>".
            val cgiString =
                "action=listdocker&ef=js&t=help_static.json&f=xhtml&type=$type" +
                    "&deviceid=" + WwUtil.getDeviceId() +
                    "&encode_vid=" + RsaEncryption.encryptBeforeSend(
                        IApplication.get().vid.toString()
                    ) +
                    "&cst=$cst"

            CgiRequestSender.send(
                corpId,
                cgi,
                cgiString,
                object : NetworkCallbacks() {
                    override fun handleError(
                        request: QMNetworkRequest?,
                        response: QMNetworkResponse?,
                        error: QMNetworkError
                    ) {
                        // The base handling runs before the error is forwarded to the emitter.
                        super.handleError(request, response, error)
                        emitter.onError(error)
                        emitter.onComplete()
                    }

                    override fun handleSuccess(
                        request: QMNetworkRequest,
                        response: QMNetworkResponse
                    ) {
                        super.handleSuccess(request, response)
                        // The parsed JSON is stored back on the response and then read as a
                        // JSONObject that has a "body" object.
                        response.responseJson = JsonReader.parse(response.responseString)

                        val result = ArrayList<Pair<String?, String?>>()
                        val bodyObject =
                            (response.responseJson as JSONObject).getJSONObject("body")
                        // A body without "item" yields an empty list, which is still emitted as a
                        // success.
                        if (bodyObject.containsKey("item")) {
                            val itemArray = bodyObject.getJSONArray("item")
                            for (i in 0 until itemArray.size) {
                                val item = itemArray.getJSONObject(i)
                                // Null entries are skipped. A missing docker_id or ip key leaves
                                // null in that slot of the pair.
                                if (item != null) {
                                    val dockerId: String? = item.getString("docker_id")
                                    val ip: String? = item.getString("ip")
                                    result.add(Pair(dockerId, ip))
                                }
                            }
                        }

                        // The whole list is emitted once, then the stream completes.
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                }
            )
        }}, 5L)
    }
}
