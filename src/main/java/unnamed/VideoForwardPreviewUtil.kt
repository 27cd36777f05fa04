/*
 * Holds the preview constants and returns the icon and text for a preview toggle.
 */
package unnamed

import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes

class VideoForwardPreviewUtil {

    companion object VideoForwardPreviewCompanion {

        /**
         * Resolved once when the companion is initialized; the trailing slash lets file names be
         * appended directly.
         */
        private val SELF_PREVIEW_TEMP_IMAGE_PATH = FileUtil.CacheHolder.tempImageCachePath + "VideoForwardTempPreviewImage/"

        /**
         * The width and height pixel sizes are read from dimension resources during companion
         * initialization.
         */
        private val SELF_ALLOWED_TEMP_IMAGE_SIZE_WIDTH = WwUtil.getDimensionPixelSize(DimenRes2.tempImageWidth)

        private val SELF_ALLOWED_TEMP_IMAGE_SIZE_HEIGHT = WwUtil.getDimensionPixelSize(DimenRes2.tempImageHeight)

        @JvmStatic
        fun createPreviewPair(enabled: Boolean): Pair<Int, String> {
            return Pair(if (enabled) {
                DrawableRes2.previewIconOn
            } else {
                DrawableRes2.previewIconOff
            }, getStringRes(ResourceIds11.previewText))
        }
    }
}
