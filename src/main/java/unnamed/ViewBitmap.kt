package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Draws a view (typically one inflated only for this, never attached) into a new bitmap of the
 * given size: the view is measured and laid out to exactly that size first.
 */
@JvmOverloads
fun View.drawToBitmapSized(width: Int, height: Int, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    layout(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, config)
    draw(Canvas(bitmap))
    return bitmap
}
