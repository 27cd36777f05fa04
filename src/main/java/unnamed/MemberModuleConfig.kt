/*
 * Describes the "member" module to ModuleRuntime and hands out its router and view mapping objects
 * on every access.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object MemberModuleConfig : ModuleRuntime.ModuleConfig {

    override val routerMapping: RouterMapping
        get() = MemberRouterMapping

    override val viewMapping: ViewMapping
        get() = MemberViewMapping

    override val moduleName: String
        get() = "member"

}
