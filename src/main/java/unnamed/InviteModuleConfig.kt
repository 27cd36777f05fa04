/*
 * Describes the "invite" module to ModuleRuntime, supplying InviteViewMapping for views and
 * PageRouterMapping for routes; each getter returns the same fixed value.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object InviteModuleConfig : ModuleRuntime.ModuleConfig {
    override val moduleName: String get() {
        return "invite"
    }

    override val viewMapping: ViewMapping get() {
        return InviteViewMapping
    }

    override val routerMapping: RouterMapping get() {
        return PageRouterMapping
    }

}
