/*
 * Handles a single upload's result: it schedules progress dismissal on the UI thread in 500 ms,
 * logs the URL and size, then calls onComplete with true. The callback therefore runs before the
 * dialog closes.
 */
package unnamed

import android.content.Context
import unnamed.ImageUploader.ImageInfo2

class UploadSuccessAction(
        filePath: String,
        private val context: Context,
        private val onComplete: (Boolean, ImageInfo2)-> Unit
) : rx.functions.Action1<ImageInfo2> {
    override fun call(imageInfo: ImageInfo2) {
        ThreadUtil.runOnUiThreadDelayed(Runnable {
            BaseDialogUtil.dismissProgress(context)
        }, 500)
        Logger3.info("TenOffice.ImageUploadHelper", "uploadImage onNext：",
                imageInfo.url, imageInfo.width, imageInfo.height)
        onComplete(true, imageInfo)
    }
}
