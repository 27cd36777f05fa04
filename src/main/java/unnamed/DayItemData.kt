/*
 * Pairs a CalendarDay with its Int position as one immutable value.
 */
package unnamed

data class DayItemData(
    val dayDescData: CalendarDay,
    val dayPos: Int,
)
