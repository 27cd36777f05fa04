package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Config for the module named "chat", returning ChatRouterMapping and ExtensionViewMapping3 on each
 * read.
 */
object ChatModuleConfig : ModuleRuntime.ModuleConfig {

    override val moduleName: String
        get() = "chat"

    override val routerMapping: RouterMapping
        get() = ChatRouterMapping

    override val viewMapping: ViewMapping
        get() = ExtensionViewMapping3
}
