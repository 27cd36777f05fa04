package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config for "invite", with views from InviteViewMapping and routes from PageRouterMapping.
 */
object InviteModuleConfig : ModuleRuntime.ModuleConfig {
    override fun getModuleName(): String {
        return "invite"
    }

    override fun getViewMapping(): ViewMapping {
        return InviteViewMapping
    }

    override fun getRouterMapping(): RouterMapping {
        return PageRouterMapping
    }

}
