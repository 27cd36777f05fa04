/*
 * Registers the "tm_sdk" module with ModuleRuntime, pointing its router and view lookups at the
 * shared AppRouterMapping and ViewMappingRegistry objects.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object TmSdkModuleConfig : ModuleRuntime.ModuleConfig {
    override val routerMapping: RouterMapping
        get() = AppRouterMapping

    override val viewMapping: ViewMapping
        get() = ViewMappingRegistry

    override val moduleName: String
        get() = "tm_sdk"
}
