/*
 * An ImageSpan over a bitmap that adds an abstract onClick(view) for subclasses; nothing in this
 * class calls it.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.text.style.ImageSpan
import android.view.View

abstract class ClickableImageSpan2(context: Context, bitmap: Bitmap, verticalAlignment: Int) :
    ImageSpan(context, bitmap, verticalAlignment) {
    abstract fun onClick(view: View)
}
