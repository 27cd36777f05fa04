/*
 * Passes the collected non-empty results to onComplete with true, then dismisses progress on the
 * UI thread 500 ms later, so the callback runs before the dialog closes.
 */
package unnamed

import android.content.Context
import unnamed.ImageUploader.ImageInfo2

class ListSuccessAction(
        private val onComplete: (Boolean, List<ImageInfo2>)-> Unit,
        private val context: Context
) : rx.functions.Action1<ArrayList<ImageInfo2>> {
    override fun call(result: ArrayList<ImageInfo2>) {
        onComplete(true, result)
        ThreadUtil.runOnUiThreadDelayed(Runnable {
            BaseDialogUtil.dismissProgress(context)
        }, 500)
    }
}
