/*
 * A RecyclerView form of ViewConfigData that passes every layout setting unchanged to the base
 * class. It adds a helper that runs code on the first target and an empty hook for spacing
 * changes.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class RecyclerViewStyle(
        width: Int? = null,
        height: Int? = null,
        padding: Rect? = null,
        margin: Rect? = null,
        bgColor: Int? = null,
        minWidth: Int? = null,
        minHeight: Int? = null,
        onClickListener: View.OnClickListener? = null
) : ViewConfigData<RecyclerView>(
        width,
        height,
        padding,
        margin,
        bgColor,
        minWidth,
        minHeight,
        onClickListener
) {
    fun withFirstView(func: (v: RecyclerView) -> Unit) {
        // first() throws NoSuchElementException when targets is empty.
        return func.invoke(this.targets.first())
    }

    /**
     * Does nothing here; subclasses override it to react to spacing changes.
     */
    open fun onSpacingChanged(spacing: Int) { }
}
