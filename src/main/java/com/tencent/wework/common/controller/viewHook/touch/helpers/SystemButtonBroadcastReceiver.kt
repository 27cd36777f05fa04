/*
 * Reports a home-button event to WindowReporter when an ACTION_CLOSE_SYSTEM_DIALOGS broadcast
 * carries the reason "homekey". Nothing is reported while the skip flag is set or accessibility
 * state is not enabled, and any other action or reason is ignored.
 */
package com.tencent.wework.common.controller.viewHook.touch.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.AccessibilityState
import unnamed.FeatureFlags
import unnamed.WindowReporter

class SystemButtonBroadcastReceiver : BroadcastReceiver() {

    companion object {
        /**
         * This extra holds the reason for closing system dialogs, and HOME_KEY is the only value
         * this receiver acts on.
         */
        const val REASON_KEY = "reason"
        const val HOME_KEY = "homekey"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (FeatureFlags.skipSystemButtonReport) {
            return
        }

        if (!AccessibilityState.isEnabled()) {
            return
        }

        // The nullable String equals extension returns false for a null intent or action instead
        // of throwing.
        if (intent?.action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            val reason = intent?.getStringExtra(REASON_KEY)
            when (reason) {
                HOME_KEY -> WindowReporter.reportEvent(
                    WindowReporter.homeButtonName,
                    WindowReporter.INVALID_INDEX
                )
                else -> Unit
            }
        }
    }

}
