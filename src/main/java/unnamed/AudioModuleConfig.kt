/*
 * Registers the "audio" module with ModuleRuntime, giving AudioViewMapping as its view mapping and
 * EmptyRouterMapping as its router mapping.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object AudioModuleConfig : ModuleRuntime.ModuleConfig {

    override val moduleName: String = "audio"

    override val viewMapping: ViewMapping
        get() = AudioViewMapping
    override val routerMapping: RouterMapping
        get() = EmptyRouterMapping
}
