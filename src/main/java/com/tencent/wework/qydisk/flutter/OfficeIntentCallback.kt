/*
 * Bridges a callback-style intent lookup back into a suspended coroutine. When the lookup
 * succeeds, the returned intent is started for result through ActivityNavigator, and the stored
 * continuation is resumed only once that activity reports back. When it fails, the error message
 * is logged and the continuation is resumed at once. Both paths resume with a success response, so
 * the awaiting caller never receives a failure from this callback.
 */
package com.tencent.wework.qydisk.flutter

import android.content.Context
import android.content.Intent

import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.safeResume

import kotlin.coroutines.Continuation

import unnamed.CreateTencentOfficeResponse
import unnamed.IntentResultCallback
import unnamed.Logger3

class OfficeIntentCallback (
    val continuation: Continuation<CreateTencentOfficeResponse>,
    spaceId: String,
    fatherId: String,
    isSingleSelect: Boolean,
    customButtonText: String,
    conversationId: Long,
    val context: Context,
    createType: Int
) : IntentResultCallback {

    public override fun onIntentResult(isSuccess: Boolean, errMsg: String, intent: Intent) {
        if (isSuccess) {
            ActivityNavigator.FOR(context).startActivityForResult(
                intent,
                object : ActivityNavigator.ActivityResultCallback {
                    override fun onResult(resultCode: Int, data: Intent?) {
                        continuation.safeResume(TencentOfficeCreateHelper.successResult())
                    }
                })
        } else {
            Logger3.e("TencentOfficeCreateHelper", "getOfficeCommonActivityIntentWithCookie error : $errMsg")
            continuation.safeResume(TencentOfficeCreateHelper.successResult())
        }
    }

}
