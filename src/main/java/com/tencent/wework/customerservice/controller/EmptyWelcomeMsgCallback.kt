/*
 * A stateless singleton callback that ignores every welcome-message result, for callers that only
 * need to trigger a fetch.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.weworklocal.foundation.callback.IGetGrpWelcomeMessageCallback

object EmptyWelcomeMsgCallback : IGetGrpWelcomeMessageCallback {
    override fun onResult(errCode: Int, data: ByteArray?, errMsg: String?, bHasReadRight: Boolean, bVersionMiss: Int) {
        // 空实现，不做处理
    }
}
