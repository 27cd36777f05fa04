/*
 * Serves report calls from Flutter by logging the page and push flag. The held context is cleared
 * by onDestroy.
 */
package com.tencent.wework.flutter.channels

import android.content.Context
import com.tencent.wework.flutter.model.proto.lib_toolbase.ReportApi
import com.tencent.wework.flutter.model.proto.lib_toolbase.ReportApiServer
import unnamed.Logger2

class ReportApiImpl(var context: Context?) : ReportApiServer.ReportApi {
    private val TAG = "ReportApiImpl"

    fun onDestroy() {
        context = null
    }

    /**
     * A null request still logs, with nulls for both fields.
     */
    override fun report(arg: ReportApi.ReportReq?) {
        Logger2.info(TAG, "report: ", arg?.page, arg?.isPush)
    }
}
