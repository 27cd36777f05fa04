/*
 * Receives index changes: inserts and removals as a start plus a count, moves as from and to
 * positions.
 */
package unnamed

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface IndexChangeListener2 {
  fun onItemInserted(positionStart: Int, itemCount: Int)
  fun onItemRemoved(positionStart: Int, itemCount: Int)
  fun onItemMoved(fromPosition: Int, toPosition: Int)
}
