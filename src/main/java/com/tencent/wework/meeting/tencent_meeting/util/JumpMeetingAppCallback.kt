/*
 * Builds the meeting app's launch URI from the given uri and an optional jump token parsed from
 * the reply. It then always starts a VIEW intent with that URI, even when the request failed.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.content.Intent
import android.net.Uri
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import unnamed.Logger3

class JumpMeetingAppCallback (
    val uri: String?
) : ICommonPbDataCallback {
    override fun onResult(
        errorCode: Int,
        errorMsg: String?,
        data: ByteArray?
    ) {
        Logger3.info("MeetingDetailUtil", "doJumpMeetingApp", errorCode, errorMsg ?: "")
        // A null uri becomes an empty string, so the intent is still sent.
        var finalSchema = uri ?: ""
        if (errorCode == 0 && data != null) {
            try {
                val rsp = TencentMeetingProtocol.GetJumpTxhyTokenRsp.parseFrom(data)
                val token = rsp?.token?.toUtf8String() ?: ""
                // Append the jump token when one was returned
                if (!token.isBlank()) {
                    // Example: uri U and token abc give U&tk=abc. A parse error is logged and the
                    // bare uri is used.
                    finalSchema = "$finalSchema&tk=$token"
                }
            } catch (e: Exception) {
                Logger3.error("MeetingDetailUtil", "doJumpMeetingApp", e)
            }
        }
        // Only the part before &tk= is logged, which keeps the token out of the log.
        Logger3.debug("MeetingDetailUtil", "doJumpMeetingApp", "finalSchema", finalSchema.substringBefore("&tk="))
        val schemaUri = Uri.parse(finalSchema)
        WwUtil.startActivity(Intent("android.intent.action.VIEW", schemaUri))
    }
}
