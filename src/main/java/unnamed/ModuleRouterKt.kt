/*
 * Adds a shortcut to the module app runtime, and a Context extension that forwards a route path,
 * extras and request code to its router with the default action flag.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

fun ModuleRuntime.Companion.getModuleApp(): ModuleRuntime = app

/**
 * 页面模块路由跳转的入口
 *
 * @param path 页面的模块路由链接
 * @param extras 需要透传的参数
 */
fun Context.navigateTo(
    path: String,
    extras: Bundle = Bundle(),
    requestCode: Int = 0
) {
    ModuleRuntime.getModuleApp().routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, requestCode)
}
