/*
 * Lets the user get a local image from the gallery or the camera and reports one path, or a
 * failure, to a single registered listener. chooseImageFromGallery and takeImageWithCamera start
 * an activity for result. The host activity must then pass its result to handleActivityResult,
 * which routes on the request code. Gallery content is copied into a temp file under the app's
 * external Pictures directory, while camera output is written to a file whose Uri is kept in
 * pendingCameraMediaUri. Both paths end in handleImageResult, which resizes the image and posts
 * the outcome to the main thread. asyncCleanCache empties that same directory.
 */
package com.tencent.wemeet.sdk.avatarpreview.imagepicker

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.NotificationStrings
import unnamed.WifiAddressUtil

/**
 * 本地图片 Picker
 **/
object ImagePickerHelper {

    /**
     * handleActivityResult acts only on these two codes and ignores every other request code.
     */
    private const val REQUEST_IMAGE_CAPTURE = 1
    private const val REQUEST_IMAGE_SELECT_GALLERY = 2

    /**
     * Passed to ImageResizer as both the width limit and the height limit.
     */
    internal const val MAX_IMAGE_SIZE = 1080

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever coroutine
     * produced the result.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Only one listener is held; callbacks read it when they run, so clearing it before a posted
     * callback runs drops that result.
     */
    private var listener: ImagePickListener? = null

    /**
     * Set just before the camera starts and cleared after any camera result, including a cancel.
     */
    internal var pendingCameraMediaUri: Uri? = null

    /**
     * createTempFile adds random characters to the UUID prefix; if getExternalFilesDir returns
     * null, Java falls back to its default temp directory.
     */
    private fun createTemporaryWritableFile(suffix: String): File {
        var createTempFile: File
        val uuid = UUID.randomUUID().toString()
        try {
            createTempFile = File.createTempFile(
                uuid,
                suffix,
                AppGlobals.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
        } catch (e: IOException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(e), null, "unknown_file", "unknown_method", 0)
            // The exception is rethrown after logging; takeImageWithCamera catches it and reports
            // a failure.
            throw e
        }
        return createTempFile
    }

    internal fun createTemporaryWritableImageFile(): File {
        return createTemporaryWritableFile(".jpg")
    }

