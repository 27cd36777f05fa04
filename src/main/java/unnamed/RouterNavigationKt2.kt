package unnamed

import android.content.Context
import com.tencent.wemeet.module.settings.modules.SettingsModuleRuntime
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * Always resolves to SettingsModuleRuntime, whatever module the caller belongs to.
 */
val ModuleRuntime.Companion.settingsModuleRuntime: ModuleRuntime
    get() = SettingsModuleRuntime

/**
 * Ktx function for [ModuleRuntime.routerService]
 *
 * @param flags see [Constant.RouterActionFlag]
 * @param extras with additional parameters, default is `Variant.NULLPTR`
 */
fun Context.navigateSettingsPage(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    flags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
) {
    // Every call goes through the settings module's router service, using the given path, extras
    // and flags.
    ModuleRuntime.settingsModuleRuntime.routerService.navigate(
        path,
        extras,
        flags,
    )
}
