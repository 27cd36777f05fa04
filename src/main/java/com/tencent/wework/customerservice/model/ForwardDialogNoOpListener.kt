/*
 * Receives forward dialog button clicks without acting on the result; PosterForwardAction passes
 * it as its dialog callback.
 */
package com.tencent.wework.customerservice.model

import unnamed.ForwardCallback
import unnamed.SendResult

object ForwardDialogNoOpListener : ForwardCallback {
    override fun onDialogButtonClick(sendResult: SendResult) {
        val resultCode = sendResult.resultCode
    }
}
