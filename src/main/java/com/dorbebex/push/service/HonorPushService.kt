/*
 * Handles Honor push callbacks: incoming data messages are logged and passed to the base
 * HonorMessageService, and each non-blank new push token is logged and handed to
 * TimeUtil.registerPushToken.
 */
package com.dorbebex.push.service

import com.hihonor.push.sdk.HonorMessageService
import com.hihonor.push.sdk.HonorPushDataMsg
import unnamed.Logger7
import unnamed.TimeUtil

class HonorPushService: HonorMessageService() {

    private val TAG = "HonorPushService"

    override fun onMessageReceived(msg: HonorPushDataMsg?) {
        Logger7.d(TAG,"onMessageReceived")
        super.onMessageReceived(msg)
    }

    /**
     * token更新后回调此方法
     */
    override fun onNewToken(pushToken: String?) {
        Logger7.d(TAG, "onNewToken token")
        // Null or blank tokens stop here with a warning and are never registered.
        if (pushToken.isNullOrBlank()) {
            Logger7.w(TAG, "onNewToken", "token is null or empty!")
            return
        }
        Logger7.d(TAG, "onNewToken", "register token: $pushToken")
        TimeUtil.registerPushToken(pushToken)
    }

}
