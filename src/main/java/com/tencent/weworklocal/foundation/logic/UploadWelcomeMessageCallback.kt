/*
 * Passes the welcome-message upload error code from the foundation interface on to the optional
 * local one. A null target ignores it.
 */
package com.tencent.weworklocal.foundation.logic

class UploadWelcomeMessageCallback(private val callback: CustomerServiceToolService.IUploadWelcomeMessage?) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.IUploadWelcomeMessage {
    override fun onResult(err: Int) {
        callback?.onResult(err)
    }
}
