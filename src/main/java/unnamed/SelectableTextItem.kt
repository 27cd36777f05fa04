package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView

class SelectableTextItem(text: String) : ListItem<String>(text) {
    var selected: Boolean = false
    var showIcon: Boolean = false
    var minWidth: Int = 0

    override fun onBindView(holder: ItemViewHolder?, oldItem: ListItem<*>?, newItem: ListItem<*>?, payload: ListItem<*>?) {
        // Every call is null-safe, so a missing holder or view skips binding quietly.
        val textView = holder?.getView(ResourceIds.selectable_text, true) as TextView?
        textView?.minWidth = minWidth
        textView?.setTextColor(WwUtil.getColor(if (selected) ColorRes.selected_text_color else ColorRes.normal_text_color))
        // Passing 0 clears any indicator left on a recycled view.
        textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, if (showIcon) DrawableRes.bottom_indicator else 0)
        textView?.isSelected = selected

        (holder?.itemView as ConfigurableTextView?)?.text = newItem?.data as String?
    }

    override fun onCreateViewHolder(parent: ViewGroup?, type: Int): ItemViewHolder {
        val textView = ConfigurableTextView(parent?.context)
        textView.textSize = 15f
        val padding = WwUtil.dip2px(10f)
        textView.id = ResourceIds.selectable_text
        textView.setPadding(padding, 0, padding, 0)
        textView.gravity = Gravity.CENTER
        // The height floor follows the parent's minimum height, or 0 without a parent.
        textView.minHeight = parent?.minimumHeight ?: 0

        return ItemViewHolder(textView, 0)
    }
}
