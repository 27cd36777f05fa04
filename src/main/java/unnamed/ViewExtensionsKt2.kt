/*
 * Two boolean visibility switches on View that only toggle between GONE and VISIBLE, never
 * INVISIBLE; each defaults to the state in its name.
 */
package unnamed

import android.view.View

fun View.setGone(gone: Boolean = true) {
    visibility = if (gone) {
        View.GONE
    } else {
        View.VISIBLE
    }
}
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
