package unnamed

import android.view.View

open class OverridableCellStyle(
    /**
     * Overriding [ItemDecorationCallback] to be used instead of the default.
     */
    var styleOverride: ItemDecorationCallback? = null,
) : CellFilter {

    @JvmName("overrideStyle")
    fun setStyleOverride(style: ItemDecorationCallback?) {
        styleOverride = style
    }

    /**
     * Use [styleOverride] if not null,
     * otherwise fall back to the style created in [defaultStyle]
     */
    fun resolveStyle(cell: BaseCell<*>): ItemDecorationCallback {
        // A non-null styleOverride always wins, and defaultStyle is not called at all in that
        // case.
        return styleOverride ?: defaultStyle(cell)
    }

    /**
     * Style used when no override is set.
     */
    open fun defaultStyle(cell: BaseCell<*>): ItemDecorationCallback {
        return DividerItemDecoration3.createSpacing()
    }

    /** Whether the cell's style is rebuilt when the list around it changes. */
    open fun shouldApplyStyle(cell: BaseCell<*>): Boolean = true

    override fun isFiltered(cell: BaseCell<*>): Boolean {
        return super.isFiltered(cell)
    }

    open fun bindCell(
        viewHolder: ViewCacheHolder,
        cell: BaseCell<*>,
    ) {
    }

    /**
     * Creates no holder by default; subclasses that need one override this together with bindCell.
     */
    open fun createViewHolder(itemView: View): ViewCacheHolder? {
        return null
    }
}
