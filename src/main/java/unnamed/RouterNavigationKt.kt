/*
 * Routes a path through the account module runtime's router service using the default router
 * action flag.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.module.account.modules.AccountModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

fun ModuleRuntime.Companion.getAccountRuntime(): ModuleRuntime {
    return AccountModuleRuntime
}

/**
 * Each call without extras gets a fresh empty Bundle, and requestCode defaults to 0.
 */
fun Context.navigateToPath(path: String, extras: Bundle = Bundle(), requestCode: Int = 0) {
    ModuleRuntime.Companion.getAccountRuntime().routerService
            .navigate(Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, requestCode)
}
