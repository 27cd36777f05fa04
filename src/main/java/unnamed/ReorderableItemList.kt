/*
 * Moves one entry of the inherited items list to a new index and keeps the other entries in their
 * relative order.
 */
package unnamed

import java.util.Collections
import kotlin.math.abs

class ReorderableItemList : AbstractItemList() {
    fun move(from: Int, to: Int) {
        // If either index is out of range, nothing happens.
        if (from in items.indices && to in items.indices) {
            if (abs(from - to) == 1) {
                Collections.swap(items, from, to)
            } else {
                val item = items.removeAt(from)
                items.add(to, item)
            }
        }
    }
}
