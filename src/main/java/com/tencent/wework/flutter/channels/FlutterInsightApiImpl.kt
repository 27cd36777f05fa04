/*
 * Answers Flutter's app-config request with one flag, shouldShow, which is recomputed from two
 * global settings on every call.
 */
package com.tencent.wework.flutter.channels

import com.tencent.wework.flutter.model.proto.lib_toolbase.FlutterInsightApi
import com.tencent.wework.flutter.model.proto.lib_toolbase.FlutterInsightApiServer
import unnamed.AppConfig
import unnamed.DebugPanelConfig

class FlutterInsightApiImpl:FlutterInsightApiServer.FlutterInsightApi {
    private val TAG = "FlutterInsightApiImpl"
    override suspend fun getAppConfig(arg: FlutterInsightApi.AppConfigReq): FlutterInsightApi.AppConfigRsp {
        val rsp = FlutterInsightApi.AppConfigRsp();
        // True only when the build is not internal and the debug panel is open, so an internal
        // build always gets false.
        rsp.shouldShow = !AppConfig.isInternal() && DebugPanelConfig.isDebugPanelOpen()
        return rsp
    }
}
