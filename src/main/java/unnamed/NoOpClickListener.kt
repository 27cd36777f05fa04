package unnamed

import android.view.View

/**
 * Shared stateless listener that ignores clicks but still makes its view clickable.
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {

    }

}
