/*
 * Completion handler for a single upload: it logs, then dismisses progress on the UI thread after
 * 500 ms, without calling onComplete.
 */
package unnamed

import android.content.Context
import unnamed.ImageUploader.ImageInfo2

class UploadCompleteAction(
    filePath: String,
    private val context: Context,
    private val onComplete: (Boolean, ImageInfo2)-> Unit
) : rx.functions.Action0 {
    override fun call() {
        Logger3.info("TenOffice.ImageUploadHelper", "uploadImage: onCompleted")
        ThreadUtil.runOnUiThreadDelayed(Runnable {
            BaseDialogUtil.dismissProgress(context)
        }, 500)
    }
}
