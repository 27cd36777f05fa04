package unnamed

import android.content.DialogInterface

/**
 * Used for the error dialog button. A press does nothing beyond what the dialog itself does.
 */
object NoOpClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
