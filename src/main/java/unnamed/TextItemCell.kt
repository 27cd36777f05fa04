/*
 * Cell that shows a fixed string, also passed to BaseCell, in cell_text_item's text view.
 */
package unnamed

import android.view.ViewGroup

import com.tencent.wework.common.views.ConfigurableTextView

class TextItemCell(private val text: String) : BaseCell<Any>(text) {

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(R.layout.cell_text_item, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val textView = viewHolder.itemView.findViewById<ConfigurableTextView>(R.id.cell_text)
        textView?.text = text
    }

    override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
        // Two text cells count as the same item when the other cell's data is a String equal to
        // this text; every other case falls back to the base check.
        if (other?.data?.javaClass == text.javaClass && other is TextItemCell) {
            return StringUtils.isEqual(text, other.data as String?)
        }
        return super.areItemsTheSame(other)
    }
}
