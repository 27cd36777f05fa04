/*
 * Shows a loaded bitmap in the given photo view; a null drawable leaves the view unchanged, and
 * tag and errorCode are ignored.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import com.tencent.wework.common.views.PhotoImageView

class PhotoBitmapCallback(val view: PhotoImageView) : ImageLoadCallback {

    override fun onCallBack(tag: Any?, errorCode: Int, drawable: BitmapDrawable?) {
        drawable?.let {
            view.setImageBitmap(drawable.bitmap)
        }
    }
}
