/*
 * When a list upload completes, dismisses the progress message on the UI thread after 500 ms.
 */
package unnamed

import android.content.Context

class ListCompleteAction(
    private val context: Context
) : rx.functions.Action0 {
    override fun call() {
        ThreadUtil.runOnUiThreadDelayed(Runnable {
            BaseDialogUtil.dismissProgress(context)
        }, 500)
    }
}
