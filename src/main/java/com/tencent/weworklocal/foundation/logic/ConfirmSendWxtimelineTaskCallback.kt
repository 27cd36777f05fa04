/*
 * Bridges the wework ICreateMemberCallback to the weworklocal one, passing the error code, vid and
 * message through as received, with no vid conversion.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICreateMemberCallback

class ConfirmSendWxtimelineTaskCallback(private val callback: com.tencent.weworklocal.foundation.callback.ICreateMemberCallback) :
    ICreateMemberCallback {
    override fun onResult(errCode: Int, vid: Long, errorMessage: String?) {
        callback.onResult(errCode, vid, errorMessage)
    }

}
