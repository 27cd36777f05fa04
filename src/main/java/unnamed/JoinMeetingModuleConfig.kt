/*
 * Module configuration that registers the module under the fixed name "join_meeting" and hands the
 * module runtime one router mapping and one view mapping.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object JoinMeetingModuleConfig : ModuleRuntime.ModuleConfig {

    override val moduleName: String get() = "join_meeting"

    override val routerMapping: RouterMapping get() = WeMeetRouterMapping

    override val viewMapping: ViewMapping get() = MeetingViewMapping
}
