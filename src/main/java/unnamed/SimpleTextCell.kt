package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class SimpleTextCell(data: String) : BaseCell<String>(data), DiffIdProvider {
    override val diffId: String get() {
        // The text is the diff id, so cells with equal text count as the same item.
        return data
    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(LayoutRes11.simple_text_cell, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // If the layout lacks this id, binding does nothing.
        val textView = viewHolder.itemView.findViewById<TextView>(IdRes9.text)
        textView?.visibility = View.VISIBLE
        textView?.text = data
    }
}
