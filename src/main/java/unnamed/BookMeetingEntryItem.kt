/*
 * List cell that inflates a book-meeting entry row. Each bind sets a background and a click
 * listener that opens the meeting creation screen. A statistic is reported on click only when
 * setSource gave a non-empty source.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.bookmeeting.controller.BookMeetingCreateActivity
import com.tencent.wework.statistics.SS

class BookMeetingEntryItem : BaseCell<Int>(0) {

    private var source = ""


    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return ViewCacheHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_calendar_book_meeting_item, parent, false
            )
        )
    }

    /**
     * Returns this so the call can be chained when building the cell; leaving the name empty turns
     * off the click report.
     */
    fun setSource(name: String): BookMeetingEntryItem {
        this.source = name
        return this
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // The background and listener are set again on every bind, so a recycled holder always
        // gets this cell's listener.
        viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_book_meeting_entrance)
            .background = BackgroundDrawables.single(WwUtil.dip2px(40f).toFloat())
        viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_book_meeting_entrance)
            .setOnClickListener {
                WwUtil.startActivity(
                    viewHolder.itemView.context,
                    BookMeetingCreateActivity.obtainIntent(viewHolder.itemView.context)
                )
                // source is read when the click happens, so a setSource call made after binding
                // still takes effect.
                if (source.isNotEmpty()) {
                    SS.report(
                        79505807,
                        source,
                        1
                    )
                }
            }
    }
}
