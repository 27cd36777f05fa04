package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Registers under "meeting_live"; views resolve through MeetingViewMapping while routes use
 * MeetingLiveRouterMapping.
 */
object MeetingLiveModuleConfig : ModuleRuntime.ModuleConfig {
    override fun getModuleName() = "meeting_live"

    override fun getViewMapping(): ViewMapping {
        return MeetingViewMapping
    }

    override fun getRouterMapping(): RouterMapping {
        return MeetingLiveRouterMapping
    }
}
