/*
 * List cell showing a full-size empty-state view with a default description and image. A
 * replaceable config block runs on that view on every bind.
 */
package unnamed

import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyView

class EmptyStateAdapter(
    private var config: (EmptyView) -> Unit
) : SentinelTypeItem() {

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        super.onBindViewHolder(viewHolder)
        // Runs after the base bind and after the defaults were set, so config can override the
        // text and image.
        config(viewHolder.itemView as EmptyView)
    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return ViewCacheHolder(
            EmptyView(parent.context, null).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setDescText(WwUtil.getString(R.string.display_empty_string))
                setEmptyImage(
                    WwUtil.getDrawable(R.drawable.corp_qy_disk_empty_img)
                )
            })
    }

    /**
     * Replaces the block, which takes effect from the next bind on.
     */
    fun setConfig(config: EmptyView.() -> Unit) {
        this.config = config
    }


}
