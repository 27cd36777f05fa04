/*
 * Reports a failed list upload as false with an empty list, then dismisses progress at once,
 * without the 500 ms delay used elsewhere.
 */
package unnamed

import android.content.Context
import unnamed.ImageUploader.ImageInfo2

class ListErrorAction(
        private val onComplete: (Boolean, List<ImageInfo2>)-> Unit,
        private val context: Context
) : rx.functions.Action1<Throwable?> {
    override fun call(error: Throwable?) {
        onComplete(false, emptyList())
        BaseDialogUtil.dismissProgress(context)
    }
}
