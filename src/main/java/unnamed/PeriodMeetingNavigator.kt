/*
 * Exposes the period meeting module runtime on ModuleRuntime and adds a Context helper that
 * forwards a path, extras and flag to that runtime's router.
 */
package unnamed

import android.content.Context
import com.tencent.wemeet.module.periodmeeting.modules.PeriodMeetingModuleRuntime
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

internal val ModuleRuntime.Companion.periodMeetingRuntime: ModuleRuntime get() = PeriodMeetingModuleRuntime

/**
 * The defaults are an empty (null) variant map and the default router action flag.
 */
fun Context.navigat2(
    path: String, extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlag: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    ModuleRuntime.periodMeetingRuntime.routerService.navigate(path, extras, actionFlag)
}
