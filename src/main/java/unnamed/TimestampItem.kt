package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil

class TimestampItem(data: Long) : BaseCell<Long>(data), Listener2 {

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(ResourceIds13.item_timestamp, parent)
    }

    /**
     * This cell has nothing to set up or release on attach or detach (Listener2's start and stop).
     */
    override fun onStart() {}

    override fun onStop() {}

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val textView = viewHolder.getView(IdRes6.timestamp_text) as TextView
        val template = WwUtil.getString(StringRes8.timestamp_template)
        // getData() must hold a Long; the resource template supplies the format passed to
        // DateUtil3.
        val formatted = DateUtil3.format(template, data)
        textView.text = formatted
    }
}
