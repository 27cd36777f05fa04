/*
 * Copies plain text to the system clipboard and shows a confirm/cancel alert dialog. Both buttons
 * dismiss the dialog. Only the positive button then runs the caller's callback, and the dialog is
 * shown right after it is created.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

public object ClipboardHelper {
    /**
     * The clip is created with the fixed label "text", and the service is looked up by the name
     * "clipboard".
     */
    public final fun copyToClipboard(ctx: Context?, text: String) {
        (ctx?.getSystemService("clipboard") as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("text", text))
    }

    public final fun showConfirmDialog(
            ctx: Context,
            title: String,
            content: String,
            onConfirmClick: () -> Unit,
        ) {
        AlertDialog.Builder(ctx).apply {
                this.setTitle(title)

                this.setMessage(content)

                // Positive button; its listener wraps the caller's lambda.
                this.setPositiveButton("确定", ClipboardHelper.ConfirmClickListener(onConfirmClick))

                this.setNegativeButton("取消", ClipboardHelper.DismissClickListener)
            }
            .create()
            .also { it.show() }
    }

    private class ConfirmClickListener(onConfirmClick: () -> Unit) : DialogInterface.OnClickListener {
        val onConfirmClick: () -> Unit

        init {
            this.onConfirmClick = onConfirmClick
        }

        /**
         * The dialog is dismissed before the callback runs, so the callback executes with the
         * dialog already closed.
         */
        public override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
            onConfirmClick()
        }
    }

    /**
     * Stateless, so one shared instance serves every dialog.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        public override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }
}
