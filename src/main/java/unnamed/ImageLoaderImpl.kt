/*
 * Loads the image for a key through GlideImageLoader and shows it in the given view once it is
 * ready. The main request uses size argument 4, with size argument 1 as its thumbnail. Results go
 * through a MainThreadRequestListener, so the view is updated on the main thread. The request is
 * started with submit().
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.tencent.wework.common.controller.imageloader.glide.MainThreadRequestListener
import com.tencent.wework.common.utils.WwUtil

class ImageLoaderImpl : ImageLoaderApi {

    override fun loadImage(
        context: Context,
        key: String,
        loaderImgType: Int,
        v: ImageView,
        callback: ImageLoadCallback?
    ) {

        // The request is built with WwUtil.APPLICATION_CONTEXT for both the full image and the
        // thumbnail.
        GlideImageLoader.loadDrawableWithSize(
            WwUtil.APPLICATION_CONTEXT, key,
            4
        )
            .thumbnail(GlideImageLoader.loadDrawableWithSize(WwUtil.APPLICATION_CONTEXT, key, 1))
            .listener(object : MainThreadRequestListener<Drawable>() {
                override fun onResourceReadyAtMainThread(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Converts the loaded Drawable with ImageUtils.toBitmapDrawable before
                    // ImageLoader3 shows it, passing the caller's callback along, which may be
                    // null.
                    ImageLoader3.showDrawable(
                        v,
                        ImageUtils.toBitmapDrawable(resource),
                        callback
                    )
                    // Signals to the listener that the resource was not consumed.
                    return false
                }

            })
            .submit()
    }
}
