/*
 * Registers the settings screens with the router. Each page scheme string maps to a
 * RouterActivityTarget that wraps the Activity class to open for it. The map is built once, when
 * the object is first initialized. It is exposed in two ways: as the Java-visible static field
 * schemeMap, and through the overridden SCHEME_MAP property, which returns the same instance.
 * Adding a screen means adding one scheme-to-target pair here. Pairs must use distinct keys,
 * because mapOf keeps only the last value for a repeated key.
 */
package unnamed

import com.tencent.wemeet.module.settings.activity.CalendarActivity
import com.tencent.wemeet.module.settings.activity.CalendarSettingGuideActivity
import com.tencent.wemeet.module.settings.activity.LanguageSelectListActivity
import com.tencent.wemeet.module.settings.activity.PersonalMeetingSettingActivity
import com.tencent.wemeet.module.settings.activity.SettingAlertActivity
import com.tencent.wemeet.module.settings.activity.SettingInMeetingActivity
import com.tencent.wemeet.module.settings.activity.SettingNetworkDetectorActivity
import com.tencent.wemeet.module.settings.activity.VocalEnhancementPermissionActivity
import com.tencent.wemeet.module.settings.activity.WwSettingActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

/**
 * Router 映射
 */
object SettingsRouterMapping : RouterMapping() {
    @JvmField
    val schemeMap: Map<String, RouterTarget> = mapOf(
        "wemeet://page/inmeeting/setting_for_mobile" to RouterActivityTarget(SettingInMeetingActivity::class.java),
        "wemeet://page/setting" to RouterActivityTarget(WwSettingActivity::class.java),
        "wemeet://page/personal_meeting_setting" to RouterActivityTarget(PersonalMeetingSettingActivity::class.java),
        "wemeet://page/language_select" to RouterActivityTarget(LanguageSelectListActivity::class.java),
        "wemeet://page/network_detect" to RouterActivityTarget(SettingNetworkDetectorActivity::class.java),
        "wemeet://page/setting_sync_calendar" to RouterActivityTarget(CalendarActivity::class.java),
        "wemeet://page/calendar_setting_guide" to RouterActivityTarget(CalendarSettingGuideActivity::class.java),
        "wemeet://page/vocal_enhancement_permission" to RouterActivityTarget(VocalEnhancementPermissionActivity::class.java),
        "wemeet://page/setting_activity_alert" to RouterActivityTarget(SettingAlertActivity::class.java)
    )

    /**
     * The getter returns the same map on every access and builds no copy.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> get() = schemeMap
}
