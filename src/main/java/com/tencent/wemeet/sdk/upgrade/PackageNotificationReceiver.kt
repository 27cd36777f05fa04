/*
 * Turns taps on the upgrade notification into calls on PackageUpgradeService. Each Action entry
 * pairs an intent action string with a handler, and intent() builds an explicit broadcast Intent
 * for this receiver carrying that action. onReceive maps the action back to an entry, logs it, and
 * runs the handler only when WemeetSession reports app common as loaded.
 */
package com.tencent.wemeet.sdk.upgrade

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tencent.wemeet.sdk.WemeetSession
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class PackageNotificationReceiver : BroadcastReceiver() {
    enum class Action(val action: String, private val handler: () -> Unit) {
        CLICK(
            "com.tencent.wemeet.package_upgrade.action.click",
            handler = { PackageUpgradeService.handleNotificationClick() }
        ),
        CANCEL_DOWNLOAD(
            "com.tencent.wemeet.package_upgrade.action.cancel_download",
            handler = { PackageUpgradeService.handleCancelDownloadClick() }
        );

        operator fun invoke() {
            handler()
        }

        fun intent(context: Context): Intent = Intent(context, PackageNotificationReceiver::class.java).setAction(action)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // find gives null for a missing or unknown action, so such a broadcast is only logged and
        // then does nothing.
        val action = Action.values().find { it.action == intent.action }
        val appCommonLoaded = WemeetSession.getAppCommonLoaded()
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "intent = $intent, action = $action, appCommonLoaded = $appCommonLoaded",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        // A broadcast that arrives before app common is loaded is dropped, not kept for later.
        if (!appCommonLoaded) {
            return
        }
        action?.invoke()
    }
}
