/*
 * Dismisses the dialog only when the positive button is pressed; other buttons are ignored.
 */
package unnamed

import android.content.DialogInterface

object PositiveDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss()
        }
    }
}
