/*
 * Describes the screen_share module to ModuleRuntime: its name, with EmptyRouterMapping for routes
 * and ExtensionViewMapping for views, each returned by a getter on every read.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ScreenShareModuleConfig : ModuleRuntime.ModuleConfig {
    override val routerMapping: RouterMapping get() {
        return EmptyRouterMapping
    }

    override val viewMapping: ViewMapping get() {
        return ExtensionViewMapping
    }

    override val moduleName: String get() {
        return "screen_share"
    }
}
