/*
 * Reads path and md5 from a changed map property, logs them, and asks TinkerStubManager.cleanPatch
 * to clean the patch they describe, with false as its last argument.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.TinkerStubManager

class AppInitializerBindTinkerProps2 : StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        // Any Throwable from reading the entries, logging or cleaning is caught and only its stack
        // trace printed, so the failure never propagates to the caller of this handler.
        try {
            val path = newValue["path"].asString()
            val md5 = newValue["md5"].asString()
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "tinker path = $path, md5 = $md5",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            TinkerStubManager.cleanPatch(AppGlobals.application, path, md5, false)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
