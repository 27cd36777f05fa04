/*
 * Adapts a fixed list of items to rows that show each item's text. A marker view is visible only
 * on the selected row. Row views are reused through a holder stored in the view tag.
 * setSelectedPosition only stores the index and does not refresh the list, so the marker moves
 * when rows are next drawn.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.BaseAdapter
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil

class SecurityNotificationAdapter(private val items: List<UnreadRangeItem>) : BaseAdapter() {
    /**
     * Starts at 0, so the first row is marked until another position is set.
     */
    private var selectedPosition: Int = 0

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): UnreadRangeItem {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids do not tell items apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        var myView = convertView
        val holder: ViewRefHolder
        // On first use, the row is inflated and its text and marker references are cached in the
        // tag, which avoids repeated lookups on reuse.
        if (myView == null) {
            myView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_threaddetail_security_notification, parent, false)
            val textView = myView!!.findViewById<View>(R.id.textView) as TextView
            val cleanView = myView.findViewById<View>(R.id.cleanView)
            holder = ViewRefHolder()
            holder.textView = textView
            holder.view = cleanView
            myView.tag = holder
        } else {
            holder = myView.tag as ViewRefHolder
        }
        val textView = holder.textView
        textView!!.text = item.text
        // Text color and background are reapplied on every bind, not only for newly inflated rows.
        holder.textView?.setTextColor(WwUtil.getColor(R.color.list_item_text))
        myView!!.setBackgroundResource(R.drawable.list_item_bg)
        // The marker view may still be an unexpanded stub; inflate it once
        if (holder.view is ViewStub) {
            val viewStub = holder.view as ViewStub
            // A ViewStub can be inflated only once. Storing the inflated view in the holder keeps
            // later binds of this recycled row on the real view.
            holder.view = viewStub.inflate()
        }
        // The hide branch is needed because a recycled row may still show the marker from its
        // previous position.
        if (selectedPosition == position) {
            holder.view!!.visibility = View.VISIBLE
        } else {
            holder.view!!.visibility = View.GONE
        }
        return myView
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }
}
