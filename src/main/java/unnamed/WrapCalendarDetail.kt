package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi

class WrapCalendarDetail(
    val detail: CalendarCgi.CalendarDetail,
    val fromType: Int,
    val title: String? = null,
    val accountId: String? = null,
    val mailName: String? = null,
    val accountType: Int = 2,
    val mailType: Int = 0
) {

    /**
     * Same as the primary constructor with title, accountId and mailName null, accountType 2 and
     * mailType 0.
     */
    constructor(detail: CalendarCgi.CalendarDetail, fromType: Int) : this(detail, fromType, null, null)

    val isPending: Boolean
        get() = false

    fun isAccountMailTypeMatch(): Boolean {
        // True only for accountType 2 together with mailType 6 or 4. The default mailType 0 gives
        // false.
        return accountType == 2 && (mailType == 6 || mailType == 4)
    }

    /** The easy calendar: events of the system calendar, whose book type is TYPE_1 (detailBookType). */
    object EASY_CAL {
        const val value = TYPE_1
    }

    /** The calendar service's default calendar: TYPE_2, as CalendarConfig3.fetchDefaultCalendar wraps it. */
    object DEFAULTS {
        @JvmStatic
        fun defaultOption(): Int {
            return TYPE_2
        }
    }

    companion object{
        fun getType1(): Int {
            return TYPE_1
        }

        fun getType2(): Int {
            return TYPE_2
        }

        fun getType3(): Int {
            return TYPE_3
        }

        fun getType4(): Int {
            return TYPE_4
        }

        /** The list type of a calendar of the calendar service itself, as CalendarBookManager wraps those: TYPE_2. */
        fun defaultMode(): Int {
            return TYPE_2
        }

        /** The list type of a calendar that the calendar service itself holds (fetched by id): TYPE_2. */
        fun serviceCalendarType(): Int {
            return TYPE_2
        }

        /** The list type of a third-party account's calendar, as CalendarBookManager wraps those: TYPE_3. */
        fun thirdPartyMode(): Int {
            return TYPE_3
        }

        /** The page mode (fromType) in which a book that the user did not create gets the more button: TYPE_2, the pages' default. */
        fun ownerMode(): Int {
            return TYPE_2
        }

        /** The list type a book page takes when its caller names none (the pages' Params default, 2). */
        fun getDefaultType(): Int {
            return TYPE_2
        }

        /**
         * The fromType of an alarm built from a calendar reminder (AlarmTimeData's primary
         * constructor), after the page modes 1-5 and apart from getDefaultType(), which the
         * non-reminder constructor takes.
         */
        fun getReminderType(): Int {
            return 6
        }

        /** The list type a page starts with when its intent names none: the default calendars (TYPE_3). */
        fun defaultEventType(): Int {
            return TYPE_3
        }

        /** The book type of an event from the system calendar (CalendarBookManager.loadCalendar: 1). */
        fun detailBookType(): Int {
            return TYPE_1
        }

        /** The list type of the calendar service's own (cloud) calendars, as loadCalendar wraps them: TYPE_2. */
        fun getCloudCalendarType(): Int {
            return TYPE_2
        }

        /** The book type taken for an event without a calendar book: the calendar service's own (TYPE_2). */
        fun defaultBookType(): Int {
            return TYPE_2
        }

        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4

        /**
         * The page mode (fromType) of a calendar book opened from a sent backlog message, after the
         * list types 1-4; no opener in the tree passes it yet.
         */
        const val FROM_SEND_BACKLOG_MESSAGE = 5
    }
    /**
     * calendarId is left out of equals and hashCode, so two wrappers that differ only in
     * calendarId are equal. Changing it does not move an instance inside a hash set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WrapCalendarDetail) return false
        return detail == other.detail && fromType == other.fromType &&
                title == other.title && accountId == other.accountId &&
                mailName == other.mailName && accountType == other.accountType &&
                mailType == other.mailType
    }

    override fun hashCode(): Int {
        var result = detail.hashCode()
        result = 31 * result + fromType
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (accountId?.hashCode() ?: 0)
        result = 31 * result + (mailName?.hashCode() ?: 0)
        result = 31 * result + accountType
        result = 31 * result + mailType
        return result
    }

    override fun toString(): String {
        return "WrapCalendarDetail(detail=$detail, fromType=$fromType, title=$title, accountId=$accountId, mailName=$mailName, accountType=$accountType, mailType=$mailType)"
    }


    var calendarId: Long = 0L
}
