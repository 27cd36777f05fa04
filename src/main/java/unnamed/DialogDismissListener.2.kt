package unnamed

import android.content.DialogInterface

/**
 * Dismisses the dialog only for the positive button; other buttons are ignored.
 */
object DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            di.dismiss()
        }
    }
}
