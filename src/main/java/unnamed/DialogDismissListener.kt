/*
 * Shared click listener that dismisses the clicked dialog, whichever button was pressed.
 */
package unnamed

import android.content.DialogInterface

/**
 * 关闭dialog监听器
 */
object DialogDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
