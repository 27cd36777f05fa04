/*
 * Registers a module named proxy with ModuleRuntime, pairing it with NetworkProxyRouterMapping for
 * routes and DefaultViewMapping for views. Each property is a getter that returns the same fixed
 * value.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ProxyModuleConfig : ModuleRuntime.ModuleConfig {

    override val moduleName: String
        get() = "proxy"

    override val routerMapping: RouterMapping
        get() = NetworkProxyRouterMapping

    override val viewMapping: ViewMapping
        get() = DefaultViewMapping
}
