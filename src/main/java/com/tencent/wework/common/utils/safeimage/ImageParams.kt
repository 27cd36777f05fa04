/*
 * Holds the options for one image load, with size presets and placeholder styles as nested enums.
 */
package com.tencent.wework.common.utils.safeimage

import com.tencent.weworklocal.foundation.callback.ICommonResultCallback

import unnamed.SecureRequestSender

class ImageParams {
    var url = ""
    var loadingResId = 0
    var errorResId = 0
    var defaultResPath = ""
    var isCachePathImage = false
    var resizeType: ResizeType? = null
    var isAutoResize = false
    var isFitScreen = false

    // Handed to SecureRequestSender.sendRequest with the download, as its payload.
    var loadListener: SecureRequestSender.Payload? = null
    var noPermissionStyle = NoPermissionStyle.DEFAULT
    var resultCallback: ICommonResultCallback? = null

    /**
     * key is the preset's string name and resize is its numeric size limit, rising from 128 to
     * 1920.
     */
    enum class ResizeType(val key: String, val resize: Int) {
        S_SMALL("s_small", 128),
        SMALL("small", 320),
        MIDDLE("middle", 640),
        BIG("big", 1024),
        S_BIG("s_big", 1920);
    }

    /**
     * type is packed into the placeholder bitmap cache key, so each style needs its own value.
     */
    enum class NoPermissionStyle(val type: Int) {
        DEFAULT(0),
        MIDDLE(1),
        TINY(2),
        DEFAULT_NO_ARROW(3),
        OLD(7);
    }

    /**
     * isFitScreen, loadListener, noPermissionStyle and resultCallback are left out of this text.
     */
    override fun toString(): String {
        return "ImageParams(url='$url', loadingResId=$loadingResId, errorResId=$errorResId, defaultResPath='$defaultResPath', cachePathImage=$isCachePathImage, resizeType=$resizeType, autoResize=$isAutoResize)"
    }
}
