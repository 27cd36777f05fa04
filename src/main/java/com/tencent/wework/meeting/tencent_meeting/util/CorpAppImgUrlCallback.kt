/*
 * Adapts the corp-app detail callback to a ResultDeferred: a nonzero status rejects with a server
 * error, and a detail resolves with the image URL built from its imgid, or rejects when that URL
 * is empty.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.text.TextUtils
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.WwOpenapi
import unnamed.ResultDeferred
import unnamed.WSNewCorpAppDetailCallback

class CorpAppImgUrlCallback(private val deferred: ResultDeferred) : WSNewCorpAppDetailCallback {
    override fun onResult(statusCode: Int, detail: WwOpenapi.WSNewCorpAppDetail?) {
        if (statusCode != 0) {
            deferred.reject(CgiError.serverError(statusCode))
            return
        }

        // A null detail with status 0 resolves with an empty string instead of rejecting.
        detail?.let {
            val imgUrl = WwUtil.getImgUrl(it.imgid.toUtf8String())
            if (!TextUtils.isEmpty(imgUrl)) {
                deferred.resolve(imgUrl)
            } else {
                deferred.reject(CgiError.makeExcept(-1, "empty img url, use default"))
            }
        } ?: run {
            deferred.resolve("")
        }
    }
}
