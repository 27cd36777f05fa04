package unnamed

import android.content.DialogInterface
import android.view.View

/**
 * Shared stateless listener that ignores clicks but still makes its view clickable.
 * Used for the error dialog button too. A press does nothing beyond what the dialog itself does.
 */
object NoOpClickListener : View.OnClickListener, DialogInterface.OnClickListener {
    override fun onClick(v: View) {

    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
    }

}
