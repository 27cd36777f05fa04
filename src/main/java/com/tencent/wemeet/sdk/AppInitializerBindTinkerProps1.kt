/*
 * Reads an upgrade patch description from the path and md5 entries of a changed map property, logs
 * both, and hands them with the application to TinkerStubManager.receiveUpgradePatch.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.TinkerStubManager

class AppInitializerBindTinkerProps1 : StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        // Anything thrown while reading the entries, logging or receiving the patch is caught and
        // only its stack trace printed, so the failure never leaves this handler.
        try {
            val path = newValue["path"].asString()
            val md5 = newValue["md5"].asString()
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "tinker path = $path md5 = $md5",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            TinkerStubManager.receiveUpgradePatch(AppGlobals.application, path, md5)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
