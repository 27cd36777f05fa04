/*
 * Serves the disk-channel RPCs that the Flutter side calls into native code. Each handler runs on
 * the main dispatcher. The selection, profile and office-creation handlers first find the
 * foreground activity through getHostActivity, which accepts only an activity implementing
 * FlutterEngineConfigurator; when none is found they skip their work. The selection handlers
 * convert proto file and space items into QyDiskFile lists for FileSelectHelper. The
 * storage-permission handler suspends until PermissionHelper reports back through
 * StoragePermissionCallback. Every handler returns a response object, which is left empty when
 * nothing was done.
 */
package com.tencent.wework.qydisk.flutter.rpc

import android.app.Activity
import androidx.annotation.Keep
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels.DiskChannelsGrpcKt
import com.tencent.wework.qydisk.QyDiskLauncher
import com.tencent.wework.qydisk.flutter.FileSelectHelper
import com.tencent.wework.qydisk.flutter.TencentOfficeCreateHelper
import com.tencent.wework.qydisk.flutter.activity.QyDiskFlutterActivity
import com.tencent.weworklocal.foundation.logic.Application
import io.flutter.embedding.android.FlutterEngineConfigurator
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import unnamed.ActivityTracker
import unnamed.BoolResponse
import unnamed.CommonUtil2
import unnamed.CreateTencentOfficeRequest
import unnamed.CreateTencentOfficeResponse
import unnamed.DebugLogger
import unnamed.Empty
import unnamed.FileListValue
import unnamed.HandleViewProfileRequest
import unnamed.Logger3
import unnamed.PermissionHelper
import unnamed.QyDiskFile
import unnamed.SpaceAndFileList
import unnamed.StringValue
import unnamed.ToDiskMainPageRequest

@Keep
class DiskChannelsApiImpl : DiskChannelsGrpcKt.DiskChannelsCoroutineImplBase(Dispatchers.Main) {
    companion object {
        private const val TAG = "DiskChannelsApiImpl"
    }

    // Only an activity that hosts a Flutter engine can serve these calls.
    private fun getHostActivity(): Activity? {
        // The tracker's current activity is preferred, and WwUtil's top activity is used only when
        // the tracker returns null. A non-null tracked activity that is not a Flutter host yields
        // null without trying the fallback.
        var activity = ActivityTracker.getCurrentActivity() ?: WwUtil.getTopActivity()
        if (activity is FlutterEngineConfigurator) {
            return activity
        }
        Logger3.warn(TAG, "getHostActivity, $activity is not a flutter activity")
        return null
    }

    override suspend fun testMethod(request: StringValue): Empty {
        return Empty()
    }

    override suspend fun toDiskMainPage(request: ToDiskMainPageRequest): Empty {
        // checkNotNull throws IllegalStateException when param is absent, so no page is launched
        // for such a request. The whole request is then serialized into the intent extras,
        // together with a fixed code.
        QyDiskLauncher.instance.fillMainPageParam(checkNotNull(request.param))
        WwUtil.startActivity(
            QyDiskFlutterActivity.buildIntent(
                WwUtil.getTopActivity(),
                130007,
                MessageNano.toByteArray(request),
                false
            )
        )

        return Empty()
    }

    override suspend fun onFileListSelected(request: FileListValue): Empty {
        DebugLogger.debug(
            TAG, "onFileListSelected"
        )
        // With no Flutter host, or with a host that is not a SuperActivity, the selection is
        // dropped and the caller still receives Empty.
        getHostActivity()?.let {
            if (it is SuperActivity) {
                val list = mutableListOf<QyDiskFile>()
                for (item in request.fileItems) {
                    list.add(QyDiskFile.fromFileItem(item))
                }
                FileSelectHelper.onFileListSelected(it, list)
            }
        }
        return Empty()
    }

    override suspend fun onDriveListSelected(request: SpaceAndFileList): Empty {
        DebugLogger.debug(
            TAG, "onFileListSelected"
        )
        getHostActivity()?.let {
            if (it is SuperActivity) {
                val list = mutableListOf<QyDiskFile>()
                for (item in request.fileItems) {
                    list.add(QyDiskFile.fromFileItem(item))
                }
                // File items are added before space items, so for 2 files and 1 space the helper
                // receives the two files first and then the space.
                for (item in request.spaceItems) {
                    list.add(QyDiskFile.fromSpaceItem(item))
                }
                FileSelectHelper.onFileListSelected(it, list)
            }
        }
        return Empty()
    }

    override suspend fun handleViewProfile(request: HandleViewProfileRequest): Empty {
        Logger3.warn(
            TAG, "handleViewProfile"
        )
        // A vid that does not parse as a Long, for example "abc", is silently ignored and no
        // profile opens.
        request.vid.toLongOrNull()?.also { vid ->
            getHostActivity()?.also { activity ->
                CommonUtil2.openProfile(activity, vid)
            }
        }

        return Empty()
    }

    override suspend fun getNativeCorpInfoBoolValueByKey(request: StringValue): BoolResponse {
        // The flag is read synchronously from the profile manager, and the requested key is passed
        // through unchanged.
        val flag = Application.getInstance().GetProfileManager()
            .getCorpInfoBooleanValueByKey(request.value)
        Logger3.info(
            TAG,
            "getNativeCorpInfoBoolValueByKey, request.value ${request.value}, " +
                    " result $flag"
        )

        val boolResponse = BoolResponse()
        boolResponse.value = flag
        return boolResponse
    }

    override suspend fun checkStoragePermissionRpc(request: Empty): BoolResponse {
        return BoolResponse().apply {
            // suspendCoroutine parks this handler until StoragePermissionCallback resumes it with
            // the result. The host activity may be null here and is passed to PermissionHelper as
            // it is.
            this.value = suspendCoroutine { cont ->
                PermissionHelper.checkStoragePermission(
                    getHostActivity(),
                    StoragePermissionCallback(
                        cont
                    )
                )
            }
        }
    }

    /**
     * Bridges PermissionHelper's callback style to coroutines by resuming the captured
     * continuation with the permit flag, which becomes the BoolResponse value.
     */
    class StoragePermissionCallback(private val continuation: Continuation<Boolean>) :
        PermissionHelper.PermissionCallback() {
        override fun call(permit: Boolean) {
            continuation.safeResume(permit)
        }
    }

    override suspend fun createTencentOffice(request: CreateTencentOfficeRequest): CreateTencentOfficeResponse {
        // With a Flutter host, the helper's response is returned directly; without one, a default
        // CreateTencentOfficeResponse is returned.
        getHostActivity()?.let {
            return TencentOfficeCreateHelper.createTencentOffice(it, request)
        }
        return CreateTencentOfficeResponse()
    }
}
