/*
 * A Runnable that builds a progress dialog on the referenced Activity when run and shows it only
 * if show is set and the activity is still alive. cancel removes a pending run from ThreadUtil and
 * dismisses any dialog already built. The context is held weakly, so a collected or non-Activity
 * context makes run do nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.tencent.wework.common.views.dialog.WWProgressDialog
import java.lang.ref.WeakReference

class ProgressDelegate2(
    val contextRef: WeakReference<Context>,
    private val text: String,
    private val cancelable: Boolean,
    private val show: Boolean
) : Runnable {

    private var dialog: WWProgressDialog? = null

    fun cancel() {
        Logger3.log("ProgressDelegate.ShowProgressEvent", "cancel")
        // Removing the queued run first keeps a dialog from being created after this dismissal.
        ThreadUtil.cancel(this)
        dialog?.dismiss()
        dialog = null
    }

    override fun run() {
        val activity = contextRef.get() as? Activity ?: return
        // The dialog is built and stored even when show is false, so a later cancel can still
        // dismiss it.
        val dlg = WWProgressDialog.createCancelableDialog(activity, text, cancelable, CancelListener)
        Logger3.log("ProgressDelegate.ShowProgressEvent", "show", show)
        if (show) {
            // Any exception from show is swallowed, and the dialog is still stored.
            try {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dlg.show()
                }
            } catch (e: Throwable) {
                // no op
            }
        }
        dialog = dlg
    }

    /**
     * Cancelling the dialog from the user's side calls the shared
     * ProgressDelegate.dismissProgress, not this instance's cancel.
     */
    object CancelListener : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            ProgressDelegate.dismissProgress()
        }
    }
}
