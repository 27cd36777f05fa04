/*
 * A RecyclerView row that shows one CommonItemView at full width and the standard common-item
 * height, with both dividers turned off. The view is built in createViewHolder, using the margins
 * set on this item at that moment. On each bind, the optional ItemViewParams are applied first,
 * and then the optional configuration lambda, so the lambda can override what the params set.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView

open class CommonItemItem(
    private val levelData: ItemViewParams? = null,
    private var levelHub: ((CommonItemView) -> Unit)? = null,
) : BaseDecoratedItem<Any>(Any()) {

    open var topMargin = 0
    open var bottomMargin = 0

    /**
     * Each instance reports its own hash code as its view type, so the RecyclerView does not share
     * view holders between instances.
     */
    override fun getType(): Int = this.hashCode()

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return ViewCacheHolder(
            CommonItemView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    WwUtil.getDimensionPixelSize(DimenRes10.commonItemHeight)
                ).apply {
                    // The margins are read only when the holder is created, so changing topMargin
                    // or bottomMargin after that has no effect on a row that already exists.
                    topMargin = this@CommonItemItem.topMargin
                    bottomMargin = this@CommonItemItem.bottomMargin
                }
                setTopDivider(0)
                setBottomDivider(0)
            }
        )
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val itemView = viewHolder.itemView as CommonItemView
        levelData?.applyTo(itemView)
        levelHub?.invoke(viewHolder.itemView as CommonItemView)
    }

    /**
     * Replaces any lambda passed to the constructor and returns this item, so it can be chained
     * right after construction.
     */
    fun withConfig(config: CommonItemView.() -> Unit): CommonItemItem {
        this.levelHub = config
        return this
    }
}
