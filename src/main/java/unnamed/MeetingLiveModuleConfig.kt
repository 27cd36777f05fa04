/*
 * Registers the "meeting_live" module with ModuleRuntime, supplying MeetingViewMapping for views
 * and MeetingLiveRouterMapping for routes; each getter returns a fixed value.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object MeetingLiveModuleConfig : ModuleRuntime.ModuleConfig {
    override val moduleName: String get() = "meeting_live"

    override val viewMapping: ViewMapping get() {
        return MeetingViewMapping
    }

    override val routerMapping: RouterMapping get() {
        return MeetingLiveRouterMapping
    }
}
