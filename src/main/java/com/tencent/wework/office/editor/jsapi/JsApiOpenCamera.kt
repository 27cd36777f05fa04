/*
 * Handles openCamera. After a permission check it launches the camera, opens the album preview on
 * the captured file, uploads the confirmed image and replies with its url, size, type and key.
 * dispatch stores the callback name in a field that launchCamera and previewPhoto read later. The
 * flow runs from dispatch to the permission result, launchCamera, the camera result, previewPhoto,
 * the preview result and finally the upload. Reply codes are 0 for success, 1 for denied
 * permission, 2 for camera, preview or upload errors and 3 for cancellation.
 */
package com.tencent.wework.office.editor.jsapi

import android.app.Activity
import android.content.Intent
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.MediaSendData
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.wework.wedoc.R
import org.json.JSONObject
import unnamed.AppLogger
import unnamed.ImageUploader
import unnamed.MediaPathUtil
import unnamed.MessageManager
import unnamed.OfficeJsModule
import unnamed.PermissionHelper
import unnamed.PhotoPathHolder
import unnamed.StringRes
import unnamed.TakePhotoUtil
import unnamed.ToastUtil

class JsApiOpenCamera(host: OfficeEditorHost) : OfficeJsModule(host) {
    /**
     * Holds the name from the latest dispatch. A second call before the first finishes sends the
     * first call's later replies to the new name.
     */
    private var callbackName = ""
    override fun dispatch(params: String, callbackName: String) {
        this.callbackName = callbackName
        PermissionHelper.requestPermission(host, object : PermissionHelper.PermissionCallback() {
            override fun call(permit: Boolean) {
                if (permit) {
                    launchCamera()
                } else {
                    // Uses the dispatch parameter directly, while every later step reads the
                    // field.
                    callback(callbackName, 1, "permission deny")
                    //permission deny
                }
            }
        })
    }

    private fun previewPhoto(photoPath: String) {
        // The preview shows TakePhotoUtil's current image file.
        val imgFile = TakePhotoUtil.currentImageFile()
        val data = PhotoPathHolder()
        data.path = imgFile.path

        val mMsgApi = MessageManager.getMsgApi()
        val intent = Intent(host, mMsgApi.getAlbumPreviewActivityClass())
        intent.putExtra("extra_key_single_image", data.path)
        intent.putExtra("extra_key_preview_images", false)
        intent.putExtra("extra_key_show_select", false)
        intent.putExtra("extra_key_compresse_mode", 0)
        intent.putExtra("extra_key_select_text", WwUtil.t1(R.string.common_ok))
        ActivityNavigator.FOR(host).startActivityForResult(intent, object : ActivityNavigator.ActivityResultCallback {
            override fun onResult(resultCode: Int, data: Intent?) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The non-null assertion and the cast both throw into the catch when data
                        // or its extra is missing, which gives a code 2 reply.
                        val mediaDataList = data!!.getSerializableExtra("album_extra_key_extra_data") as List<MediaSendData>
                        val path =
                            MediaPathUtil.getPathArray(mediaDataList, false)
                        // Only the first path is uploaded. An empty array sends an empty path to
                        // the uploader.
                        AppLogger.error(tag, "cropPhoto onResult: ", path.firstOrNull() ?: "")
                        ImageUploader.uploadImage(host, path.firstOrNull() ?: "") { aSuccess, img ->
                                val json = JSONObject()
                                json.put("url", img.url);
                                json.put("width", img.width);
                                json.put("height", img.height);
                                json.put("type", img.type);
                                json.put("key", img.key)
                            if (aSuccess) {
                                callback(callbackName, 0, result = json)
                            } else {
                                callback(callbackName, 2, "upload failed", result = json)
                            }
                        }
                    } catch (e: Throwable) {
                        //error
                        callback(callbackName, 2, "crop photo error")
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // Result codes other than OK and cancelled produce no reply from the preview.
                    callback(callbackName, 3, "user cancel")
                }
            }
        })
    }

    private fun launchCamera() {
        val intent: Intent? = TakePhotoUtil.getCameraHelper().buildCameraIntent()
        // When buildCameraIntent returns null, the user sees a toast and the page gets no reply.
        if (intent != null) {
            ActivityNavigator.FOR(host).startActivityForResult(intent, object : ActivityNavigator.ActivityResultCallback {
                override fun onResult(resultCode: Int, data: Intent?) {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            val currentPath= TakePhotoUtil.currentImageFile().path
                            // previewPhoto only starts the preview activity, so the gallery save
                            // runs right after it. An exception from either step is caught and
                            // reported as code 2.
                            previewPhoto(currentPath)
                            TakePhotoUtil.saveToGallery(currentPath, host)
                        } catch (e: Throwable) {
                            AppLogger.error(tag, "openCamera err", e.message)
                            //拿到图片地址后出现异常
                            callback(callbackName, 2, "camera error")
                        }
                    } else {
                        //user cancel
                        callback(callbackName, 3, "user cancel")
                    }
                }
            })
        } else {
            ToastUtil.show(StringRes.cameraUnavailable)
        }
    }

    /**
     * Any non-OK camera result, not only cancellation, is answered with code 3.
     */
    override fun getFuncName() = "openCamera"
}
