/*
 * Registers itself as the default PhotoImageView loader factory when constructed; each provider it
 * creates is a new ImageLoaderProvider.
 */
package unnamed

import com.tencent.wework.common.views.PhotoImageView

class PhotoViewFactoryImpl : PhotoImageView.LoaderProvider.LoaderHolder() {

    init {
        PhotoImageView.LoaderProvider.LoaderHolder.DEFAULT_FACTORY = this
    }

    override fun createProvider(): PhotoImageView.LoaderProvider {
        return ImageLoaderProvider()
    }
}
