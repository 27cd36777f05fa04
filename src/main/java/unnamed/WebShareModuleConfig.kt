package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object WebShareModuleConfig : ModuleRuntime.ModuleConfig {
    /**
     * Registers under "web_share". Routes use the shared DefaultRouterMapping and views use
     * EmptyViewMapping (no web share layouts are known).
     */
    override val moduleName: String get() = "web_share"

    override val routerMapping: RouterMapping get() = DefaultRouterMapping

    override val viewMapping: ViewMapping get() = EmptyViewMapping

}
