/*
 * Answers a page request for a locally stored image. The imageId is mapped to a path with
 * DocUtil.getPostImgErrorPath, and the image is decoded and compressed to JPEG on a background
 * thread. The bytes are then encoded with StringUtil2 and sent back on the main thread as the
 * script JsApiUtils.handleGetLocalImage builds for callbackId.
 */
package com.tencent.wework.wedoc.model.jsapi

import android.graphics.Bitmap

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.tencent.smtt.sdk.WebView
import com.tencent.wework.wedoc.listener.DocPreviewViewListener
import com.tencent.wework.wedoc.model.IDocJsApi
import com.tencent.wework.wedoc.utils.DocUtil
import com.tencent.wework.wedoc.utils.JsApiUtils

import unnamed.StringUtil2
import unnamed.ImageUtils
import unnamed.JsBridge2
import unnamed.StringUtils3
import unnamed.ThreadUtil

/**
 * 获取本地图片资源
 */
class JsApiGetLocalImage : IDocJsApi {
    override fun execute(func: String, params: String, callbackId: String, listener: DocPreviewViewListener, view: WebView, url: String) {
        if (!StringUtils3.isBlankString(params)) {
            val json: JsonElement = JsonParser().parse(params)
            val j = json.asJsonObject ?: return
            val imageId = j.get("imageId").asString
            val path = DocUtil.getPostImgErrorPath(imageId)

            // Decoding and compression run off the main thread. Only the script call returns to
            // the main thread, where the WebView is used.
            ThreadUtil.runInBackground(object : Runnable {
                override fun run() {
                    // 从本地路径解码图片Bitmap
                    val bitmap = ImageUtils.decodeSampledBitmap(path, 1, 1f)
                    // If the file cannot be decoded, bitmap is null and the page gets no reply for
                    // this callbackId.
                    if (bitmap != null) {
                        val bytes = ImageUtils.bitmapToBytes(Bitmap.CompressFormat.JPEG, bitmap)
                        // The second argument is the full length, so every compressed byte is
                        // encoded.
                        val imagePostData = StringUtil2.encodeBytes(bytes, bytes.size)
                        ThreadUtil.runOnMainThread(object : Runnable {
                            override fun run() {
                                JsBridge2.getInstance().executeJavaScript(view,
                                        JsApiUtils.handleGetLocalImage(imagePostData, callbackId),
                                        null)
                            }
                        })
                    }
                }
            })
        }
    }
}
