/*
 * Adds a chat runtime accessor to ModuleRuntime's companion and a Context extension that passes a
 * route path, extras and flag to that runtime's router using the default action flag.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.module.chat.modules.ChatModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

val ModuleRuntime.Companion.chatModuleRuntime: ModuleRuntime
    get() = ChatModuleRuntime

/**
 * The receiver Context is never passed on; only path, extras and flag reach navigate.
 */
fun Context.openRoute(path: String, extras: Bundle = Bundle(), flag: Int = 0) {
    ModuleRuntime.chatModuleRuntime.routerService.navigate(Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, flag)
}
