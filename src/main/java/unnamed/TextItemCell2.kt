/*
 * List cell that inflates text_item_cell and shows the bound ReadStatusInfo's description.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView

open class TextItemCell2(info: ReadStatusInfo) : BaseCell2<ReadStatusInfo>(info) {

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 = inflateLayout(R.layout.text_item_cell, parent)

    override fun onBindViewHolder(h: ItemViewHolder2) {
        // The safe call skips binding when the layout has no textView.
        h.itemView.findViewById<TextView>(R.id.textView)?.text = data.description
    }
}
