/*
 * Sets a ViewGroup to GONE when none of its direct children is VISIBLE and to VISIBLE otherwise,
 * and writes visibility only when it changes.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

fun ViewGroup.autoGone(){
    var gone = true
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child.visibility == View.VISIBLE) {
            gone = false
            break
        }
    }

    val visibility = if (gone) View.GONE else View.VISIBLE
    if (visibility != this.visibility) {
        this.visibility = visibility
    }
}
