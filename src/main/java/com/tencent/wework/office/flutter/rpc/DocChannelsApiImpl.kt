/*
 * Serves the Flutter document-channel RPC calls on the main dispatcher by forwarding each request
 * to app-side helpers for previewing, downloading, saving to the enterprise disk, opening share
 * URLs and dispatching JS API calls. Calls that need a screen first resolve one through
 * getHostActivity. When no Flutter activity is found, they return a failed or default response
 * instead of throwing. Download and save results are copied field by field into a
 * DownloadFileResponse.
 */
package com.tencent.wework.office.flutter.rpc

import android.app.Activity

import androidx.annotation.Keep

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels.DocChannelsGrpcKt.DocChannelsCoroutineImplBase
import com.tencent.wework.office.flutter.jsapi.JsApiUtil
import com.tencent.wework.office.flutter.jsapi.WeDriveApiUtil
import com.tencent.wework.qydisk.proto.QyDiskProto

import io.flutter.embedding.android.FlutterEngineConfigurator

import kotlinx.coroutines.Dispatchers

import unnamed.ActivityTracker
import unnamed.CommonResp
import unnamed.DownloadFileRequest
import unnamed.DownloadFileResponse
import unnamed.DocWorklogPreviewFileReq
import unnamed.Empty
import unnamed.JsAPINativeDispatchRequest
import unnamed.JsApiResponse
import unnamed.Logger3
import unnamed.QqDocItemMessage
import unnamed.QyDiskProvider
import unnamed.StringValue
import unnamed.WeworkApiUtil

@Keep
class DocChannelsApiImpl : DocChannelsCoroutineImplBase(Dispatchers.Main) {

    // Only activities hosting a Flutter engine can serve these channel calls.
    private fun getHostActivity(): Activity? {
        // Prefers the tracker's top activity and falls back to WwUtil only when the tracker
        // returns null.
        val activity = ActivityTracker.getTopActivity() ?: WwUtil.getCurrentActivity()
        if (activity !is FlutterEngineConfigurator) {
            Logger3.log("DocChannelsApiImpl","getHostActivity, $activity is not a flutter activity")
            return null
        }
        return activity
    }

    override suspend fun docWorklogPreviewFile(request: DocWorklogPreviewFileReq): CommonResp {
        Logger3.log("DocChannelsApiImpl","docWorklogPreviewFile request = $request")
        val activity = getHostActivity()
        // With no host activity, the preview is skipped and Flutter receives success = false.
        val success = if (activity != null) {
            WeworkApiUtil.previewFile(activity,request.url, request.name,request.size)
        } else {
            false
        }
        return CommonResp().apply {
            this.success = success
        }
    }

    override suspend fun downloadFileAndSaveToWeDrive(request: DownloadFileRequest): DownloadFileResponse {
        val disResult = WeDriveApiUtil.downloadFile(request.url, request.fileName)
        return DownloadFileResponse().apply {
            code = disResult.code
            msg = disResult.msg
            // The cast accepts only a FileItem or null; any other data type throws
            // ClassCastException out of this call.
            fileItem = disResult.data as QyDiskProto.FileItem?
        }
    }

    override suspend fun jsAPINativeDispatch(request: JsAPINativeDispatchRequest): JsApiResponse {
        return getHostActivity()?.let {
            JsApiUtil.handleJsAPINativeDispatch(it, request)
        } ?: JsApiResponse()
    }

    override suspend fun openDiskShareUrl(request: StringValue): Empty {
        // Without a host activity the jump is silently skipped, but Empty is still returned.
        getHostActivity()?.let {
            QyDiskProvider.getInstance().jumpToDiskByUrl(it, request.value)
        }
        return Empty()
    }

    override suspend fun saveQQDocItemToEnterpriseDisk(request: QqDocItemMessage): DownloadFileResponse {
        // A null docItem throws IllegalStateException here, before any save is attempted.
        val disResult = WeDriveApiUtil.saveQQDocItem(checkNotNull(request.docItem))
        return DownloadFileResponse().apply {
            code = disResult.code
            msg = disResult.msg
            fileItem = disResult.data as QyDiskProto.FileItem?
        }
    }

    /**
     * Ignores the request and returns Empty at once.
     */
    override suspend fun testMethod(request: StringValue): Empty {
        return Empty()
    }
}
