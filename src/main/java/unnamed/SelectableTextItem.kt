/*
 * A list item that shows its string as centred text, with minimum width, bottom indicator and
 * selected colour set at bind time. onCreateViewHolder gives the ConfigurableTextView the id that
 * onBindView looks up, so the found text view is the holder's item view itself. The setters only
 * store values, so a change shows on the next bind.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView

class SelectableTextItem(text: String) : ListItem3<String>(text) {
    private var showIcon: Boolean = false
    private var minWidth: Int = 0

    fun setShowIcon(showIcon: Boolean) {
        this.showIcon = showIcon
    }

    fun setMinWidth(minWidth: Int) {
        this.minWidth = minWidth
    }

    override fun onBindView(holder: ItemViewHolder2?, previous: ListItem3<*>?, current: ListItem3<*>?, next: ListItem3<*>?) {
        val textView = holder?.getView<TextView>(ResourceIds.selectable_text)
        textView?.minWidth = minWidth
        textView?.setTextColor(WwUtil.getColor(if (isSelected) ColorRes.selected_text_color else ColorRes.normal_text_color))
        // When showIcon is false, all four zeros clear any indicator left on a reused view by an
        // earlier bind.
        textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, if (showIcon) DrawableRes.bottom_indicator else 0)
        textView?.isSelected = isSelected

        (holder?.itemView as ConfigurableTextView?)?.text = current?.data as String?
    }

    override fun onCreateViewHolder(parent: ViewGroup?, type: Int): ItemViewHolder2 {
        val textView = ConfigurableTextView(parent?.context)
        textView.textSize = 15f
        val padding = WwUtil.dip2px(10f)
        textView.id = ResourceIds.selectable_text
        textView.setPadding(padding, 0, padding, 0)
        textView.gravity = Gravity.CENTER
        // Copies the parent's minimum height, or 0 when the parent is null.
        textView.minHeight = parent?.minimumHeight ?: 0

        return ItemViewHolder2(textView, 0)
    }
}
