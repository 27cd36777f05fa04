/*
 * Runnable that, when run, passes its one bitmap to BitmapUtils2.processBitmap.
 */
package com.tencent.qqmail.model.protocol

import android.graphics.Bitmap
import unnamed.BitmapUtils2

class EmailIconBitmapRunnable internal constructor(internal val bitmap: Bitmap) : Runnable {
    override fun run() {
        BitmapUtils2.processBitmap(bitmap)
    }
}
