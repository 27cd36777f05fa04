package unnamed

import android.graphics.Bitmap
import java.lang.ref.SoftReference

/**
 * Holds the bitmap through a SoftReference, so the collector may reclaim it under memory pressure.
 */
class BitmapCacheEntry {

    private var bitmapRef: SoftReference<Bitmap?>? = null

    var url: String? = null

    var shown: Boolean = false
    var loaded: Boolean = false

    // Returns the cached bitmap only while it is still held and not recycled
    fun getBitmap(): Bitmap? {
        if (bitmapRef != null && bitmapRef!!.get() != null && !bitmapRef!!.get()!!.isRecycled) {
            return bitmapRef!!.get()
        }
        return null
    }

    /**
     * Passing null still replaces the reference, so getBitmap then returns null.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmapRef = SoftReference(bitmap)
    }
}
