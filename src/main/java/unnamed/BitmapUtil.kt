/*
 * Decodes image files at reduced resolution. A bounds-only decode reads the image's size,
 * calculateInSampleSize turns that size and the requested size into a power-of-two sample factor,
 * and a second decode applies that factor. The object can also read an image's size alone or copy
 * a region of an existing bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import kotlin.math.roundToInt

object BitmapUtil {

    @JvmStatic
    fun decodeSampledBitmap(path: String, reqSize: Point): Bitmap? {
        // A request with a non-positive size returns null before the file is touched.
        if (reqSize.x <= 0 || reqSize.y <= 0) {
            return null
        }
        val options = BitmapFactory.Options()
        // This first pass only fills outWidth and outHeight. No pixel memory is allocated.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // A fresh Options object leaves inJustDecodeBounds false, so this second pass really
        // decodes pixels. The result is null if the file cannot be decoded.
        val decodeOptions = BitmapFactory.Options()
        decodeOptions.inSampleSize = calculateInSampleSize(options, reqSize)
        return BitmapFactory.decodeFile(path, decodeOptions)
    }

    /** The size of the image at path (outWidth/outHeight, 0 when unreadable), its pixels not read. */
    @JvmStatic
    fun decodeBounds(path: String?): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        if (!path.isNullOrEmpty()) {
            BitmapFactory.decodeFile(path, options)
        }
        return options
    }

    /**
     * Picks the sample factor from the rounded ratios of the image's sides to the requested sides.
     * It stays 1 unless the image exceeds the request.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, point: Point): Int {
        var inSampleSize = 1
        val expectWidth = point.x
        val expectHeight = point.y
        val outWidth = options.outWidth
        if (outWidth > expectHeight || options.outHeight > expectWidth) {
            val heightRatio = (options.outHeight.toFloat() / expectHeight.toFloat()).roundToInt()
            val widthRatio = (outWidth.toFloat() / expectWidth.toFloat()).roundToInt()
            // The smaller ratio is used, so the side that needs the least reduction limits the
            // factor.
            val ratio = if (heightRatio < widthRatio) heightRatio else widthRatio
            // The loop doubles only while twice the factor is still below the ratio. For a
            // 4000x3000 image and a 1000x800 request, both ratios round to 4, the factor stops at
            // 2, and the decoded bitmap stays larger than requested.
            while (inSampleSize * 2 < ratio) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /** A copy of the given area of source (Bitmap.createBitmap); none without a source. */
    @JvmStatic
    fun createBitmap(source: Bitmap?, x: Int, y: Int, width: Int, height: Int): Bitmap? {
        return source?.let { Bitmap.createBitmap(it, x, y, width, height) }
    }
}
