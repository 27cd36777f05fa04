package unnamed

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapSaver {
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, dirPath: String, name: String): Boolean {
        // A null bitmap gives false without touching the file system.
        return if (bitmap == null) false else BitmapFileSaver.save(bitmap, dirPath, name)
    }

    /**
     * Writes the bitmap compressed in the format and quality, the folders made as needed and an
     * existing file replaced. False (nothing written) for a null or recycled bitmap; with recycle
     * the bitmap is recycled once written.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap?, quality: Int, format: Bitmap.CompressFormat, path: String?, recycle: Boolean): Boolean {
        if (bitmap == null || bitmap.isRecycled || path == null) {
            return false
        }
        val file = File(path)
        file.parentFile?.let { if (!it.exists()) it.mkdirs() }
        val written = FileOutputStream(file).use { out ->
            bitmap.compress(format, quality, out).also { out.flush() }
        }
        if (recycle) {
            bitmap.recycle()
        }
        return written
    }

    @JvmStatic
    @Throws(IOException::class)
    fun save(bitmap: Bitmap?, quality: Int, format: Bitmap.CompressFormat, path: String?, recycle: Boolean): Boolean =
        saveBitmap(bitmap, quality, format, path, recycle)

    /** The bitmap as PNG bytes (a room's image goes up in this form). */
    @JvmStatic
    fun save(bitmap: Bitmap): ByteArray = ImageUtils.bitmapToBytes(Bitmap.CompressFormat.PNG, bitmap)
}
