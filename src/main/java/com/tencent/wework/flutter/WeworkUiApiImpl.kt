/*
 * Resolves a network image URL to a readable local file for the Flutter side. It first looks up a
 * stored path in the image cache and, on a miss, downloads through the cache's loader, then
 * decrypts the cached file into a temp path and returns that temp path. getCachedNetworkImagePath
 * picks the avatar flow or the general image flow from req.isAvatar. Both flows suspend the
 * calling coroutine until the loader's callback fires. They differ only in failure handling: the
 * avatar flow returns an empty path, while the image flow fails the call with a FlutterException.
 */
package com.tencent.wework.flutter

import android.graphics.drawable.BitmapDrawable
import com.tencent.wework.flutter.model.proto.lib_wework_ui.WeworkUiApi
import com.tencent.wework.flutter.model.proto.lib_wework_ui.WeworkUiApiServer
import com.tencent.wework.flutter.plugins.FlutterException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import unnamed.ImageLoadCallback
import unnamed.Logger3
import unnamed.MessageImageCache
import unnamed.MessageManager
import unnamed.WwFileCrypto

class WeworkUiApiImpl : WeworkUiApiServer.WeworkUiApi {

    companion object {
        private const val TAG = "WeworkUiApiImpl"
    }

    /**
     * Avatar flow: a cache hit is decrypted straight away, while a miss waits for a download. A
     * failed download yields "" instead of throwing, so callers must treat an empty path as "no
     * image".
     */
    private suspend fun getHeadUrlPath(req: WeworkUiApi.GetCachedNetworkImagePathReq): String {
        val imagePath: String? =
            MessageImageCache.getInstance().getImagePathByUrl(req.url, false)
        // A null path and an empty path both count as not cached, so an empty stored path still
        // forces a download.
        if (imagePath.isNullOrEmpty()) {
            // suspendCoroutine turns the callback API into a suspend call; each branch of the
            // callback resumes exactly once, since a second resume would throw
            // IllegalStateException.
            val result = suspendCoroutine<String> { continuation ->
                MessageImageCache.getInstance()
                    .loadDrawableFromBytes(req.url, null, object : ImageLoadCallback {
                        override fun onCallBack(
                            source: Any?,
                            errorCode: Int,
                            drawable: BitmapDrawable?
                        ) {
                            Logger3.log(TAG, "getHeadUrlPath loadImageWithSrcUrl errorCode $errorCode")
                            if (errorCode == 0) {
                                // The path is read from the cache again here because the lookup
                                // before the download returned nothing.
                                val path = MessageImageCache.getInstance().getImagePathByUrl(req.url, false)
                                val tempPath = MessageManager.getInstance().getTempImagePath(path)
                                // The returned path points to the decrypted temp copy, not to the
                                // cache entry itself.
                                WwFileCrypto.decryptFile(path, tempPath);
                                continuation.resume(tempPath)
                            } else {
                                // Failure resolves to an empty string, so the response carries
                                // path "" rather than an error.
                                continuation.resume("")
                            }
                        }
                    })
            }
            return result
        } else {
            // On a cache hit the file is decrypted again on every call, with no download.
            val tempPath  = MessageManager.getInstance().getTempImagePath(imagePath)
            WwFileCrypto.decryptFile(imagePath, tempPath);
            return tempPath
        }
    }

    /**
     * Same flow as getHeadUrlPath, but the callback resumes with a path only when errorCode is 0
     * and a drawable came back; otherwise it resumes with an error.
     */
    private suspend fun getImageUrlPath(req: WeworkUiApi.GetCachedNetworkImagePathReq): String {
        val imagePath: String? =
            MessageImageCache.getInstance().getImagePathByUrl(req.url, false)
        if (imagePath.isNullOrEmpty()) {
            val result = suspendCoroutine<String> { continuation ->
                MessageImageCache.getInstance()
                    .loadDrawableFromBytes(req.url, null, object : ImageLoadCallback {
                        override fun onCallBack(
                            source: Any?,
                            errorCode: Int,
                            drawable: BitmapDrawable?
                        ) {
                            // Success needs both errorCode 0 and a drawable; for example,
                            // errorCode 0 with a null drawable takes the error branch and reports
                            // "errcode 0".
                            if (errorCode == 0 && drawable != null) {
                                if (errorCode != 0) {
                                    throw FlutterException(TAG, "download Image fail: errcode $errorCode");
                                }
                                val path = MessageImageCache.getInstance().getImagePathByUrl(req.url, false)
                                val tempPath = MessageManager.getInstance().getTempImagePath(path)
                                WwFileCrypto.decryptFile(path, tempPath);
                                continuation.resume(tempPath)
                            } else {
                                // resumeWithException rethrows at the suspension point, so the
                                // exception propagates out of getCachedNetworkImagePath to the
                                // caller.
                                continuation.resumeWithException(FlutterException(TAG, "download Image fail: errcode $errorCode"))
                            }
                        }
                    })
            }
            return result
        } else {
            val tempPath  = MessageManager.getInstance().getTempImagePath(imagePath)
            WwFileCrypto.decryptFile(imagePath, tempPath);
            return tempPath
        }
    }

    override suspend fun getCachedNetworkImagePath(req: WeworkUiApi.GetCachedNetworkImagePathReq): WeworkUiApi.GetCachedNetworkImagePathResp {
        val rsp = WeworkUiApi.GetCachedNetworkImagePathResp()
        // The flag selects only the failure behaviour: avatars give an empty path, and other
        // images throw.
        if (req.isAvatar) {
            rsp.path = getHeadUrlPath(req)
        } else {
            rsp.path = getImageUrlPath(req)
        }
        return rsp
    }
}
