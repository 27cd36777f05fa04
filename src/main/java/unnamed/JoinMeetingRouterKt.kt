/*
 * Exposes the join-meeting module runtime on ModuleRuntime and adds a Context extension that
 * passes a route path, extras and action flag to that runtime's router service.
 */
package unnamed

import android.content.Context

import com.tencent.wemeet.module.joinmeeting.modules.JoinMeetingModuleRuntime
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

val ModuleRuntime.Companion.joinMeetingModuleRuntime: ModuleRuntime get() = JoinMeetingModuleRuntime

/**
 * Extras default to the NULLPTR variant as a map.
 */
fun Context.navigate4(path: String, extras: Variant.Map = Variant.NULLPTR.asMap(), action: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag) {
    ModuleRuntime.joinMeetingModuleRuntime.routerService.navigate(path, extras, action)
}
