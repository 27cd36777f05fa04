/*
 * Shows an integer through a formatted string resource in a bottom cell layout, and uses the value
 * as its diff identity.
 */
package unnamed

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView

class IntegerTextCell(data: Int): BaseCell<Int>(data), DiffIdProvider {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(R.layout.bottom_cell, parent)
    }

    /**
     * Cells holding equal integers have the same diff id, so diffing treats them as the same item.
     */
    override val diffId: String get() {
        return data.toString()
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val cl = viewHolder.itemView as ConstraintLayout
        val textView = cl.findViewById<ConfigurableTextView>(R.id.bottomCellContent)
        textView.text = WwUtil.getString(R.string.bottom_cell_text, data)
    }
}
