/*
 * Callback given a msgId, a list of file paths and an optional placeholder bitmap.
 */
package unnamed

import android.graphics.Bitmap

interface OnImageReadyCallback {
    fun onImageReady(msgId: Long, filePaths: List<String>, placeholderBitmap: Bitmap?)
}
