package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Registers as "historical_meetings" with no views of its own. Only routes come from
 * HistoryMeetingRouterMapping.
 */
object HistoricalMeetingsModule : ModuleRuntime.ModuleConfig {
    override fun getModuleName(): String {
        return "historical_meetings"
    }

    override fun getViewMapping(): ViewMapping {
        return EmptyViewMapping
    }

    override fun getRouterMapping(): RouterMapping {
        return HistoryMeetingRouterMapping
    }

}
