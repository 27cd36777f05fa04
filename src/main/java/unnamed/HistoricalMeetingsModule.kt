/*
 * Module configuration named "historical_meetings". It supplies EmptyViewMapping for views and
 * HistoryMeetingRouterMapping for routes, and each getter returns the same object on every read.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object HistoricalMeetingsModule : ModuleRuntime.ModuleConfig {
    override val moduleName: String get() {
        return "historical_meetings"
    }

    override val viewMapping: ViewMapping get() {
        return EmptyViewMapping
    }

    override val routerMapping: RouterMapping get() {
        return HistoryMeetingRouterMapping
    }

}
