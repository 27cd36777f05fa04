package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Registered under the name vote, with VoteRouterMapping routes and MeetingViewMapping2 layouts.
 */
object VoteModuleConfig : ModuleRuntime.ModuleConfig {
    override fun getModuleName(): String = "vote"
    override fun getRouterMapping(): RouterMapping = VoteRouterMapping
    override fun getViewMapping(): ViewMapping = MeetingViewMapping2
}
