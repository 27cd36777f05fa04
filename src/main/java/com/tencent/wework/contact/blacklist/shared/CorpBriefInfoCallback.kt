/*
 * Adapts the corp info list callback to a coroutine continuation, turning a zero code with
 * non-null data into the parsed corps and anything else into a RuntimeException.
 */
package com.tencent.wework.contact.blacklist.shared

import com.tencent.wework.foundation.model.pb.GrandLogin
import com.tencent.weworklocal.foundation.callback.IGetCorpInfoListCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import unnamed.Logger3

class CorpBriefInfoCallback(
    private val continuation: Continuation<Array<GrandLogin.CorpBriefInfo>?>
) : IGetCorpInfoListCallback {

    override fun onResult(code: Int, data: ByteArray?) {
        if (code == 0 && data != null) {
            // A parse failure throws out of onResult, and the continuation is not resumed.
            val corpInfoList = GrandLogin.CorpInfoList.parseFrom(data)
            continuation.resume(corpInfoList.corps)
        } else {
            continuation.resumeWithException(RuntimeException("code: $code"))
            Logger3.info("BaseSharedListRepository", "GetCorpBriefInfoList error ", code)
        }
    }
}
