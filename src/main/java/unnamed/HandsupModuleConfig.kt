/*
 * Registers the "handsup" module with the module runtime by supplying its name and its router and
 * view mappings through read-only getters.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object HandsupModuleConfig : ModuleRuntime.ModuleConfig {
    override val routerMapping: RouterMapping get() = MeetingRouterMapping

    override val viewMapping: ViewMapping get() = HandsUpViewMapping

    override val moduleName: String get() = "handsup"
}
