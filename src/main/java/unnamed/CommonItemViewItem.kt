/*
 * Builds a list section item whose content is a single CommonItemView with the default height, no
 * dividers and a lookup tag. On each bind it finds that view by tag, applies the ItemViewParams
 * and then runs configAction, so the config block can override what the params set.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView

open class CommonItemViewItem(
    val bindListener: ItemViewParams? = null,
    var configAction: ((CommonItemView) -> Unit)? = null
) : DecoratedSectionItem<Any>(Any()) {

    fun setConfig(action: CommonItemView.() -> Unit): CommonItemViewItem {
        configAction = action
        return this
    }


    fun getCommonItemView(): CommonItemView? {
        return viewHolder?.itemView?.findViewWithTag<CommonItemView>("CommonItemView") as? CommonItemView
    }

    override fun getType(): Int {
        // The view type comes from this item's hash code, so distinct items usually get distinct
        // view types and their holders are not recycled across each other.
        return this.hashCode()
    }

    override fun createContentView(parent: ViewGroup): View {
        return CommonItemView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                WwUtil.getDimensionPixelSize(R.dimen.common_itemview_default_height)
            )
            setTopDivider(0)
            setBottomDivider(0)
            tag = "CommonItemView"
        }
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        getCommonItemView()?.let { view ->
            bindListener?.let { listener -> listener.applyTo(view) }
            configAction?.invoke(view)
        }
    }

}
