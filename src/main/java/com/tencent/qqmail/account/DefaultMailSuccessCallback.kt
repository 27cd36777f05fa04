/*
 * Parses the getDefaultMail reply into a CorpMailInfo and reports it to the emitter.
 */
package com.tencent.qqmail.account

import com.google.gson.Gson
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import unnamed.CorpMailInfo
import unnamed.Emitter
import unnamed.NetworkCallbacks

class DefaultMailSuccessCallback(
    private val emitter: Emitter<Any>
) : NetworkCallbacks.SuccessCallback {

    override fun run(request: QMNetworkRequest?, response: QMNetworkResponse) {
        QMLog.log(4, "VidCgiManager", "getDefaultMail " + response.responseString)
        var corpMailInfo: CorpMailInfo? = null
        try {
            // A parse failure is logged and leaves corpMailInfo null, which leads to the error
            // branch.
            corpMailInfo = Gson().fromJson(response.responseString, CorpMailInfo::class.java)
        } catch (e: Exception) {
            QMLog.log(
                4,
                "VidCgiManager",
                "getDefaultMail convert to json failed ${response.responseString} error $e"
            )
        }

        if (corpMailInfo != null) {
            emitter.onNext(corpMailInfo)
            emitter.onComplete()
        } else {
            // An error is emitted only if the subscriber is still active; it is QMCGIError(0), and
            // this path does not call onComplete.
            if (!emitter.isDisposed) {
                emitter.onError(QMCGIError(0))
            }
        }
    }
}
