/*
 * Logs the new boolean value of the bound property, then starts or stops the logcat writer process
 * depending on the build type and that value.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.LogcatUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class AppInitializerBindStartProps1 : StatefulViewModel.PrimitivePropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
        val enableLogcat = newValue.asBoolean()
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "appinitializer: enableLogcat = $enableLogcat",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        // Debug-tools builds always start the writer, whatever the flag. Public release builds
        // follow the flag. Any other build leaves the writer untouched. The old value is never
        // consulted.
        if (VersionInfo.isDebugToolsEnabled()) {
            LogcatUtil.startLogcatWriterProcess()
        } else if (VersionInfo.isPublicReleaseVersion()) {
            if (enableLogcat) {
                LogcatUtil.startLogcatWriterProcess()
            } else {
                LogcatUtil.stopLogcatWriterProcess()
            }
        }
    }
}
