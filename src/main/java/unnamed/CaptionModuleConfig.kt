package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Registers the module under the name "caption", with routes from CaptionRouterMapping and views
 * from CaptionViewMapping.
 */
class CaptionModuleConfig : ModuleRuntime.ModuleConfig {
    override val moduleName: String
        get() = "caption"
    override val routerMapping: RouterMapping
        get() = CaptionRouterMapping
    override val viewMapping: ViewMapping
        get() = CaptionViewMapping

    companion object{
        @JvmField
        val instance : CaptionModuleConfig = CaptionModuleConfig()
    }
}
