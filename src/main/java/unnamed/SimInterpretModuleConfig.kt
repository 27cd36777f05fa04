/*
 * Describes the sim_interpret module to ModuleRuntime. It gives the module name and the
 * SimInterpretViewMapping and SimultaneousRouterMapping objects.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object SimInterpretModuleConfig : ModuleRuntime.ModuleConfig {

    override val moduleName: String = "sim_interpret"

    override val viewMapping: ViewMapping = SimInterpretViewMapping

    override val routerMapping: RouterMapping = SimultaneousRouterMapping
}
