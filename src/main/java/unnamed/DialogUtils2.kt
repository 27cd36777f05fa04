/*
 * Helpers that build and show alert dialogs and toasts. showMessage picks the message text, then
 * posts to the main looper so showAlert can close any showing progress dialog, reset its progress
 * to zero and show a one-button alert. createAlertDialog returns a builder that is not yet shown,
 * or null when there is no context, for the caller to finish. showSave asks for confirmation and
 * then either saves an edited OFDView through saveDocument or calls result straight away.
 */
@file:JvmName("DialogUtils2")

package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.dream.dorvador.dialog.DownloadProgressDialog
import com.dream.dorvador.ui.KtDorvadorActivity
import com.solbetix.ofdview.OFDView

fun showMessage(
    context: Context?,
    dialog: DownloadProgressDialog?,
    message: String = "文件可能尚未发送成功，请检查网络后重试。"
) {
    // In force-upload mode the message talks about saving instead of sending
    val newMsg = message.run {
        // When getInstance() returns null, or the current type is not force-upload, the message
        // passes through unchanged.
        KtDorvadorActivity.getInstance()?.run {
            if (currentType == KtDorvadorActivity.forceUploadType) {
                replace("发送", "保存")
            } else message
        } ?: message
    }
    // Posting to the main looper lets callers on background threads use this, because dialogs must
    // be shown on the UI thread.
    Handler(Looper.getMainLooper()).post {
        showAlert(dialog, context, newMsg)
    }
}

private fun showAlert(dialog: DownloadProgressDialog?, context: Context?, msg: String) {
    // Dismissing only a showing dialog means the alert replaces the progress view instead of
    // opening on top of it.
    if (dialog != null && dialog.isShowing) {
        dialog.dismiss()
    }
    if (context != null) {
        // Progress is reset to 0 even when the dialog was not showing, so its next use starts from
        // empty.
        if (dialog != null) dialog.setProgress(0)
        AlertDialog.Builder(context).run {
            setTitle("提示")
            setMessage(msg)
            setPositiveButton("确定") { d, _ ->
                d.dismiss()
            }
            create().show()
        }
    }
}

fun createAlertDialog(
    context: Context?,
    msg: String?,
    confirmText: String?,
    listener: DialogInterface.OnClickListener?
): AlertDialog.Builder? {
    if (null == context) return null
    return AlertDialog.Builder(context).also { builder ->
        builder.setTitle("提示")
        builder.setMessage(msg)
        // The confirm text goes on the negative button. With no listener, that button only
        // dismisses the dialog.
        builder.setNegativeButton(confirmText, listener ?: DialogInterface.OnClickListener { d, _ -> d?.dismiss() })
    }
}

fun KtDorvadorActivity.showSave(context: AppCompatActivity, ofdView: OFDView, result: () -> Unit, needSave: Boolean) {
    AlertDialog.Builder(context).run {
        setTitle("提示")
        setMessage("请确认是否提交？")
        setPositiveButton("确定") { d, _ ->
            d.dismiss()
            // An unmodified document skips saving, and result is called directly.
            if (ofdView.isModify) {
                saveDocument(this@showSave, needSave, ofdView, context, result)
            } else {
                result.invoke()
            }

        }
        // An empty handler still closes the dialog, because AlertDialog buttons dismiss it by
        // default.
        setNegativeButton("取消") { _, _ -> }
        create().show()
    }
}

fun showToast(context: Context?, text: String) {
    // A null context shows nothing. The toast uses the application context rather than the given
    // one.
    context?.let { Toast.makeText(it.applicationContext, text, Toast.LENGTH_SHORT).show() }
}

/** The submit confirmation under the activity-first name KtDorvadorActivity calls. */
fun showSendConfirmDialog(activity: KtDorvadorActivity, context: AppCompatActivity, ofdView: OFDView, result: () -> Unit, needSave: Boolean) =
    activity.showSave(context, ofdView, result, needSave)