    /**
     * 拍照或者从图库选择图片时，代表当前的用户选择的结果图片没有拓展名，此处作了兼容处理
     */
    internal fun getImageExtension(uriImage: Uri): String {
        // For example, a path of /x/y.png gives ".png", and /x/y gives ".jpg" because it has no
        // dot.
        val extension = try {
            val imagePath = uriImage.path
            if (imagePath == null || imagePath.lastIndexOf(".") == -1) {
                "jpg" //default value
            } else imagePath.substring(imagePath.lastIndexOf(".") + 1)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(e), null, "unknown_file", "unknown_method", 0)
            "jpg"
        }
        return ".$extension"
    }


    /**
     * Grants read and write on the output Uri to every activity that resolves the capture intent,
     * so the camera app can write into it.
     */
    internal fun grantUriPermissions(activity: Activity, intent: Intent, imageUri: Uri) {
        val allowedCameraActivities = WifiAddressUtil.queryIntentActivities(
            activity.packageManager,
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        for (packageName in allowedCameraActivities) {
            activity.grantUriPermission(
                packageName.activityInfo.packageName,
                imageUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    /**
     * Runs in GlobalScope on IO, so the copy continues even if the activity is finished.
     */
    private fun handleChooseImageResult(context: Context, uri: Uri) {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val file = File.createTempFile(
                    "image_picker",
                    getImageExtension(uri),
                    AppGlobals.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )
                // copied is false when openInputStream returns null or when copyQuietly reports
                // failure.
                val copied = FileOutputStream(file).use { fileOutputStream ->
                    context.contentResolver.openInputStream(uri)?.use { fileInputStream ->
                        FileUtil.copyQuietly(
                            fileInputStream,
                            fileOutputStream
                        )
                    } ?: false
                }
                // On failure the empty temp file stays in the directory until asyncCleanCache
                // removes it.
                if (!copied) {
                    notifyImagePickResult { listener?.onImagePickFailed() }
                } else {
                    handleImageResult(
                        file.absolutePath
                    )
                }
            }.onFailure {
                LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(it), null, "unknown_file", "unknown_method", 0)
                notifyImagePickResult { listener?.onImagePickFailed() }
            }
        }
    }

    internal suspend fun handleImageResult(
        path: String
    ) {
        withContext(Dispatchers.IO) {
            // An empty path marks failure; it stays empty if the resizer throws.
            var finalImagePath = ""
            kotlin.runCatching {
                finalImagePath = ImageResizer.resizeImageIfNeeded(path, MAX_IMAGE_SIZE, MAX_IMAGE_SIZE)
            }.onFailure {
                LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(it), null, "unknown_file", "unknown_method", 0)
            }
            // The listener is notified before the source is deleted, but the notification is only
            // posted, so it runs later on the main thread.
            if (!TextUtils.isEmpty(finalImagePath)) {
                notifyImagePickResult { listener?.onImagePickSuccess(finalImagePath) }
            } else {
                notifyImagePickResult { listener?.onImagePickFailed() }
            }
            // The source is deleted only when the resizer returned a different file. When it
            // returns the same path, that file is the result and is kept.
            if (!TextUtils.isEmpty(finalImagePath) && finalImagePath != path) {
                withContext(Dispatchers.IO) {
                    try {
                        File(path).delete()
                    } catch (e: IOException) {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(e), null, "unknown_file", "unknown_method", 0)
                    }
                }
            }
        }
    }

    /**
     * The callback is always posted rather than run at once, so it runs asynchronously even when
     * called from the main thread.
     */
    internal fun notifyImagePickResult(function: () -> Unit) {
        handler.post {
            function.invoke()
        }
    }

    /**
     * Deletes every entry in the Pictures directory. A call made while a pick is in progress also
     * removes that pick's temp or camera file.
     */
    fun asyncCleanCache() {
        GlobalScope.launch(Dispatchers.IO) {
            val externalFilesDir = AppGlobals.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (externalFilesDir != null) {
                // listFiles returns null when the directory can't be read, and that case is
                // skipped.
                val files = externalFilesDir.listFiles()
                if (files != null && files.isNotEmpty()) {
                    for (file in files) {
                        runCatching {
                            file.delete()
                        }.onFailure {
                            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(it), null, "unknown_file", "unknown_method", 0)
                        }
                    }
                }
            }
        }
    }

    fun chooseImageFromGallery(activity: BaseActivity) {
        runCatching {
            val intentPickGallery = Intent(Intent.ACTION_GET_CONTENT).apply {
                this.type = "image/*"
            }
            activity.startActivityForResult(intentPickGallery, REQUEST_IMAGE_SELECT_GALLERY)
        }.onFailure {
            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(it), null, "unknown_file", "unknown_method", 0)
            notifyImagePickResult { listener?.onImagePickFailed() }
        }
    }

    /**
     * Must be called from the host's onActivityResult; otherwise no result ever reaches the
     * listener.
     */
    fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_IMAGE_CAPTURE -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (pendingCameraMediaUri != null) {
                        // The path is resolved through ImagePickerUriResolver, and the callback
                        // launches handleImageResult, which switches to IO itself.
                        ImagePickerUriResolver.getFullImagePath(
                            activity,
                            pendingCameraMediaUri,
                            object : ImagePickerUriResolver.OnPathReadyListener {
                                override fun onPathReady(path: String) {
                                    GlobalScope.launch {
                                        handleImageResult(path)
                                    }
                                }
                            })
                    }
                }
                // Cleared whatever the result code is, so a later capture can't reuse a stale Uri.
                pendingCameraMediaUri = null
            }
            REQUEST_IMAGE_SELECT_GALLERY -> {
                // A cancelled pick, or one without data, gives no listener callback at all.
                if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
                    data.data?.let {
                        handleChooseImageResult(activity, it)
                    }
                }
            }
        }
    }

    fun removeImagePickListener() {
        listener = null
    }

    fun setImagePickListener(listener: ImagePickListener?) {
        this.listener = listener
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun takeImageWithCamera(activity: BaseActivity) {
        // The capture flow runs only after the CAMERA permission is granted. The two strings are
        // the rationale text and the settings prompt.
        activity.requestPermission(Manifest.permission.CAMERA, activity.getString(NotificationStrings.camera_rationale, PackageUtil.getAppName(activity)), activity.getString(NotificationStrings.permission_camera_settings),
                object : BaseActivity.PermissionCallback {
                    override fun onGranted(permission: String) {
                        runCatching {
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            // When no camera app resolves the intent, nothing happens and the
                            // listener is not called.
                            if (intent.resolveActivity(activity.packageManager) != null) {
                                GlobalScope.launch(Dispatchers.IO) {
                                    // The file is created off the main thread; if that fails, a
                                    // failure is posted and the coroutine ends.
                                    val file = runCatching { createTemporaryWritableImageFile() }.getOrElse {
                                        notifyImagePickResult { listener?.onImagePickFailed() }
                                        return@launch
                                    }
                                    // Switches to the main thread to set the shared Uri and start
                                    // the activity.
                                    withContext(Dispatchers.Main) {
                                        // The camera receives the FileProvider Uri, but this file:
                                        // Uri of the same path is what handleActivityResult later
                                        // resolves.
                                        pendingCameraMediaUri = Uri.parse("file:${file.absolutePath}")
                                        val imageUri = ImagePickerUriResolver.resolveFileProviderUriForFile(activity, file)
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                                        grantUriPermissions(activity, intent, imageUri)
                                        activity.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
                                    }
                                }
                            }
                        }.onFailure {
                            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(it), null, "unknown_file", "unknown_method", 0)
                            notifyImagePickResult { listener?.onImagePickFailed() }
                        }
                    }

                    // A denial is only logged; the listener gets no failure callback.
                    override fun onDenied(permission: String, ifAskAgain: Boolean) {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, "take photo permission onDenied", null, "unknown_file", "unknown_method", 0)
                    }

                })
    }

    /**
     * Both callbacks arrive on the main thread through notifyImagePickResult.
     */
    interface ImagePickListener {
        /**
         * 图片选择成功
         *
         * @param filePath 相应图片在机器本地的路径
         */
        fun onImagePickSuccess(filePath: String)

        /**
         * 图片选取失败
         */
        fun onImagePickFailed()
    }
}
