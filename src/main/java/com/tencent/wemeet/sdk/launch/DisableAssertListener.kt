/*
 * Keeps the installed AssertionLogger's assertion switch in step with the disable_log_assert app
 * setting whenever that preference changes.
 */
package com.tencent.wemeet.sdk.launch

import android.content.SharedPreferences
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appSettings
import com.tencent.wemeet.sdk.util.log.AssertionLogger
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 此处用于屏蔽断言逻辑
 */
internal object DisableAssertListener : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key does not match, so such events are ignored.
        if (key.equals("disable_log_assert")) {
            val loggerHolder = LoggerHolder.getLogger()
            if (loggerHolder is AssertionLogger) {
                // Reads the value from appSettings rather than the passed preferences and inverts
                // it, so true there turns assertions off.
                loggerHolder.assertionEnabled =
                    !AppGlobals.application.appSettings.getBoolean("disable_log_assert", false)
            }
        }
    }
}
