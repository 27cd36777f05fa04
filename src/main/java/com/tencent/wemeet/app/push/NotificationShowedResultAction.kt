/*
 * Runs as a no-argument action that logs a shown push notification and passes it to
 * MessagePushHandlerImpl. When the handler returns a result and the push result is non-null,
 * display-type handling runs first, then remove-flag handling.
 */
package com.tencent.wemeet.app.push

import android.content.Context
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.wemeet.sdk.push.handler.MessageDisplayTypeHandler
import com.tencent.wemeet.sdk.push.handler.MessageRemoveFlagHandler
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.MessagePushHandlerImpl

class NotificationShowedResultAction(private val context: Context?, private val res: XGPushShowedResult?) :
    () -> Unit {
    override fun invoke() {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "onNotificationShowedResult-->${res?.activity}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )

        // Nothing further runs if the handler instance is absent or returns null.
        MessagePushHandlerImpl.instance?.onNotificationShowedResult(
            context,
            res?.activity,
            res,
            res?.notifactionId
        )?.let {
            // Both follow-up handlers take the non-null result, so they are skipped entirely when
            // res is null.
            if (res != null) {
                // 处理展示上的实现
                MessageDisplayTypeHandler.handleMessage(context, it, res)
                MessageRemoveFlagHandler.handleMessage(it, res)
            }
        }
    }
}
