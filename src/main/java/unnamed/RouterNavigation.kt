/*
 * Adds a shortcut to the TM SDK module runtime, plus a Context extension that navigates to a
 * router path through that runtime's router service.
 */
package unnamed

import android.content.Context

import com.tencent.wemeet.module.tmsdk.modules.TmSdkModuleRuntime
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

val ModuleRuntime.Companion.tmSdkRuntime: ModuleRuntime get() = TmSdkModuleRuntime

fun Context.navigateTo(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    flags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    ModuleRuntime.tmSdkRuntime.routerService.navigate(path, extras, flags)
}
