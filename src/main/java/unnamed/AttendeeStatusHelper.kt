/*
 * Caches attendee statuses by vid for the whole process and shows a bottom-sheet picker of status
 * options. refreshAttendeeStatus empties the cache and refills it from the calendar service for
 * one occurrence. getAttendeeStatus then prefers a cached value over the attendee's own status.
 * showStatusPicker builds items from up to three status resource values. Its click handler maps
 * the chosen item's id back to a status number or an operation code and passes both to the
 * callback.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.logic.CalendarService

object AttendeeStatusHelper {
    /**
     * Shared by every caller. Each refresh replaces the whole content, so only the most recently
     * refreshed occurrence is cached.
     */
    private val attendeeStatusMap: MutableMap<Long, Int> = HashMap<Long, Int>()

    @JvmStatic
    fun getAttendeeStatus(attendees: CalendarCgi.Attendees): Int {
        val vid = attendees.vid
        // Non-positive vids are never stored, so those attendees always report their own status.
        if (vid <= 0) {
            return attendees.status
        }

        // Example: if vid 42 is cached as 3, this returns 3 even when attendees.status is 1. A vid
        // that is not cached falls back to attendees.status.
        return attendeeStatusMap[vid] ?: attendees.status
    }

    @JvmStatic
    fun refreshAttendeeStatus(calOccurrence: WwCalendar.CalOccurrence?) {
        // The cache is cleared before the null check, so passing null just empties it.
        attendeeStatusMap.clear()

        val schedule = calOccurrence ?: return
        val calendarService: CalendarService = CalendarService.getService()
        // A null response or a null status list leaves the cache empty. If a vid appears twice in
        // the list, its last entry wins.
        val attendeesStatusResp = calendarService.GetScheduleAttendeesStatus(schedule)
        if (attendeesStatusResp != null) {
            val statusList = attendeesStatusResp.statusList
            if (statusList != null) {
                for (status in statusList) {
                    attendeeStatusMap[status.vid] = status.status
                }
            }
        }
    }

    /**
     * The status value is looked up as a string resource for the item text and is passed again as
     * the third argument. The text color comes from ResourceIds10.listItemTextColor.
     */
    private fun createListItem(status: Int): DialogListItem {
        val item =
            DialogListItem(
                WwUtil.getString(status),
                "",
                status, -1, ColorStateList.valueOf(
                    WwUtil.getColor(
                        ResourceIds10.listItemTextColor
                    )
                ), ""
            )
        return item
    }

    @JvmStatic
    fun showStatusPicker(
        context: Context, detail: CalendarCgi.ScheduleDetail?, attendable: Boolean, status0: Int, status1: Int,
        status2: Int,
        callback: ItemActionListener2
    ): Boolean {
        // Returns false without showing anything unless all three checks pass: attendable, the
        // feature flag, and CalEventHelper.isLocked(detail). True means the dialog was shown.
        if (!attendable) return false
        if (!CalendarConfig2.isScheduleNewAttendeeStatusEnabled()) return false
        if (!CalEventHelper.isLocked(detail)) return false

        val listItems: MutableList<DialogListItem> = ArrayList()
        listItems.add(createListItem(status0))
        listItems.add(createListItem(status1))
        // The third option is optional: a status2 of 0 gives a two-item list.
        if (status2 != 0) {
            listItems.add(createListItem(status2))
        }

        BaseDialogUtil.showBottomListDialogWithSubtitle(
            context, listItems, 1, false, "", 1,
            "",
            1,
            object : CustomListDialog.ListItemClickListener {
                override fun onListItemClick(item: DialogListItem?) {
                    // A null item is reported to the callback as (-1, -1).
                    if (item == null) {
                        callback.onItemAction(-1, -1)
                        return
                    }
                    // The defaults are status -1 and operation 1. A status option keeps operation
                    // 1, and an operation option keeps status -1. An id that matches nothing
                    // reports (-1, 1).
                    var selectedStatus = -1
                    var operation = 1
                    if (item.id == StringRes9.statusOption5) {
                        selectedStatus = 5
                    } else if (item.id == StringRes9.statusOption7) {
                        selectedStatus = 7
                    } else if (item.id == StringRes9.statusOption9) {
                        selectedStatus = 9
                    } else if (item.id == StringRes9.statusOption3) {
                        selectedStatus = 3
                    } else if (item.id == StringRes9.statusOption6) {
                        selectedStatus = 6
                    } else if (item.id == StringRes9.statusOption8) {
                        selectedStatus = 8
                    } else if (item.id == StringRes9.statusOption2) {
                        selectedStatus = 2
                    } else if (item.id == StringRes9.statusOption1) {
                        selectedStatus = 1
                    } else if (item.id == StringRes9.statusOption4) {
                        selectedStatus = 4
                    } else if (item.id == StringRes9.operation2Option || item.id == StringRes9.operation2AltOption) {
                        operation = 2
                    } else if (item.id == StringRes9.operation1Option || item.id == StringRes9.operation1AltOption) {
                        operation = 1
                    } else if (item.id == StringRes9.operation0Option || item.id == StringRes9.operation0AltOption) {
                        operation = 0
                    }
                    callback.onItemAction(selectedStatus, operation)
                }
            })
        return true
    }
}
