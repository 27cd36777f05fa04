/*
 * Lets a Flutter bridge pick, photograph or save images, suspending the caller until an Android
 * activity result or a background download completes. chooseImage and openCamera each wrap one
 * continuation in suspendCoroutine; openCamera passes it through takePhoto and then cropPhoto, and
 * whichever step finishes or fails resumes it. Picked or cropped images are uploaded through
 * ImageUploader, and the uploaded values are mapped into EnterpriseDiskAndDocBridgeApi result
 * objects. saveNetworkImg writes a base64 data URI or a downloaded URL into the photo save
 * directory and registers it with the gallery. Background work hands its result back by launching
 * on the main-thread scope, which resumes the continuation.
 */
package com.tencent.wework.office.flutter.jsapi

import android.app.Activity
import android.content.Intent
import android.util.Base64
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi
import com.tencent.wework.msg.MediaSendData
import com.tencent.wework.wedoc.R
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus
import okhttp3.Request
import unnamed.DocTakePhotoUtil
import unnamed.OkHttpClientHolder
import unnamed.PathHolder
import unnamed.ImageUploader
import unnamed.IoUtils
import unnamed.Logger3
import unnamed.MediaPathUtil
import unnamed.MessageManager
import unnamed.OfficeRpcStubs
import unnamed.Response3
import unnamed.TakePhotoUtil
import unnamed.ThreadUtil
import unnamed.safeLaunch

object ImageApiUtil {
    private const val TAG = "TenOfficeFlutter.ImageApiUtil"

    /**
     * Main-dispatcher scope that saveNetworkImg uses to resume its continuation on the main thread
     * after work on a background thread; the coroutine name only labels these launches.
     */
    private val scope = MainScope() + CoroutineName("ImageApiUtil")

