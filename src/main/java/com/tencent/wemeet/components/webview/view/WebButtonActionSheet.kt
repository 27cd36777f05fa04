/*
 * Offers a bottom sheet of ways to answer a web page's file request, built from the accepted MIME
 * type, and delivers the outcome through the WebView's file path callback. showActionSheet adds a
 * button for each route that fits: camera photo, camera video, image picker or generic file
 * picker. The picker routes hand the callback to the hosting activity and start a system chooser.
 * The camera routes first ask for camera permission, then create a temporary output file, expose
 * it through a FileProvider and start the capture app. The callback gets null when the sheet
 * closes without a choice, the permission is denied, no capture app exists or setup throws.
 */
package com.tencent.wemeet.components.webview.view

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.ValueCallback
import androidx.core.content.FileProvider
import com.tencent.wemeet.components.webview.activity.JsWebViewActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.UUID
import unnamed.ActionSheetStrings
import unnamed.PermissionStrings
import unnamed.WifiAddressUtil

/**
 * Serves one pending request; acceptType is the page's accepted MIME type string, and it is
 * matched by prefix only.
 */
class WebButtonActionSheet(
    jsActivity: JsWebViewActivity,
    private val filePathCallback: ValueCallback<Array<Uri>>,
    private val acceptType: String
) {

    // Cleared once a button is chosen, so dismissing the sheet does not cancel the pending request
    private var awaitingResult = true
    /**
     * Held weakly so an open sheet does not keep the activity alive; every use goes through get(),
     * and a collected activity turns the action into a no-op.
     */
    private var activityRef: WeakReference<Activity>? = WeakReference(jsActivity)

    private fun openAnyFileChooser() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "show file manager", null, "unknown_file", "unknown_method", 0)
        // Only the BaseActivity test happens here; launchFileChooser also requires a
        // JsWebViewActivity, so any other host does nothing.
        activityRef?.get()?.let {
            if (it is BaseActivity) {
                launchFileChooser("*/*", filePathCallback)
            }
        }
    }

    private fun openImageChooser() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "request read storage permission", null, "unknown_file", "unknown_method", 0)
        activityRef?.get()?.let {
            if (it is JsWebViewActivity) {
                launchFileChooser("image/*", filePathCallback)
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The random UUID is 36 characters, well over the three-character prefix minimum of
        // createTempFile, which also appends its own digits so names do not collide.
        val imageFileName = UUID.randomUUID().toString()
        try {
            // If getExternalFilesDir returns null, such as when external storage is unavailable,
            // createTempFile falls back to the default temporary directory.
            return File.createTempFile(
                imageFileName, ".jpg",
                AppGlobals.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
        } catch (ex: IOException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(ex), null, "unknown_file", "unknown_method", 0)
            // Rethrown after logging so the permission callback's runCatching answers the page
            // with null.
            throw ex
        }
    }

    @Throws(IOException::class)
    private fun createVideoFile(): File {
        // Same scheme as createImageFile, but with an .mp4 suffix under the app's Downloads files
        // directory.
        val videoFileName = UUID.randomUUID().toString()
        try {
            return File.createTempFile(
                videoFileName, ".mp4",
                AppGlobals.application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            )
        } catch (ex: IOException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(ex), null, "unknown_file", "unknown_method", 0)
            throw ex
        }
    }

    /**
     * Grants read and write on the content URI to every activity that can handle the capture
     * intent, because a FileProvider URI is otherwise closed to other packages. With two camera
     * apps installed, both packages get the grant. If the activity is gone, no grant is made.
     */
    private fun grantUriPermissions(intent: Intent, uri: Uri) {
        activityRef?.get()?.let {
            val resInfoList = WifiAddressUtil.queryIntentActivities(
                it.packageManager, intent, PackageManager.MATCH_DEFAULT_ONLY
            )
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                it.grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        }
    }

    private fun isImageType(): Boolean {
        // True for a single image type or for a list that starts with one, such as
        // "image/png,image/jpeg".
        return acceptType.startsWith("image/")
    }

    private fun isAnyType(): Boolean {
        return acceptType.startsWith("*/") || acceptType.isEmpty()
    }

    private fun isVideoType(): Boolean {
        return acceptType.startsWith("video/")
    }

    /**
     * Buttons appear in a fixed order: photo, video, image picker, file picker, then cancel. For
     * "video/mp4" the sheet shows record video and choose file. For a type like "text/plain" no
     * check matches, so only cancel remains and dismissing answers null.
     */
    fun showActionSheet() {
        val actionSheet = activityRef?.get()?.let {
            ActionSheetHolder.getUnmanaged(it)
        } ?: return

        if (isImageType()) {
            actionSheet.addButton(ActionSheetStrings.take_photo, 2, 0) { _, _, _ ->
                requestCameraForPhoto()
                awaitingResult = false
            }
        }
        if (isVideoType()) {
            actionSheet.addButton(ActionSheetStrings.record_video, 2, 0) { _, _, _ ->
                requestCameraForVideo()
                awaitingResult = false
            }
        }
        if (isImageType()) {
            actionSheet.addButton(ActionSheetStrings.choose_image, 2, 0) { _, _, _ ->
                openImageChooser()
                awaitingResult = false
            }
        }
        // The file button appears for every matched type, giving a fallback next to the camera and
        // image routes.
        if (isImageType() || isVideoType() || isAnyType()) {
            actionSheet.addButton(ActionSheetStrings.choose_file, 2, 0) { _, _, _ ->
                openAnyFileChooser()
                awaitingResult = false
            }
        }
        // Any button click closes the sheet, which fires the dismiss listener below.
        actionSheet.setOnButtonClickListener { _, _, _ -> actionSheet.dismissAnimated() }
        actionSheet.setOnDialogDismissListener {
            // Cancel, a tap outside or back all leave awaitingResult true, so the page's request
            // ends with null.
            if (awaitingResult) {
                filePathCallback.onReceiveValue(null)
            }
        }
        actionSheet.addCancelButton(ActionSheetStrings.cancel)
        actionSheet.showAnimated()
    }

    /**
     * Stores the callback on the activity before starting the chooser, because the result returns
     * to that activity rather than to this sheet.
     */
    private fun launchFileChooser(type: String, filePathCallback: ValueCallback<Array<Uri>>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onShowFileChooser", null, "unknown_file", "unknown_method", 0)
        (activityRef?.get() as? JsWebViewActivity)?.let { jsWebViewActivity ->
            jsWebViewActivity.mFilePathCallback = filePathCallback

            // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits results to items that can be opened
            // as a stream.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = type

            try {
                // If no app can handle the chooser intent, the exception is only logged.
                jsWebViewActivity.startActivityForResult(
                    Intent.createChooser(intent, "file Chooser"),
                    10000
                )
            } catch (e: ActivityNotFoundException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "ActivityNotFoundException:$e", null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    /**
     * The camera is started only from TakePhotoPermissionCallback, after the activity's permission
     * flow reports CAMERA granted; the rationale text includes the app name.
     */
    private fun requestCameraForPhoto() {
        (activityRef?.get() as? JsWebViewActivity)?.let { jsWebViewActivity ->
            jsWebViewActivity.requestPermission(
                Manifest.permission.CAMERA,
                jsWebViewActivity.getString(
                    PermissionStrings.default_camera_rationale,
                    PackageUtil.getAppName(jsWebViewActivity)
                ),
                jsWebViewActivity.getString(PermissionStrings.permission_camera_settings),
                TakePhotoPermissionCallback(jsWebViewActivity, this)
            )
        }
    }

    /**
     * Mirrors requestCameraForPhoto and differs only in the callback, which records video instead.
     */
    private fun requestCameraForVideo() {
        (activityRef?.get() as? JsWebViewActivity)?.let { jsWebViewActivity ->
            jsWebViewActivity.requestPermission(
                Manifest.permission.CAMERA,
                jsWebViewActivity.getString(
                    PermissionStrings.default_camera_rationale,
                    PackageUtil.getAppName(jsWebViewActivity)
                ),
                jsWebViewActivity.getString(PermissionStrings.permission_camera_settings),
                RecordVideoPermissionCallback(jsWebViewActivity, this)
            )
        }
    }

    /**
     * Runs the photo capture once CAMERA is granted; each failure path, denial included, answers
     * the page with null.
     */
    class TakePhotoPermissionCallback(val activity: JsWebViewActivity, val parent: WebButtonActionSheet) : BaseActivity.PermissionCallback {
        override fun onGranted(permission: String) {
            kotlin.runCatching {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Checks for a capture app before creating any file, so a device without one
                // reports null and leaves no temp file behind.
                if (activity.packageManager.resolveActivity(takePictureIntent, 0) != null) {
                    // Create the File where the photo should go
                    val photoFile = parent.createImageFile()

                    // Both fields are set on the activity before launch because the capture result
                    // returns there; the file: form keeps the raw path, while the camera writes
                    // through the content URI of the same file.
                    activity.mFilePathCallback = parent.filePathCallback
                    activity.mPendingCameraMediaUri = Uri.parse("file:" + photoFile.absolutePath)

                    // The authority must equal the provider declared for this package, and the
                    // file's directory must be one the provider exposes, or this throws and
                    // runCatching logs it and cancels the request.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".fileprovider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                    // The grant has to come after the content URI exists and before launch, or the
                    // camera app cannot write the photo.
                    parent.grantUriPermissions(takePictureIntent, photoURI)
                    activity.startActivityForResult(
                        takePictureIntent,
                        10001
                    )
                } else {
                    parent.filePathCallback.onReceiveValue(null)
                }
            }.onFailure {
                LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(it), null, "unknown_file", "unknown_method", 0)
                parent.filePathCallback.onReceiveValue(null)
            }
        }

        /**
         * ifAskAgain is ignored, so a denial ends the request with null whether or not the user
         * may be asked again.
         */
        override fun onDenied(permission: String, ifAskAgain: Boolean) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "take photo permission onDenied", null, "unknown_file", "unknown_method", 0)
            parent.filePathCallback.onReceiveValue(null)
        }
    }

    class RecordVideoPermissionCallback(val activity: JsWebViewActivity, val parent: WebButtonActionSheet) : BaseActivity.PermissionCallback {
        override fun onGranted(permission: String) {
            kotlin.runCatching {
                val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                // Same early check as the photo path, so a device without a recorder reports null
                // and creates no file.
                if (activity.packageManager.resolveActivity(takeVideoIntent, 0) != null) {
                    // Create the File where the video should go
                    val videoFile = parent.createVideoFile()

                    activity.mFilePathCallback = parent.filePathCallback
                    activity.mPendingCameraMediaUri = Uri.parse("file:" + videoFile.absolutePath)

                    // The same provider rules as the photo path apply; a mismatch throws and ends
                    // in null.
                    val videoURI: Uri = FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".fileprovider",
                        videoFile
                    )
                    takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI)
                    // The duration limit is in seconds, so recording stops after ten seconds.
                    takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10)
                    // Quality 1 asks the recorder for high quality.
                    takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)

                    parent.grantUriPermissions(takeVideoIntent, videoURI)
                    activity.startActivityForResult(
                        takeVideoIntent,
                        10002
                    )
                } else {
                    parent.filePathCallback.onReceiveValue(null)
                }
            }.onFailure {
                LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(it), null, "unknown_file", "unknown_method", 0)
                parent.filePathCallback.onReceiveValue(null)
            }
        }

        /**
         * As with photos, any denial ends the request with null.
         */
        override fun onDenied(permission: String, ifAskAgain: Boolean) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "take video permission onDenied", null, "unknown_file", "unknown_method", 0)
            parent.filePathCallback.onReceiveValue(null)
        }
    }
}
