/*
 * Holds a list item view, caches findViewById lookups by id, and lets one recycle listener fire
 * before it is cleared.
 */
package unnamed

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class ViewCacheHolder(itemView: View) : ItemViewHolder2(itemView) {
    private val views = SparseArray<View>()
    internal var onViewRecycledListener: RecyclableView? = null

    /**
     * A cache miss looks the id up once and stores the result, so later calls for the same id skip
     * the view-tree search.
     */
    override fun <T : View> getView(@IdRes id: Int): T {
        var result: View? = views[id]
        if (null == result) {
            val view: View = itemView.findViewById(id)
            views.put(id, view)
            result = view
        }
        return result as T
    }

    fun onViewRecycled() {
        onViewRecycledListener?.onViewRecycled()
        // Clearing after the call stops a later recycle from notifying the same listener again.
        onViewRecycledListener = null
    }
}
