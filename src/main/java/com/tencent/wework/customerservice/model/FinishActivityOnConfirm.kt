/*
 * Finishes the given activity only when the forward dialog reports RESULT_OK; other results, or a
 * null activity, leave the activity open.
 */
package com.tencent.wework.customerservice.model

import android.app.Activity
import unnamed.ForwardCallback
import unnamed.SendResult

class FinishActivityOnConfirm(private val activity: Activity?) : ForwardCallback {
    override fun onDialogButtonClick(sendResult: SendResult) {
        if (sendResult.resultCode == Activity.RESULT_OK) activity?.finish()
    }
}
