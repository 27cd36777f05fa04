/*
 * A singleton runtime for the tmsdk module. When the object is first accessed, it installs an
 * action sheet factory and the default notification style provider into shared utilities. It also
 * offers a helper that opens a scheme from any context.
 */
package com.tencent.wemeet.module.tmsdk.modules

import android.content.Context
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.ActionSheetFactoryWework
import com.tencent.wemeet.sdk.util.CommonUtil
import com.tencent.wemeet.sdk.util.NotificationStyleFactory
import unnamed.NotificationStyleProvider
import unnamed.navigateTo
import unnamed.TmSdkModuleConfig

@Suppress("unused")
object TmSdkModuleRuntime : ModuleRuntime(TmSdkModuleConfig) {
    /**
     * The init block runs once, on first access, and from then on the default notification style
     * is overwritten with this provider.
     */
    init {
        CommonUtil.setActionSheetFactory(ActionSheetFactoryWework())

        NotificationStyleFactory.factoryDefault = NotificationStyleProvider
    }

    fun navigateGlobally(
        context: Context,
        scheme: String,
        params: Variant.Map = Variant.NULLPTR.asMap()
    ) {
        context.navigateTo(scheme, params)
    }
}
