/*
 * Supplies a full-size empty-state view for a list, and lets callers swap in a configuration block
 * that is applied to the view on every bind, after the base binding runs.
 */
package unnamed

import android.view.ViewGroup
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.EmptyView

/**
 * 空布局
 */
class EmptyItemBinder(
        config: (EmptyView) -> Unit
) : EmptyCell() {

    internal var config: (EmptyView) -> Unit = config

    fun updateConfig(config: (EmptyView) -> Unit) {
        this.config = config
    }

    /**
     * Same as updateConfig, but takes a receiver lambda so callers can set EmptyView properties
     * directly.
     */
    fun configure(config: EmptyView.() -> Unit) = updateConfig(config)

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        val emptyView = EmptyView(parent.context, null)
        emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        emptyView.setDescText(getStringRes(StringRes5.empty_view_desc))
        return ViewCacheHolder(emptyView)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        super.onBindViewHolder(viewHolder)
        (viewHolder.itemView as EmptyView).apply {
            config(this)
        }
    }

}
