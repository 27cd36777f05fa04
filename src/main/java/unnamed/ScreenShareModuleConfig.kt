package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * The router and view mappings returned here are fixed singleton objects under the constant name
 * "screen_share".
 */
object ScreenShareModuleConfig : ModuleRuntime.ModuleConfig {
    override fun getRouterMapping(): RouterMapping {
        return ScreenShareRouterMapping
    }

    override fun getViewMapping(): ViewMapping {
        return ExtensionViewMapping
    }

    override fun getModuleName(): String {
        return "screen_share"
    }
}
