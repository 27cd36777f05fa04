/*
 * Adds a getter on ModuleRuntime's companion that returns CaptionModuleRuntime, and a Context
 * extension that starts navigation through that runtime's router service.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.module.caption.modules.CaptionModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

fun ModuleRuntime.Companion.getCaptionModuleRuntime(): ModuleRuntime = CaptionModuleRuntime

/**
 * The receiver Context is not used; the path is sent with the default router flag, an empty Bundle
 * and trackFrom 0 unless the caller passes others.
 */
fun Context.navigate3(path: String, extras: Bundle = Bundle(), trackFrom: Int = 0) {
    ModuleRuntime.getCaptionModuleRuntime().routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
        path,
        extras,
        trackFrom
    )
}
