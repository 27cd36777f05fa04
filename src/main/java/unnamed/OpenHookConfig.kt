/*
 * Reads the open-hook switches from the common config, each defaulting to false when its key is
 * unset, and combines them in isAnyHookEnabled.
 */
package unnamed

import com.tencent.wework.foundation.annotation.Export

@Export(types = ["mail", "local"])
object OpenHookConfig {

    const val clickEventScreenshotKey = "key_open_hook_clickevent_screenshoot"
    const val viewGroupHelperKey = "key_open_hook_viewgroup_helper"
    const val notifyDataChangedKey = "key_open_hook_notify_data_changed"

    fun isScreenshotHookEnabled(): Boolean {
        // The feature-disabled flag forces the screenshot hook off whatever its config value.
        if (AppConfig.isFeatureDisabled) return false
        return ConfigFactory.getInstance().commonConfig.getBoolean(clickEventScreenshotKey, false)
    }

    fun isViewGroupHelperEnabled(): Boolean {
        return ConfigFactory.getInstance().commonConfig.getBoolean(viewGroupHelperKey, false)
    }

    fun isNotifyDataChangedEnabled(): Boolean {
        return ConfigFactory.getInstance().commonConfig.getBoolean(notifyDataChangedKey, false)
    }

    fun isAnyHookEnabled(): Boolean {
        // isHookDisabled always returns false, so the result depends only on the three config
        // switches.
        return isNotifyDataChangedEnabled() || isScreenshotHookEnabled() || isHookDisabled() || isViewGroupHelperEnabled()
    }

    fun isHookDisabled(): Boolean {
        return false
    }

}
