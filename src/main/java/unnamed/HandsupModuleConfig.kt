package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Registers the "handsup" module's router and view mappings with ModuleRuntime.
 */
object HandsupModuleConfig : ModuleRuntime.ModuleConfig {
    override fun getRouterMapping(): RouterMapping = MeetingRouterMapping

    override fun getViewMapping(): ViewMapping = HandsUpViewMapping

    override fun getModuleName() = "handsup"
}
