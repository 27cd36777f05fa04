/*
 * Implements ApiLogUploadUtil by wrapping the given callback, null included, in
 * LogCollectStartCallbackImpl and registering that wrapper with LogUploadUtil.setListener.
 */
package com.tencent.wework.impl

import com.tencent.wework.common.utils.ApiLogUploadUtil
import unnamed.LogCollectStartCallback
import unnamed.LogUploadUtil

class ImplApiLogUploadUtil : ApiLogUploadUtil {
    override fun setOnLogCollectLogStartCallback(callback: LogCollectStartCallback?) {
        LogUploadUtil.setListener(LogCollectStartCallbackImpl(callback))
    }
}
