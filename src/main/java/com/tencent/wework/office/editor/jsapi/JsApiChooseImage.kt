/*
 * Handles the multipleImagePicker call from the editor's script bridge. It opens the custom album
 * screen with video and camera turned off and waits for the picked media. It then uploads the
 * image entries and reports each one's url, size and type to the named callback. Control runs from
 * dispatch to the album activity, then to its result callback, then to the asynchronous uploader.
 * The reply codes are 0 for a successful upload, 2 for a failed upload and 3 when the album is
 * cancelled.
 */
package com.tencent.wework.office.editor.jsapi

import android.app.Activity
import android.content.Intent
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.MediaSendData
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.wework.wedoc.R
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppLogger
import unnamed.ImageUploader
import unnamed.OfficeJsModule

class JsApiChooseImage(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun dispatch(params: String, callbackName: String) {
        val json = JSONObject(params)
        // Falls back to 9 when params has no max_count; the album uses the value as its selection
        // limit.
        val maxCount = json.optInt("max_count", 9)
        val intent = Intent()
        intent.setClassName(host, "com.tencent.wework.msg.controller.CustomAlbumActivity")
        // A later putExtra with the same key replaces this value, so the album receives false.
        intent.putExtra("extra_key_has_filescan", true)
        intent.putExtra("extra_key_in_conversation", false)
        intent.putExtra("extra_key_has_camera", false)
        intent.putExtra("extra_key_check_network", false)
        intent.putExtra("extra_key_has_video", false)
        intent.putExtra("extra_key_has_filescan", false)
        intent.putExtra("extra_key_select_text", WwUtil.t1(R.string.common_select))
        intent.putExtra("extra_key_compresse_mode", 1)
        intent.putExtra("extra_key_set_select_max", maxCount)

        ActivityNavigator.FOR(host).startActivityForResult(intent, object : ActivityNavigator.ActivityResultCallback {
            override fun onResult(resultCode: Int, data: Intent?) {
                // If the album returns OK without data, or any code other than OK or cancelled, no
                // reply reaches the page.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val mediaDataList = data.getSerializableExtra("album_extra_key_extra_data") as List<MediaSendData>
                    AppLogger.info(tag, "handleAttachImage", mediaDataList.size)

                    val imagePathList = mutableListOf<String>()
                    // Only entries of type 3 are kept. If nothing picked is an image, the uploader
                    // gets an empty list.
                    mediaDataList.forEach {
                        // type 3 marks an image entry
                        if (it.getType() == 3) {
                            imagePathList.add(it.contentPath)
                        }
                    }
                    ImageUploader.uploadImageList(host, imagePathList) { aSuccess, imgList ->
                        if (aSuccess) {
                            val json = JSONObject()
                            val imgListJson = JSONArray()
                            // Each uploaded image becomes one JSON object, so a successful upload
                            // of two images yields an imgList array of two entries.
                            imgList.forEach {
                                val imageJson = JSONObject()
                                imageJson.put("url", it.url)
                                imageJson.put("width", it.width)
                                imageJson.put("height", it.height)
                                imageJson.put("type", it.type)
                                imgListJson.put(imageJson)
                            }
                            json.put("imgList", imgListJson)
                            // Code 0 signals success, and the array arrives under the imgList key.
                            callback(callbackName, 0, result = json)
                        } else {
                            callback(callbackName, 2, "fail")
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    callback(callbackName, 3, "user cancel")
                }
            }
        })
    }

    override fun getFuncName() = "multipleImagePicker"
}
