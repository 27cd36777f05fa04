/*
 * Renders a view into a new bitmap, RGB_565 by default. The sized form first forces the view to
 * exactly the given size and lays it out at the origin, then draws. The unsized form uses the
 * view's current size.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

fun View.draw2Bitmap(width: Int, height: Int, config: Bitmap.Config = Bitmap.Config.RGB_565): Bitmap? {
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    layout(0, 0, width, height)
    return draw2Bitmap(config)
}

fun View.draw2Bitmap(config: Bitmap.Config = Bitmap.Config.RGB_565): Bitmap? {
    val bitmap = try {
        val width = width
        val height = height
        // Bitmap.createBitmap throws when the width or height is not positive, e.g. for an unlaid
        // view; the exception is logged and null is returned.
        Bitmap.createBitmap(width, height, config)
    } catch (e: Exception) {
        Logger3.logException("draw2Bitmap", e)
        return null
    }
    draw(Canvas(bitmap))
    return bitmap
}

/** The name that the share pages call draw2Bitmap by. */
@JvmOverloads
fun View.drawToBitmapSized(width: Int, height: Int, config: Bitmap.Config = Bitmap.Config.RGB_565): Bitmap? =
    draw2Bitmap(width, height, config)
