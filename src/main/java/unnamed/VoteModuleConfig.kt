/*
 * Registers the vote module by its name together with its router and view mappings. Each getter
 * returns the same singleton object on every read.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object VoteModuleConfig : ModuleRuntime.ModuleConfig {
    override val moduleName: String get() = "vote"
    override val routerMapping: RouterMapping get() = VoteRouterMapping
    override val viewMapping: ViewMapping get() = MeetingViewMapping2
}
