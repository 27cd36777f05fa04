/*
 * A list row showing a fixed title text in a themed item color. Tapping the row calls the
 * listener's onCreateNewRule, and nothing happens when no listener is set. The click handler is
 * attached on each bind, replacing any earlier one on a reused view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil

class TitleItem2 : BaseItem2<String>("") {
    var listener: AntiSpamListener? = null

    init {
        setItemColor(WwUtil.getColor(ColorRes4.title_item_color))
    }

    override fun createContentView(parent: ViewGroup): View {
        val v = LayoutInflater.from(parent.context).inflate(ResourceIds13.title_item, parent, false)
        v.findViewById<TextView>(IdRes6.title_tv).text = WwUtil.getString(StringRes4.title_item_text)
        return v
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
        super.onBindViewHolder(viewHolder)
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                listener?.onCreateNewRule()
            }
        })
    }
}
