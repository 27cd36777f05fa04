/*
 * Turns the notify_params entry of a changed map property into a common record reported through
 * WeworkSdk. Maps without that entry are ignored.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.WeworkSdk

class AppInitializerBindSystemDialogProps12 : StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        newValue.getMap("notify_params")?.let { notifyParamsMap ->
            try {
                val reportId = notifyParamsMap.getInteger("report_id")
                val reportItem = notifyParamsMap.getString("report_item")
                val value = notifyParamsMap.getFloat("value")
                val strId = notifyParamsMap.getString("str_id")

                // The value is truncated toward zero by toLong, so 3.9 is recorded as 3. If
                // reading any field or the report throws, the exception is swallowed silently.
                WeworkSdk.addCommonRecordById(reportId.toInt(), reportItem, value.toLong(), strId)
            } catch (e: Exception) {
            }
        }
    }
}
