/*
 * Base list cell that holds an optional decoration callback and an optional click listener, each
 * set through a setter that returns the item for chaining. getDecoration and divider both return
 * the stored dividers, and preBindViewHolder attaches the listener after the parent's step.
 */
package unnamed

import android.view.View

public abstract class BaseDecoratedItem<DATA>(rawData: DATA) : BaseCell<DATA>(rawData) {
    public var dividers: ItemDecorationCallback? = null
        protected set

    public fun setDividers(vararg dividers: ItemDecorationCallback): BaseDecoratedItem<DATA> {
        when {
            // One callback is stored as given, several are wrapped in a CompositeItemDecoration,
            // and an empty call keeps the previous value.
            dividers.size == 1 -> this.dividers = dividers[0]
            dividers.size > 1 -> this.dividers = dividers.filterNotNull().toTypedArray().let(::CompositeItemDecoration)
        }
        return this
    }
    public override fun getDecoration(): ItemDecorationCallback? = dividers

    public val divider: ItemDecorationCallback?
        get() = dividers

    private var hasClickListener: Boolean = false
    private var clickListener: ((View) -> Unit)? = null

    public fun setClickListener(listener: (View) -> Unit): BaseDecoratedItem<DATA> {
        hasClickListener = true
        clickListener = listener
        return this
    }

    override fun preBindViewHolder(viewHolder: ViewCacheHolder) {
        super.preBindViewHolder(viewHolder)

        // Items that never called setClickListener leave the view's existing click listener
        // untouched.
        if (hasClickListener) {
            viewHolder.itemView.setOnClickListener(clickListener?.let { View.OnClickListener(it) })
        }
    }
}
