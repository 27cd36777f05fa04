/*
 * Singleton module config that names the module "period_meeting" and gives ModuleRuntime its view
 * and router mappings.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object PeriodMeetingModuleConfig: ModuleRuntime.ModuleConfig {

    /**
     * Each getter returns the same fixed value on every read.
     */
    override val moduleName: String get() {
        return "period_meeting"
    }

    override val viewMapping: ViewMapping get() {
        return DefaultViewMapping2
    }

    override val routerMapping: RouterMapping get() {
        return PeriodMeetingRouterMapping
    }
}
