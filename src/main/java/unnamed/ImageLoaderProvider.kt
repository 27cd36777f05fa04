package unnamed

import com.tencent.wework.common.views.PhotoImageView

/**
 * Handling checks go to ImageUtil and loading to the shared GlideImageLoader (AvatarUploader).
 */
class ImageLoaderProvider: PhotoImageView.LoaderProvider {
    override fun isHandled(url: String?, view: Any?): Boolean {
        return ImageUtil.isHandled(url, view)
    }

    override fun getPlaceholderSize(): Int {
        // 占位图默认大小
        return -1
    }

    override fun getLoader(): ImageLoader2 {
        return AvatarUploader.getInstance()
    }
}
