/*
 * Receives error reports from Flutter and logs each non-null one. In non-release builds, reports
 * whose type is a Dart error are also rethrown as a FlutterException.
 */
package com.tencent.wework.flutter.channels

import com.tencent.wework.flutter.model.proto.lib_base_channels.LogUploadApi
import com.tencent.wework.flutter.model.proto.lib_base_channels.LogUploadApiServer
import com.tencent.wework.flutter.plugins.FlutterException
import unnamed.AppConfig
import unnamed.Logger3

class LogCatchImpl : LogUploadApiServer.LogCatch {
    override fun catchError(arg: LogUploadApi.LogUpload?) {
        if (arg != null) {
            Logger3.d("LogCatchImpl", arg.type, arg.message, arg.stack)
            // Only the exact type string "Dart error" throws. Other types, and every report in a
            // release build, are only logged.
            if (!AppConfig.isRelease) {
                if (arg.type == "Dart error") {
                    throw FlutterException("Flutter",arg.type, arg.message, arg.stack)
                }
            }
        }
    }
}
