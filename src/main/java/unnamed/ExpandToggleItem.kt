/*
 * Renders a list row that toggles between the expanded and collapsed states held in an
 * ExpandStateModel obtained through the view's context. Each bind sets the row's bottom margin and
 * trailing icon from that state, then attaches a click listener that flips the state, scrolls back
 * on collapse and calls updateData with the item's own data.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil

/**
 * 用于展开/收起列表的按钮
 */
class ExpandToggleItem(extraData: ReadStatusInfo) : TextItemCell2(extraData) {

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(ResourceIds17.expandToggleLayout, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        super.onBindViewHolder(viewHolder)
        val contactListService = BaseNotificationComponent.RouterBuilder.from(viewHolder.itemView.context).get(ExpandStateModel::class.java)

        try {
            val layoutParams = viewHolder.itemView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // The margin is 20dp when expanded and 10dp when collapsed; it is only applied
                // when the params support margins, and any exception is ignored.
                layoutParams.bottomMargin = if (contactListService.isExpanded()) {
                    WwUtil.dipToPx(20F)
                } else {
                    WwUtil.dipToPx(10F)
                }
            }
        } catch (e: Exception) {
            // 布局参数设置失败时忽略
        }

        viewHolder.itemView.findViewById<TextView>(ViewIds10.expandToggleText)?.run {
            if (contactListService.isExpanded()) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, WwUtil.getDrawable(ResourceIds12.expandedIcon), null)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, WwUtil.getDrawable(ResourceIds12.collapsedIcon), null)
            }

            setOnClickListener(ExpandToggleClickListener(this, this@ExpandToggleItem, contactListService, viewHolder))
        }
    }

    class ExpandToggleClickListener(
        private val textView: TextView,
        private val self: ExpandToggleItem,
        private val contactListService: ExpandStateModel,
        private val viewHolder: ViewCacheHolder
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            if (contactListService.isExpanded()) {
                contactListService.collapse()
                // The top is read before the 200ms delay, so the scroll distance is the row's
                // position at click time; nothing scrolls if recyclerView is null.
                val viewTop = viewHolder.itemView.top
                textView.postDelayed({ self.recyclerView?.smoothScrollBy(0, viewTop) }, 200)
            } else {
                contactListService.expand()
            }
            // Runs after both branches, so updateData is called with the state already changed.
            self.updateData(self.data)
        }
    }
}
