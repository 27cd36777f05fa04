/*
 * A list cell bound to a ScheduleData that shows a color bar, a title and a formatted time range,
 * and opens the event detail screen when clicked. The color is not taken from the cell's data but
 * from the detail held in the view model's detailLiveData, which must already be loaded when the
 * cell binds or diffs. The click opens the screen only when the data has an occurrence and that
 * detail is created by the current user, shared with them or subscribed. Diffing matches cells by
 * scheduleId and also compares the color, because a color change does not show up in the data.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup

import com.tencent.wework.common.utils.getDimensionPixelSizeRes
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.enterprise.api.CalendarEventDetailActivity_Params
import com.tencent.wework.enterprise.todo.calEventDetail.CalendarEventDetailActivity

import java.text.SimpleDateFormat

class CalendarEventItem(
    scheduleData: ScheduleData,
    val viewModel: CalendarDetailViewModel,
    private val editable: Boolean,
    private val callback: CalendarDetailCallback2
) : BaseCell<ScheduleData>(
    scheduleData
), CountProvider, DiffIdProvider {
    /**
     * Built once per cell from resource patterns and reused on every bind; each cell keeps its own
     * formatter instances.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat(getStringRes(StringRes9.schedule_date_format))
    private val fullDateFormat: SimpleDateFormat = SimpleDateFormat(getStringRes(StringRes9.schedule_full_date_format))
    private val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm")

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(ResourceIds17.calendar_event_item, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val itemView = viewHolder.itemView
        val statusView = itemView.findViewById<View>(ViewIds10.colorView)
        // detailColor reads the view model on each bind, so the tint follows the current calendar
        // detail, not a value saved earlier.
        statusView.backgroundTintList = ColorStateList.valueOf(detailColor)
        itemView.findViewById<ConfigurableTextView>(ViewIds10.titleTxt).text = data.title
        val startTime = data.startTime
        val endTime = data.endTime

        // Three layouts: different years show fullDateFormat on both ends; same day shows one
        // dateFormat date and "HH:mm-HH:mm" with no spaces; same year but different days show
        // dateFormat on both ends.
        itemView.findViewById<ConfigurableTextView>(ViewIds10.timeTxt).text =
            if (!DateUtil3.isSameYear(startTime, endTime)) {
                "${fullDateFormat.format(startTime)} ${timeFormat.format(startTime)} - ${
                    fullDateFormat.format(
                        endTime
                    )
                } ${timeFormat.format(endTime)}"
            } else if (DateUtil3.isSameDay(startTime, endTime)) {
                "${
                    dateFormat.format(startTime)
                } ${timeFormat.format(startTime)}-${
                    timeFormat.format(
                        endTime
                    )
                }"
            } else {
                "${
                    dateFormat.format(startTime)
                } ${timeFormat.format(startTime)} - ${
                    dateFormat.format(endTime)
                } ${timeFormat.format(endTime)}"
            }

        // Without an occurrence there is nothing to open, so the listener is only attached when
        // one exists.
        if (data.occurrence != null) {
            itemView.setOnClickListener {
                val detail = viewModel.detailLiveData.value
                val manager = CalendarBookManager
                // The permission check runs when the user clicks and uses the detail value at that
                // moment, not the value from bind time; if none of the three checks pass, the
                // click does nothing.
                if ((manager.isCreatedByMe(detail)
                        || manager.hasShareForCurrentUser(detail)
                        || manager.hasSubscribedFlag(detail))
                ) {
                    CalendarEventDetailActivity.startWithCallback(
                        it.context,
                        CalendarEventDetailActivity_Params(
                            data.occurrence,
                            editable,
                            calendarToken = null,
                            fromMail = true
                        ),
                        callback
                    )
                }
            }
        } else {
            // Clearing the listener keeps a recycled view from keeping the click behaviour of the
            // item it showed before.
            itemView.setOnClickListener(null)
        }
    }

    /**
     * detailLiveData must hold a value whenever this is read, during binding and during diffing. The
     * !! throws NullPointerException otherwise.
     */
    val detailColor: Int
        get() {
            val detail = viewModel.detailLiveData.value!!
            return detail.getCalendarColor()
        }

    /**
     * Returns a pixel height from a dimension resource, not a count of items.
     */
    override fun getCount(): Int {
        return getDimensionPixelSizeRes(DimenRes8.schedule_item_height)
    }

    override fun getType(): Int {
        return 2
    }

    override val diffId: String get() {
        return data.scheduleId
    }

    /**
     * The extra color check makes a cell with unchanged data but a new calendar color compare as
     * different, so it gets bound again; against other cell types only the base comparison
     * applies.
     */
    override fun areContentsTheSame(anotherCell: BaseCell<*>?): Boolean {
        if (anotherCell is CalendarEventItem) {
            return super.areContentsTheSame(anotherCell)
                    && detailColor == anotherCell.detailColor
        }
        return super.areContentsTheSame(anotherCell)
    }
}
