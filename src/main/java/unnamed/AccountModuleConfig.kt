/*
 * Registers the module under the name "account" with ModuleRuntime, supplying ProfileRouterMapping
 * for routes and HomeMineViewMapping for views; each getter returns the same fixed value.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object AccountModuleConfig : ModuleRuntime.ModuleConfig {

    override val moduleName: String
        get() = "account"

    override val routerMapping: RouterMapping
        get() = ProfileRouterMapping

    override val viewMapping: ViewMapping
        get() = HomeMineViewMapping

}
