/*
 * Gives the "video" module its configuration: RouterMappingRegistry for routing and
 * ExtensionViewMapping4 for views.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object VideoModuleConfig : ModuleRuntime.ModuleConfig {
    override val routerMapping: RouterMapping
        get() = RouterMappingRegistry
    override val viewMapping: ViewMapping
        get() = ExtensionViewMapping4
    override val moduleName: String
        get() = "video"
}
