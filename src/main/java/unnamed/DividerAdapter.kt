/*
 * Binds icon-and-title items of view type 1 and draws divider lines around them. The view holder
 * inflates grid_item and remembers the container's original background. setData fills in the icon,
 * title and click handler, and shows the top and right dividers from the item's state.
 * onBindViewHolder then hides bottom dividers and sets bottom corner backgrounds on the last
 * positions, based on whether the item count is even or odd.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil

class DividerAdapter(val context: Context) : ItemAdapter2() {
    override fun onBindViewHolder(holder: BaseViewHolder4, pos: Int) {
        super.onBindViewHolder(holder, pos)
        val bottomDiv = (holder.getView(IdRes2.bottom_div) as View)
        val container = (holder.getView(IdRes2.container) as View)
        if (itemCount <= 0) {
            return
        }
        try {
            // Resets to the default look first, because a recycled holder may still carry the
            // hidden divider and corner background of an earlier last position.
            bottomDiv.visibility = View.VISIBLE
            (holder as? DividerViewHolder)?.let { container.background = it.defaultBg }
            // With an even count the last two positions get the bottom treatment. Example: with 6
            // items, pos 5 gets bg_bottom_right and pos 4 gets bg_bottom_left. With an odd count
            // only the last item does, for example pos 4 of 5, and it gets bg_bottom_left.
            if (itemCount and 1 == 0) {
                if (pos == itemCount - 1 || pos == itemCount - 2) {
                    bottomDiv.visibility = View.INVISIBLE
                    if (pos == itemCount - 1) {
                        container.setBackgroundResource(DrawableRes3.bg_bottom_right)
                    } else {
                        container.setBackgroundResource(DrawableRes3.bg_bottom_left)
                    }
                }
            } else {
                if (pos == itemCount - 1) {
                    bottomDiv.visibility = View.INVISIBLE
                    container.setBackgroundResource(DrawableRes3.bg_bottom_left)
                }
            }
            // A single item also hides its top divider, overriding what setData chose from the
            // state.
            if (itemCount == 1) {
                val topDivider = (holder.getView(IdRes2.top_div) as View)
                topDivider.visibility = View.INVISIBLE
            }
        } catch (ignore: Throwable) {
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder4 {
        var view: View? = null
        when (viewType) {
            1 -> {
                view = LayoutInflater.from(viewGroup.context).inflate(LayoutIds5.grid_item, viewGroup, false)
            }
        }
        return DividerViewHolder(context, view, this, viewType)
    }

    class DividerViewHolder : BaseViewHolder4 {
        var defaultBg: Drawable? = null
        constructor(context: Context, itemView: View?, adapter: ItemAdapter2?, viewType: Int) : super(itemView, adapter, viewType) {
            when (viewType) {
                1 -> {
                    installView(IdRes2.top_div, false)
                    installView(IdRes2.container, false)
                    installView(IdRes2.right_div, false)
                    installView(IdRes2.bottom_div, false)
                    installView(IdRes2.container, false)
                    installView(IdRes2.icon, false)
                    installView(IdRes2.title, false)
                    // Saved once the views are installed, so onBindViewHolder can restore the
                    // layout's own background on positions that are no longer last.
                    defaultBg = (getView(IdRes2.container) as View).background
                }
            }
        }

        override fun setData(pre: ListItem<*>?, data: ListItem<*>, next: ListItem<*>?) {
            when (data.type) {
                1 -> {
                    val dividerItem = data as DividerItem
                    val root = (getView(IdRes2.container) as ViewGroup)
                    // A new listener on each bind; it reads clickRun at click time, so it follows
                    // the item's current clickRun.
                    root.setOnClickListener(DividerClickListener(dividerItem))
                    val iconImg = (getView(IdRes2.icon) as ImageView)
                    iconImg.setImageResource(dividerItem.resId)
                    val title = (getView(IdRes2.title) as TextView)
                    title.text = dividerItem.title
                    val layoutParams = title.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.leftMargin = WwUtil.x(10.0f)
                    val topDiv = (getView(IdRes2.top_div) as View)
                    // A state of 1 or 2 shows the top divider, and an odd state shows the right
                    // divider. Example: 1 shows both, 2 only the top, 3 only the right. The
                    // default -1 shows neither, because -1 % 2 is -1 in Kotlin.
                    if (dividerItem.state == 1 || dividerItem.state == 2) {
                        topDiv.visibility = View.VISIBLE
                    } else {
                        topDiv.visibility = View.INVISIBLE
                    }
                    val rightDiv = (getView(IdRes2.right_div) as View)
                    if (dividerItem.state % 2 == 1) {
                        rightDiv.visibility = View.VISIBLE
                    } else {
                        rightDiv.visibility = View.INVISIBLE
                    }
                }
            }
        }

        class DividerClickListener(private val item: DividerItem) : View.OnClickListener {
            override fun onClick(view: View?) {
                val clickrun: View.OnClickListener? = item.clickRun
                clickrun?.onClick(view)
            }

        }
    }

    /**
     * Its list type 1 matches the adapter's view type 1. Because state starts at -1, both dividers
     * stay hidden until a caller sets it.
     */
    class DividerItem(var resId: Int, var title: String, var clickRun: View.OnClickListener) : ListItem<Any?>(1) {

        /**
         * 决定是否显示 topDiv（1 或 2）和 rightDiv（奇数）
         */
        var state = -1
    }
}
