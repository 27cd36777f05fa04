/*
 * Forces a single activity into night mode. The activity's AppCompat delegate is set to night
 * mode, and a lifecycle observer is registered. On every resume, the observer writes the night bit
 * into the activity's Resources configuration if it is not already there. On destroy, the observer
 * removes itself. forceConfigUiMode builds a changed copy of the configuration or returns null
 * when nothing changes, and forceDarkModeResources applies that copy and reports whether an update
 * happened.
 */
package com.tencent.wemeet.sdk.util

import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object DarkModeUtil {

    // Returns a copy of conf with its night bits set for mode, or null if nothing has to change
    private fun forceConfigUiMode(conf: Configuration?, mode: Int): Configuration? {
        if (conf != null) {
            try {
                if (mode == AppCompatDelegate.MODE_NIGHT_YES || mode == AppCompatDelegate.MODE_NIGHT_NO) {
                    // The mask keeps only the night bits, so other uiMode bits, such as the device
                    // type, do not affect the comparison.
                    val currentNightMode = conf.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    val targetMode =
                        if (mode == AppCompatDelegate.MODE_NIGHT_YES) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
                    if (currentNightMode != targetMode) {
                        // Editing a copy keeps the caller's configuration object unchanged.
                        var config = Configuration(conf)
                        // This clears the night bits and then sets the target. For example, with
                        // uiMode 0x11 (normal, night no) and target 0x20, the result is 0x01 |
                        // 0x20 = 0x21.
                        config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or targetMode
                        return config
                    }
                }
            } catch (e: Exception) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "change uimode get wrong", null, "unknown_file", "unknown_method", 0)
            }
        }
        // Null is returned for a null configuration, for modes other than YES or NO, when the bits
        // already match, or after an exception.
        return null
    }

    private fun forceDarkModeResources(res: Resources?): Boolean {
        if (res == null) {
            return false
        }

        // A null result means there is nothing to change, so the resources are left untouched and
        // the method returns false.
        val configuration = forceConfigUiMode(res.configuration, AppCompatDelegate.MODE_NIGHT_YES) ?: return false
        return try {
            // The update is applied to the same Resources object in place, using its current
            // display metrics. Any Throwable is reported as false.
            res.updateConfiguration(configuration, res.displayMetrics)
            true
        } catch (e: Throwable) {
            false
        }
    }

    fun forceOpenDarkMode(activity: BaseActivity) {
        activity.delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        val lifecycleObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // The night bit is applied again on every resume, not only once. The Boolean
                // result is ignored.
                forceDarkModeResources(activity.resources)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Removing the observer on destroy drops this anonymous object, which holds a
                // reference to the activity, from the lifecycle.
                activity.lifecycle.removeObserver(this)
            }
        }

        activity.lifecycle.addObserver(lifecycleObserver)
    }
}
