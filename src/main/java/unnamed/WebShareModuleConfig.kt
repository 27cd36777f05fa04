package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object WebShareModuleConfig : ModuleRuntime.ModuleConfig {
    /**
     * Registers under "web_share". Routes use the shared DefaultRouterMapping and views use
     * WebShareViewMapping.
     */
    override fun getModuleName(): String = "web_share"

    override fun getRouterMapping(): RouterMapping = DefaultRouterMapping

    override fun getViewMapping(): ViewMapping = WebShareViewMapping

}
