/*
 * Pairs a SearchItem with its display text, colour and time strings; as a data class, its equals
 * compares keyWords by array reference, not by contents.
 */
package unnamed

import com.tencent.wework.enterprise.todo.calendar.utils.SystemCalendarSearchHelper.Companion.SearchItem

data class CalendarSearchItemData(
    val result: SearchItem,
    val title: String,
    val detail: String?,
    val pointColor: Int,
    val startTime: String,
    val endTime: String,
    val isAllDay: Boolean?,
    val keyWords: Array<String>?,
    val matchType: Int?,
    val isOutDated: Boolean?,
    val crossDateType: Int?
)
