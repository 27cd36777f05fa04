package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Registers the period_meeting module with the default view mapping and its own router mapping.
 */
object PeriodMeetingModuleConfig: ModuleRuntime.ModuleConfig {

    override fun getModuleName(): String {
        return "period_meeting"
    }

    override fun getViewMapping(): ViewMapping {
        return DefaultViewMapping2
    }

    override fun getRouterMapping(): RouterMapping {
        return PeriodMeetingRouterMapping
    }
}
