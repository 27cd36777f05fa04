/*
 * Loads a WeApp message thumbnail into a PhotoImageView from the first available source. A null
 * message shows the default image. An absolute path to an existing file is loaded directly. Any
 * other non-empty thumbUrl is shown resized, with the default image as placeholder. Failing that,
 * a non-empty thumbFileId builds a file request. If every source is empty, the view is left as it
 * was.
 */
package unnamed

import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.WeAppMessageProto

fun PhotoImageView.loadWxAppImage(weAppMessage: WeAppMessageProto.WeAppMessage?, preferServerThumbIfNotExisted: Boolean) {
    if (weAppMessage == null) {
        setContact("", DrawableRes2.wx_app_default_image)
        return
    }
    if (FileUtil.isAbsolutePath(weAppMessage.thumbUrl) && FileUtil.fileExists(weAppMessage.thumbUrl)) {
        ImageLoader.getInstance().loadIntoView(context, weAppMessage.thumbUrl, this)
    } else if (!weAppMessage.thumbUrl.isNullOrEmpty()) {
        ImageLoader.getInstance().displayResized(context, weAppMessage.thumbUrl, DrawableRes2.wx_app_default_image, 3, this, null)
    } else if (!weAppMessage.thumbFileId.isNullOrEmpty()) {
        val imageRequest = ImageRequest.Builder().apply {
            fileId(weAppMessage.thumbFileId)
            size(weAppMessage.thumbSize)
            // The flag picks the key: true uses thumbAESKey encoded as UTF-8 bytes, false uses
            // localThumbAESKey unchanged.
            aesKey(if(preferServerThumbIfNotExisted) weAppMessage.thumbAESKey.toUtf8Bytes() else weAppMessage.localThumbAESKey)
            md5(weAppMessage.thumbMD5.toUtf8Bytes())
            type(3)
            preferServerThumb(preferServerThumbIfNotExisted)
        }.build()
        ImageLoader.getInstance().displayWithPlaceholder(context, imageRequest, DrawableRes2.wx_app_default_image, this, null)
    }
}
