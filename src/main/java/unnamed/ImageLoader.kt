package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.RequestListener
import com.tencent.wework.common.views.PhotoImageView

/**
 * callback may be null when the caller needs no load result.
 */
interface ImageLoader {
    fun load(context: Context, url: String, placeholderResId: Int, imageView: ImageView, callback: ImageLoadCallback?)

    companion object {
        /** The app's shared image loader (the Glide one that AvatarUploader holds). */
        @JvmStatic
        fun getInstance(): GlideImageLoader = AvatarUploader.getInstance()

        /** The same shared loader, under the name the message views use. */
        @JvmStatic
        fun get(): GlideImageLoader = getInstance()

        /** Shows the url (or local path) in view, with placeholder while it loads. */
        @JvmStatic
        fun loadUrl(view: PhotoImageView, url: String, placeholder: Drawable?, listener: RequestListener<Drawable>?) {
            GlideImageLoader.loadLocalOrUrlDrawable(view.context, url, -1, listener).placeholder(placeholder).into(view)
        }
    }
}
