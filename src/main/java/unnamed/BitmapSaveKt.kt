package unnamed

import android.graphics.Bitmap

object BitmapSaver {
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, dirPath: String, name: String): Boolean {
        // A null bitmap gives false without touching the file system.
        return if (bitmap == null) false else BitmapFileSaver.save(bitmap, dirPath, name)
    }
}
