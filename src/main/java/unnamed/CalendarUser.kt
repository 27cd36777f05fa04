package unnamed

/**
 * Immutable calendar entry; equality compares all four fields, including color and calendarId.
 */
data class CalendarUser(
    // 账号名称
    val accountName: String?,

    // 所属账号
    val ownAccount: String?,

    // 颜色
    val color: Int,

    // 日历 id
    val calendarId: Int
)
