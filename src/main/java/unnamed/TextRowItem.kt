/*
 * Shows the constructor string as the title text of an inflated single-row layout.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.common.views.ConfigurableTextView

class TextRowItem(private val az: String) : BaseCell<Any>(az) {
  override fun createViewHolder( parent: ViewGroup): ViewCacheHolder =
      inflateLayout(LayoutRes9.text_row_item, parent)

  override fun onBindViewHolder( viewHolder: ViewCacheHolder) {
    val rootView = viewHolder.itemView
    // The ?. leaves the row unchanged when the layout has no title view with this id.
    val textView: TextView? = rootView.findViewById<ConfigurableTextView>(ViewIds13.text_row_title)
    textView?.text = az
  }
}
