/*
 * Moves one item within the inherited items list, and out-of-range indexes do nothing.
 */
package unnamed

import java.util.Collections
import kotlin.math.abs

class ReorderableList : AbstractItemList() {

    fun moveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition in items.indices && toPosition in items.indices) {
            if (abs(fromPosition - toPosition) == 1) {
                Collections.swap(items, fromPosition, toPosition)
            } else {
                // Removing and then inserting shifts the items in between, so moving 0 to 2 in
                // [a,b,c] gives [b,c,a].
                items.removeAt(fromPosition).apply { items.add(toPosition, this) }
            }
        }
    }
}
