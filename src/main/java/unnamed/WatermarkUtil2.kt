/*
 * Draws a watermark bitmap over a same-sized copy of an image, either unscaled at the given offset
 * or scaled first and then offset.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import kotlin.jvm.JvmStatic

internal object WatermarkUtil2 {

    @JvmStatic
    fun drawWatermark(originBitmap: Bitmap, waterMarkBitmap: Bitmap, startWidth: Int, startHigh: Int, scale: Float?): Bitmap {
        val bitmap = Bitmap.createBitmap(originBitmap.width, originBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawBitmap(originBitmap, 0.0f, 0.0f, paint)
        if (scale == null) {
            canvas.drawBitmap(waterMarkBitmap, startWidth.toFloat(), startHigh.toFloat(), paint)
        } else {
            // Scaling comes before translating, so the offset is not scaled. Example: scale 0.5 at
            // (10, 20) puts watermark pixel (100, 100) at (60, 70).
            val matrix = Matrix()
            matrix.postScale(scale.toFloat(), scale.toFloat())
            matrix.postTranslate(startWidth.toFloat(), startHigh.toFloat())
            canvas.drawBitmap(waterMarkBitmap, matrix, paint)
        }
        return bitmap
    }
}
