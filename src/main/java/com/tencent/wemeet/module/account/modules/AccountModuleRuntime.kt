/*
 * Singleton module runtime built with AccountModuleConfig. Its init block runs once, when the
 * object is first accessed, and registers AccountPayInfoView with its pay-info layout id in
 * ModuleViewRegistry.
 */
package com.tencent.wemeet.module.account.modules

import com.tencent.wemeet.module.account.view.AccountPayInfoView
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import unnamed.AccountModuleConfig
import unnamed.LayoutIds
import unnamed.ModuleViewRegistry

object AccountModuleRuntime : ModuleRuntime(AccountModuleConfig) {

    init {
        ModuleViewRegistry.register(AccountPayInfoView::class.java, LayoutIds.view_account_pay_info)
    }
}
