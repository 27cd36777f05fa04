/*
 * Registers the "settings" module with ModuleRuntime, supplying SettingsViewMapping and
 * SettingsRouterMapping. Each getter returns the same objects on every access.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object SettingsModuleConfig : ModuleRuntime.ModuleConfig {
    override val moduleName: String
        get() = "settings"
    override val viewMapping: ViewMapping
        get() = SettingsViewMapping
    override val routerMapping: RouterMapping
        get() = SettingsRouterMapping
}
