/*
 * Logs the bound boolean property. When it is true, it tears down the in-meeting foreground
 * service in order: floating window, then record window, then the service itself.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingForegroundService
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class AppInitializerBindStartProps3 : StatefulViewModel.PrimitivePropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "kDisposeInMeetingView ${newValue.asBoolean()}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        // A false value only produces the log line. Nothing is restarted when the flag goes back
        // to false.
        if (newValue.asBoolean()) {
            InMeetingForegroundService.stopFloatingWindow()
            InMeetingForegroundService.stopRecordWindow()
            InMeetingForegroundService.stop()
        }
    }
}
