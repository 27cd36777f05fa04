/*
 * Implements the SystemApi server interface called from Dart. getBuildType is answered from the
 * package flag in WwUtil, and the companion holds request codes and recording limits.
 */
package com.tencent.wework.flutter

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.flutter.model.proto.lib_base_channels.SystemApi
import com.tencent.wework.flutter.model.proto.lib_base_channels.SystemApiServer
import unnamed.ApiReply

class SystemApiImpl : SystemApiServer.SystemApi {

    override suspend fun callPhone(arg: SystemApi.CallPhoneReq) {
        TODO("Not yet implemented")
    }

    /**
     * Sets value to 0 when WwUtil.isGovPackage is true and to 1 otherwise, widened to Long for the
     * message field.
     */
    override suspend fun getBuildType(arg: SystemApi.Empty): SystemApi.GetBuildType {
        return SystemApi.GetBuildType().also {
            if (WwUtil.isGovPackage) {
                it.value = IS_GOV_PACKAGE.toLong()
            } else {
                it.value = IS_CUSTOM_PACKAGE.toLong()
            }
        }
    }

    override suspend fun openCommonWebView(arg: SystemApi.OpenCommonWebViewReq) {
        TODO("Not yet implemented")
    }

    override suspend fun pickImageAndVideo(arg: SystemApi.PickImageAndVideoReq): SystemApi.PickImageRsp {
        TODO("Not yet implemented")
    }

    override suspend fun showImage(arg: SystemApi.ImagesReq) {
        TODO("Not yet implemented")
    }

    override suspend fun showVideo(arg: SystemApi.VideoReq) {
        TODO("Not yet implemented")
    }

    override suspend fun tackPicture(arg: SystemApi.TackPictureReq): SystemApi.ImageItem {
        TODO("Not yet implemented")
    }

    /**
     * Holds the reply for a picture request, and is null when none is stored.
     */
    private var takePicReply: ApiReply<SystemApi.ImageItem>? = null

    /**
     * Starts at the 100 MiB default but, as a var, can differ per instance.
     */
    private var maxVideoFileSize = MAX_RECORD_FILE_SIZE

    companion object {
        const val TAG = "SystemApiImpl"

        const val TAKE_PHOTO_REQUEST_CODE = 18
        const val MSG_CODE_SEL_ALBUM = 19
        /**
         * 1,500,000 ms is 25 minutes.
         */
        const val MAX_RECORD_TIME_MS = 1500000L
        /**
         * 1024 * 1024 * 100 = 104,857,600 bytes, held as Long because of the L suffix.
         */
        const val MAX_RECORD_FILE_SIZE = 1024 * 1024 * 100L

        const val IS_GOV_PACKAGE = 0
        const val IS_CUSTOM_PACKAGE = 1
    }

}
