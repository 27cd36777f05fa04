/*
 * Renders the add-calendar button row of a calendar book detail list; each bind decides from the
 * current detail whether the button shows, and clicks go to the layout manager's
 * onAddCalendarClick with the bound detail.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.enterprise.todo.calendarbook.views.CalendarBookDetailLayoutManager
import com.tencent.wework.uitest.RoundedLinearLayout

class CalendarDetailItem(private val viewModel: CalendarDetailViewModel,
        val layoutManager : CalendarBookDetailLayoutManager): EmptyCell() {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(R.layout.calendar_book_detail_add_calendar, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // With no detail loaded the bind returns early, leaving the button as the layout or an
        // earlier bind set it.
        val detail = viewModel.detailLiveData.value ?: return
        val itemView = viewHolder.itemView
        val addCalendarBtn = itemView.findViewById<RoundedLinearLayout>(R.id.add_calendar_btn)
        // The own-calendar check comes first, so such a calendar hides the button even when the
        // user created it or holds share permission.
        if(CalendarBookManager.isOwnCalendarByCalId(detail)) {
            addCalendarBtn.visibility = View.GONE
        } else if (CalendarBookManager.isCreatedByMe(detail) ||
            CalendarBookManager.hasSharePermission4(detail) || CalendarBookManager.hasSharePermission(detail)) {
            addCalendarBtn.visibility = View.VISIBLE
            addCalendarBtn.setOnClickListener {
                layoutManager.onAddCalendarClick(it, detail)
            }
        } else {
            addCalendarBtn.visibility = View.GONE
        }
    }
}
