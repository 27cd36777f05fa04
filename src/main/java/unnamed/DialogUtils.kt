/*
 * Builds and shows QMUIDialog message dialogs with one or two button handlers, and either returns
 * the shown dialog or drops it.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.tencent.qqmail.qmui.dialog.QMUIDialog
import com.tencent.wework.common.utils.WwUtil

object DialogUtils {

    @JvmStatic
    fun showDialog(
        context: Context,
        title: String,
        errMsg: String,
        positiveText: String,
        listener: DialogInterface.OnClickListener?,
        negativeText: String,
        negativeListener: DialogInterface.OnClickListener?,
    ): Dialog {
        val builder = QMUIDialog.d(context)
        builder.x(title)
        builder.B(errMsg)
        // An empty negativeText leaves out the second handler. When that handler is added, it does
        // not dismiss the dialog itself.
        if (negativeText.isNotEmpty()) {
            builder.h(negativeText) { dialog, which -> negativeListener?.onClick(dialog, which) }
        }
        // The positive handler always dismisses the dialog after the listener runs, even when the
        // listener is null.
        builder.h(positiveText) { dialog, which ->
            listener?.onClick(dialog, which)
            dialog.dismiss()
        }
        val dialog = builder.i()
        dialog.show()
        return dialog
    }

    @JvmStatic
    fun showAlert(context: Context, title: String, msg: String) {
        val dismissText = WwUtil.getString(StringResourceIds.mailplugin_i_know_it)
        // Uses a fixed string resource as the only button text, with no listener.
        showAlertWithCallback(context, title, msg, dismissText, null)
    }

    @JvmStatic
    fun showAlertWithCallback(
        context: Context,
        title: String,
        errorMsg: String,
        positiveText: String,
        listener: DialogInterface.OnClickListener?,
    ) {
        // The empty negative text means only the positive handler is registered.
        showDialog(context, title, errorMsg, positiveText, listener, "", null)
    }
}
