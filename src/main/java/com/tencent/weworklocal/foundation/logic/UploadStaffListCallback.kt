/*
 * Passes the foundation CaptchaCallback error code on to the optional local CaptchaCallback. A
 * null target ignores it.
 */
package com.tencent.weworklocal.foundation.logic

class UploadStaffListCallback(private val callback: com.tencent.weworklocal.foundation.callback.CaptchaCallback?) :
    com.tencent.wework.foundation.callback.CaptchaCallback {
    override fun onResult(errCode: Int) {
        callback?.onResult(errCode)
    }
}
