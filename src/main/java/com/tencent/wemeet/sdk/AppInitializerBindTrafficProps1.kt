/*
 * Turns meeting traffic reporting on or off from the boolean value of the bound property, logging
 * the flag first.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.traffic.TrafficManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class AppInitializerBindTrafficProps1 : StatefulViewModel.PrimitivePropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "traffic report , kEnableReportMeetingTraffic=${newValue.asBoolean()}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        // Only the new value decides. It is not compared with the old one, so receiving the same
        // value again calls enableReport again.
        TrafficManager.enableReport(newValue.asBoolean())
    }
}
