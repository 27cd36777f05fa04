/*
 * Maps two wemeet page schemes to screens: the channel scheme opens SimultaneousChannelActivity
 * directly, while the setting scheme shows SimultaneousTranslatorSettingFragment inside the
 * activity class given by AppConfig.inMeetingActivityClass. The map is built once when the object
 * is first used, so inMeetingActivityClass is read at that moment.
 */
package unnamed

import com.tencent.wemeet.module.siminterpret.activity.SimultaneousChannelActivity
import com.tencent.wemeet.module.siminterpret.activity.SimultaneousTranslatorSettingFragment
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object SimultaneousRouterMapping : RouterMapping() {

    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/simultaneous_channel" to RouterActivityTarget(SimultaneousChannelActivity::class.java),
        "wemeet://page/simultaneous/setting" to RouterFragmentTarget(
            AppConfig.inMeetingActivityClass,
            SimultaneousTranslatorSettingFragment::class.java
        ),
    )

}
