/*
 * Listener given the position and view of a clicked item.
 */
package unnamed

import android.view.View

interface OnItemClickListener2 {
    fun onClick(position: Int, view: View)
}