    /**
     * Opens the custom album for up to count items and suspends until the album returns and the
     * upload callback fires. The continuation is resumed only on RESULT_OK with a non-null intent
     * (after upload) or on RESULT_CANCELED; no other branch resumes it.
     */
    suspend fun chooseImage(
        count: Int,
        activity: Activity
    ) = suspendCoroutine<EnterpriseDiskAndDocBridgeApi.MultipleImagePickerResult> { continuation ->
        val intent = Intent()
        intent.setClassName(activity, "com.tencent.wework.msg.controller.CustomAlbumActivity")
        intent.putExtra("extra_key_has_filescan", true)
        intent.putExtra("extra_key_in_conversation", false)
        intent.putExtra("extra_key_has_camera", false)
        intent.putExtra("extra_key_check_network", false)
        intent.putExtra("extra_key_has_video", false)
        intent.putExtra("extra_key_has_filescan", false)
        intent.putExtra("extra_key_select_text", WwUtil.getString(R.string.common_select))
        intent.putExtra("extra_key_compresse_mode", 1)
        // The caller's count becomes the album's selection limit, so count 9 lets the user select
        // at most nine items.
        intent.putExtra("extra_key_set_select_max", count)
        // The callback is registered against this activity, so the result arrives through
        // ActivityNavigator rather than an onActivityResult override.
        ActivityNavigator.FOR(activity)
            .startActivityForResult(intent, object : ActivityNavigator.ActivityResultCallback {
                override fun onResult(resultCode: Int, intent: Intent?) {
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        val mediaSendDataList =
                            intent.getSerializableExtra("album_extra_key_extra_data") as List<MediaSendData>
                        Logger3.info(TAG, "handleAttachImage", mediaSendDataList.size)
                        val urlList = arrayListOf<String>()
                        mediaSendDataList.forEach {
                            // only images are uploaded
                            when (it.type) {
                                // Items of any other type are dropped without notice, so a
                                // selection typed [3, 1, 3] yields two paths and an upload of two
                                // images.
                                3 -> urlList.add(it.contentPath)
                            }
                        }
                        // Upload runs after the album closes; the continuation is resumed only
                        // from this callback, so the caller stays suspended for the whole upload.
                        ImageUploader.uploadImageList(
                            activity,
                            urlList
                        ) { isSuccess, imgList ->
                            if (isSuccess) {
                                val imageList = arrayListOf<EnterpriseDiskAndDocBridgeApi.ImagePickerValue>()
                                imgList.forEach {
                                    val imageValue = EnterpriseDiskAndDocBridgeApi.ImagePickerValue()
                                    imageValue.url = it.url
                                    // A non-numeric type string falls back to 0, for example "2"
                                    // gives 2 and "png" gives 0.
                                    imageValue.type = it.type.toIntOrNull() ?: 0
                                    imageValue.width = it.width
                                    imageValue.height = it.height
                                    imageValue.key = it.key
                                    imageList.add(imageValue)
                                }
                                val imageResult = EnterpriseDiskAndDocBridgeApi.MultipleImagePickerResult()
                                imageResult.isSuccess = isSuccess
                                imageResult.isCanceled = false
                                // The uploaded list keeps the uploader's order, so the Flutter
                                // side receives one ImagePickerValue per uploaded image.
                                imageResult.listOfImagePickerValue = imageList.toTypedArray()
                                continuation.safeResume(imageResult)
                            } else {
                                // On upload failure the result carries no image list, only
                                // isSuccess false and isCanceled false, so the caller can tell
                                // failure from cancellation.
                                val imageResult = EnterpriseDiskAndDocBridgeApi.MultipleImagePickerResult()
                                imageResult.isSuccess = isSuccess
                                imageResult.isCanceled = false
                                continuation.safeResume(imageResult)
                            }
                        }
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        val imageResult = EnterpriseDiskAndDocBridgeApi.MultipleImagePickerResult()
                        imageResult.isSuccess = false
                        imageResult.isCanceled = true
                        continuation.safeResume(imageResult)
                    }
                }
            })
    }

    /**
     * Shows the captured photo in the album preview screen and, on confirmation, uploads it and
     * resumes the openCamera continuation. It only starts the activity and returns at once; the
     * continuation is resumed later from the result callback.
     */
    private fun cropPhoto(
        activity: Activity,
        path: String,
        continuation: Continuation<EnterpriseDiskAndDocBridgeApi.OpenCameraResult>
    ) {
        val intent = Intent(activity, MessageManager.get().albumPreviewActivityClass)
        PathHolder().path = path
        intent.putExtra("extra_key_single_image", path)
        intent.putExtra("extra_key_preview_images", false)
        intent.putExtra("extra_key_show_select", false)
        intent.putExtra("extra_key_compresse_mode", 0)
        intent.putExtra("extra_key_select_text", WwUtil.getString(R.string.common_ok))
        ActivityNavigator.FOR(activity)
            .startActivityForResult(intent, object : ActivityNavigator.ActivityResultCallback {
                override fun onResult(resultCode: Int, intent: Intent?) {
                    // Any exception in this block, including a null intent hitting the !! or a
                    // failed cast, is caught below and turned into a result with isCanceled false.
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            val obtainMultiMediaPickData =
                                intent!!.getSerializableExtra("album_extra_key_extra_data") as List<MediaSendData>
                            // Only the first path from the returned media is used; an empty
                            // selection gives an empty path that is still handed to the uploader.
                            val sourcePaths = MediaPathUtil.obtainPathArray(
                                obtainMultiMediaPickData,
                                false
                            ).firstOrNull() ?: ""
                            Logger3.debug(TAG, "cropPhoto onResult: ", sourcePaths)
                            // Both outcomes copy the same upload fields into the result and differ
                            // only in isSuccess, so the Flutter side receives whatever url, size
                            // and key the uploader reported even on failure.
                            ImageUploader.uploadImage(
                                activity,
                                sourcePaths
                            ) { isSuccess, result ->
                                if (isSuccess) {
                                    val cameraResult = EnterpriseDiskAndDocBridgeApi.OpenCameraResult()
                                    cameraResult.hasCameraAuthority = true
                                    cameraResult.isSuccess = true
                                    val imagePickerValue = EnterpriseDiskAndDocBridgeApi.ImagePickerValue()
                                    imagePickerValue.url = result.url
                                    imagePickerValue.height = result.height
                                    imagePickerValue.width = result.width
                                    imagePickerValue.type = result.type.toIntOrNull() ?: 0
                                    imagePickerValue.key = result.key
                                    cameraResult.result = imagePickerValue
                                    continuation.safeResume(cameraResult)
                                } else {
                                    val cameraResult = EnterpriseDiskAndDocBridgeApi.OpenCameraResult()
                                    cameraResult.hasCameraAuthority = true
                                    cameraResult.isSuccess = false
                                    val imagePickerValue = EnterpriseDiskAndDocBridgeApi.ImagePickerValue()
                                    imagePickerValue.url = result.url
                                    imagePickerValue.height = result.height
                                    imagePickerValue.width = result.width
                                    imagePickerValue.type = result.type.toIntOrNull() ?: 0
                                    imagePickerValue.key = result.key
                                    cameraResult.result = imagePickerValue
                                    continuation.safeResume(cameraResult)
                                }
                            }
                        } catch (th: Throwable) {
                            // hasCameraAuthority stays true here because a photo was already taken
                            // before this point; isSuccess keeps its default value.
                            val cameraResult = EnterpriseDiskAndDocBridgeApi.OpenCameraResult()
                            cameraResult.hasCameraAuthority = true
                            cameraResult.isCanceled = false
                            continuation.safeResume(cameraResult)
                        }
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        val cameraResult = EnterpriseDiskAndDocBridgeApi.OpenCameraResult()
                        cameraResult.hasCameraAuthority = true
                        cameraResult.isCanceled = true
                        continuation.safeResume(cameraResult)
                    }
                }
            })
    }

    /**
     * The suspension lasts through taking the photo, the preview screen and the upload, because
     * the same continuation is carried through takePhoto into cropPhoto.
     */
    suspend fun openCamera(activity: Activity) =
        suspendCoroutine<EnterpriseDiskAndDocBridgeApi.OpenCameraResult> {
            takePhoto(activity,it)
        }

    /**
     * Saves an image given either as a data:image/ URI or as a URL, resuming with Response3(0) on
     * success and Response3(-1, message) on failure. Both non-empty branches do their I/O on a
     * background thread and resume through scope, while an empty string resumes at once on the
     * calling thread.
     */
    suspend fun saveNetworkImg(image: String) = suspendCoroutine<Response3<Int>> { continuation ->
        when {
            image.isNotEmpty() -> {
                if (image.startsWith("data:image/")) {
                    ThreadUtil.runInBackground {
                        var fileOutputStream: FileOutputStream? = null
                        try {
                            // A data URI has the form data:image/<type>;base64,<payload>, so the
                            // part after the first comma is the base64 payload to decode.
                            val imageBase64 = Base64.decode(image.split(",")[1],Base64.DEFAULT)
                            val inputStream = ByteArrayInputStream(imageBase64)
                            // guessContentTypeFromStream marks and resets the ByteArrayInputStream
                            // while sniffing the header bytes, so the stream is still at the start
                            // when it is copied below. If no type is recognized the result is null
                            // and the split throws, which the catch turns into the save image
                            // exception response.
                            val mimetype = HttpURLConnection.guessContentTypeFromStream(inputStream)
                            //获取文件类型
                            val fileType = mimetype.split("/")[1]
                            Logger3.debug(TAG, "fileType: $fileType")
                            val srcPath = TakePhotoUtil.getSaveDir()
                            val bufferedInputStream = BufferedInputStream(inputStream)
                            // The millisecond timestamp makes names distinct between saves; two
                            // saves within the same millisecond with the same type would get the
                            // same file name.
                            val fileName = "Image" + System.currentTimeMillis() + "." + fileType
                            val fileForce = File(srcPath, fileName)
                            val outputStream = FileOutputStream(fileForce)
                            // The stream is kept in the outer variable so the finally block can
                            // close it when copying throws before the explicit close.
                            fileOutputStream = outputStream
                            IoUtils.copyStream(bufferedInputStream, outputStream)
                            IoUtils.closeInput(bufferedInputStream)
                            IoUtils.closeOutput(outputStream)
                            // Registering the saved path with the gallery makes the image visible
                            // to the system photo apps; success is reported only after this call.
                            TakePhotoUtil.addToGallery(fileForce.path, WwUtil.appContext)
                            scope.safeLaunch {
                                continuation.safeResume(Response3(0))
                            }
                        } catch (e: Exception) {
                            Logger3.error(TAG, "saveBase64Image", e)
                            scope.safeLaunch {
                                continuation.safeResume(Response3(-1,"save image exception"))
                            }
                        } finally {
                            IoUtils.closeOutput(fileOutputStream)
                        }
                    }
                } else {
                    // Placeholder stream so the finally block always has something to close even
                    // when the request fails before a body is read.
                    var bufferedInputStream = BufferedInputStream(null)
                    var fileOutputStream: FileOutputStream? = null
                    ThreadUtil.runInBackground(
                        Runnable {
                            try {
                                val request = Request.Builder()
                                    .url(image)
                                    .build()
                                val mHttpClient = OkHttpClientHolder.client
                                //执行请求
                                val ret = mHttpClient.newCall(request).execute();

                                Logger3.info(
                                    TAG,
                                    "code: ${ret.code()}, success: ${ret.isSuccessful}"
                                )
                                if (ret.isSuccessful) {
                                    val stream = ret.body()?.byteStream()
                                    val srcPath = TakePhotoUtil.getSaveDir()
                                    bufferedInputStream = BufferedInputStream(stream)
                                    // The MIME type comes from a second connection opened on the
                                    // same URL, not from the OkHttp response, so the file
                                    // extension depends on what that connection reports.
                                    val u = URL(image)
                                    //使用 URLConnection 来打开图片的 URL
                                    val uc = u.openConnection()
                                    //轻松检索内容的 MIME 类型
                                    val mimetype = uc.contentType
                                    //获取文件类型
                                    val fileType = mimetype.split("/")[1]
                                    Logger3.debug(TAG, "fileType: $fileType")
                                    val fileName = "Image" + System.currentTimeMillis() + "." + fileType
                                    val fileForce = File(srcPath, fileName)
                                    fileOutputStream = FileOutputStream(fileForce)
                                    // The body is streamed straight into the file; both streams
                                    // are closed in finally whether the copy succeeds or throws.
                                    IoUtils.copyStream(bufferedInputStream, fileOutputStream)
                                    TakePhotoUtil.addToGallery(fileForce.path, WwUtil.appContext)
                                    scope.safeLaunch {
                                        continuation.safeResume(Response3(0))
                                    }
                                } else {
                                    // The unsuccessful body is closed here because nothing else
                                    // reads it, and the HTTP code is included in the error
                                    // message.
                                    ret.body()?.close()
                                    scope.safeLaunch {
                                        continuation.safeResume(Response3(-1,"download image error: ${ret.code()}"))
                                    }
                                }
                            } catch (e: Exception) {
                                Logger3.error(TAG, "downloadFileByOkHttp", e)
                                scope.safeLaunch {
                                    continuation.safeResume(Response3(-1,"download exception"))
                                }
                            } finally {
                                IoUtils.closeInput(bufferedInputStream)
                                IoUtils.closeOutput(fileOutputStream)
                            }
                        }
                    )
                }
            }
            else -> {
                // Empty input never reaches the background thread; the continuation is resumed at
                // once with code -1 and no message.
                Logger3.debug(TAG, "contentIsNull")
                continuation.safeResume(Response3(-1))
            }
        }
    }

    /**
     * Runs the camera capture in OfficeRpcStubs.coroutineScope and either hands the photo path to
     * cropPhoto or resumes the continuation as canceled. A capture counts as taken only when the
     * code equals RESULT_OK and the path is non-empty.
     */
    private fun takePhoto(
        activity: Activity,
        continuation: Continuation<EnterpriseDiskAndDocBridgeApi.OpenCameraResult>
    ) {
        OfficeRpcStubs.coroutineScope.safeLaunch {
            val data: Response3<String> = DocTakePhotoUtil.takePhoto(activity)!!
            if (data.code == Activity.RESULT_OK && data.data != null && data.data!!.isNotEmpty()) {
                try {
                    val path = data.data!!
                    // cropPhoto only launches the preview and returns, so the gallery registration
                    // on the next line runs while the preview is still showing, and the
                    // continuation is resumed later by cropPhoto.
                    cropPhoto(activity,path,continuation)
                    TakePhotoUtil.addToGallery(path, activity)
                } catch (e: Throwable) {
                    // A throw from either call is reported as a failed, not canceled, result with
                    // hasCameraAuthority still true.
                    Logger3.debug(TAG, "openCamera err", e.message)
                    val cameraResult = EnterpriseDiskAndDocBridgeApi.OpenCameraResult()
                    cameraResult.hasCameraAuthority = true
                    cameraResult.isSuccess = false
                    continuation.safeResume(cameraResult)
                }
            } else {
                // A non-OK code, a null path and an empty path are all reported as a cancellation.
                val cameraResult = EnterpriseDiskAndDocBridgeApi.OpenCameraResult()
                cameraResult.hasCameraAuthority = true
                cameraResult.isCanceled = true
                continuation.safeResume(cameraResult)
            }
        }
    }
}
