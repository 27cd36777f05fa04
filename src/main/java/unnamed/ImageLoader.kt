package unnamed

import android.content.Context
import android.widget.ImageView

/**
 * callback may be null when the caller needs no load result.
 */
interface ImageLoader {
    fun load(context: Context, url: String, placeholderResId: Int, imageView: ImageView, callback: ImageLoadCallback?)
}
