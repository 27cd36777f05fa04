/*
 * Chat send-bar button that opens the camera. A tap asks the host activity for the camera
 * permission and sends an action to the view model. The view model answers through
 * onShowCameraPreview, and only a true value hands off to WeworkSdk.callWeWork. The icon is the
 * same whether or not the button is enabled.
 */
package com.tencent.wemeet.module.chat.view.sendbutton

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.ChatSendButtonBase
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.ChatDrawables2
import unnamed.ChatStringRes

/**
 * 拍照按钮
 */
@WemeetModule(name = "chat")
class SendCameraPhotoButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ChatSendButtonBase(context, attrs, defStyle) {

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(357747625)

    override fun getIconResId(enable: Boolean): Int {
        return ChatDrawables2.cameraButtonIcon
    }

    override fun onIconClicked() {
        // The view-model action below runs right after the permission request is made, without
        // waiting for its result.
        requestCameraPermission()

        viewModel.handle(242085274)
    }

    @VMProperty(name = 968974957)
    fun onShowCameraPreview(isPushVideo: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isPushVideo:$isPushVideo", null, "unknown_file", "unknown_method", 0)
        if (isPushVideo) {
            openCameraInWeWork()
        }
    }
    /**
     * 图片的压缩路径
     *
     */
    @VMProperty(name = 606784437)
    fun onBindCompressPath(path: String) {

    }

    fun requestCameraPermission() {
        // The app name is formatted into the rationale text, which is passed to
        // baseActivity.requestPermission together with the settings text for CAMERA.
        val appName = PackageUtil.getAppName(baseActivity)
        val rationale = baseActivity.getString(ChatStringRes.cameraRationale, appName)
        val openSettingsText = baseActivity.getString(ChatStringRes.permissionCameraSettings)
        baseActivity.requestPermission(
            Manifest.permission.CAMERA, rationale, openSettingsText, CameraPermissionCallback()
        )
    }

    fun openCameraInWeWork() {
        WeworkSdk.callWeWork(102, null)
    }

    /**
     * Grant and denial are only logged. Neither case opens the camera or changes any state.
     */
    class CameraPermissionCallback : BaseActivity.PermissionCallback {
        override fun onGranted(permission: String) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "permission granted", null, "unknown_file", "unknown_method", 0)
        }

        override fun onDenied(permission: String, ifAskAgain: Boolean) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "permission denied", null, "unknown_file", "unknown_method", 0)
        }
    }
}
