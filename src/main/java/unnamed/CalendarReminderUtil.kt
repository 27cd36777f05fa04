/*
 * Loads calendar event instances from the system calendar provider and turns each reminder of each
 * instance that has an alarm into an AlarmTimeData. queryEvents posts an InstancesQueryTask to a
 * background thread. That task builds an owner-account selection and queries the instances table.
 * For each alarmed row it calls queryReminders synchronously, and that call's
 * ReminderBuildCallback appends entries to one shared list. The finished list reaches an
 * ItemListCallback on the UI thread, where FirstEventCallback or UnreadFilterCallback sort it by
 * remind time and reduce it.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.provider.CalendarContract

import com.tencent.wework.common.utils.WwUtil

object CalendarReminderUtil {
    private val TAG = "CalendarRemindManager"
    /**
     * Shared instance that the nested tasks and callbacks use to reach queryReminders and
     * containsEventId; ReminderQuery has no fields.
     */
    val HELPER = ReminderQuery()
    /**
     * Rows are read back by column name, so the order here does not matter, but every name read in
     * InstancesQueryTask.run must be listed.
     */
    private val EVENT_COLUMNS = arrayOf(
        "title",
        "eventLocation",
        "description",
        "begin",
        "end",
        "calendar_color",
        "allDay",
        "event_id",
        "_id",
        "hasAlarm",
        "ownerAccount"
    )
    private val REMINDER_COLUMNS =
        arrayOf("_id", "event_id", "minutes", "method")
    /**
     * Seven days in milliseconds: 1000 * 60 * 60 * 24 * 7 = 604,800,000, which is below the Int
     * limit of about 2.147 billion, so the product does not overflow.
     */
    private val WEEK_MILLIS: Int = (1000 * 60 * 60 * 24 * 7)
    private val SECOND_MILLIS: Int = 1000
    private val TIME_ORDER = EventTimeComparator()
    @JvmStatic
    fun getComparator(): Comparator<AlarmTimeData> {
        return TIME_ORDER
    }

    @JvmStatic
    fun getEventColumns(): Array<String> {
        return EVENT_COLUMNS
    }

    @JvmStatic
    fun getSecondMillis(): Int {
        return SECOND_MILLIS
    }

    @JvmStatic
    fun getWeekMillis(): Int {
        return WEEK_MILLIS
    }

    @JvmStatic
    fun getReminderColumns(): Array<String> {
        return REMINDER_COLUMNS
    }


    @JvmStatic
    fun getTag(): String {
        return TAG
    }

    class EventTimeComparator : Comparator<AlarmTimeData> {
        override fun compare(first: AlarmTimeData, second: AlarmTimeData): Int {
            return compareByStartTime(first, second)
        }

        /**
         * Sorts by getRemindTime() ascending, so the earliest reminder comes first; List.sortWith
         * is stable, so ties keep their original order.
         */
        fun compareByStartTime(first: AlarmTimeData, second: AlarmTimeData): Int {
            return first.getRemindTime().compareTo(second.getRemindTime())
        }
    }

    class ReminderQuery {
        /**
         * Linear scan over the list, used to keep one wrapper per event; its cost grows with the
         * list size.
         */
        fun containsEventId(
            list: ArrayList<RemindWrapper>,
            item: AlarmTimeData
        ): Boolean {
            for (wrapper in list) {
                if (wrapper.eventId == item.eventId) {
                    return true
                }
            }
            return false
        }

        /**
         * Carries one instance row's fields into the reminder query. Each reminder received
         * becomes one AlarmTimeData, so an instance with three reminders adds three entries that
         * share eventId and instanceId.
         */
        class ReminderBuildCallback constructor
            (
            private var eventId: Long,
            private var instanceId: Long,
            private var title: String?,
            private var description: String?, private var location: String?,
            private var startTime: Long, private var allDay: Int,
            private var endTime: Long, private var hasAlarm: Int,
            private var ownerAccount: String?, private var list: ArrayList<AlarmTimeData>
        ) : ListCallback {


            // allDay and hasAlarm become booleans by comparing them with 0, and ownerAccount must
            // be non-null here or !! throws. Entries are appended in cursor order; sorting happens
            // later in the ItemListCallback.
            override fun onListChanged(reminders: ArrayList<RemindTimeData>) {

                for (reminder in reminders) {
                    var alarm = AlarmTimeData(
                        eventId,
                        instanceId,
                        reminder.remindId,
                        title,
                        description,
                        location,
                        reminder.min,
                        startTime,
                        allDay != 0,
                        endTime,
                        hasAlarm != 0,
                        ownerAccount!!
                    )
                    list.add(alarm)
                }
            }
        }

        /**
         * Returns at once; the callback, if not null, is invoked later on the UI thread. A
         * negative eventId means all events, and a non-negative one limits results to that event.
         */
        fun queryEvents
                    (
            startTime: Long,
            eventId: Long,
            endTime: Long,
            callback: ItemListCallback?
        ) {
            ThreadUtil.runInBackground(InstancesQueryTask(callback, eventId, startTime, endTime))

        }

        /**
         * Runs synchronously on the caller's thread and calls the callback once, with an empty
         * list when the provider returns no cursor. Each row becomes a RemindTimeData of minutes,
         * reminder id and method.
         */
        fun queryReminders(eventId: Long, callback: ListCallback) {
            val context: Context = WwUtil.APPLICATION_CONTEXT
            var cursor =
                CalendarContract.Reminders.query(
                    context.contentResolver,
                    eventId,
                    getReminderColumns()
                )
            var list = ArrayList<RemindTimeData>()
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    var remindId =
                        cursor.getLong(cursor.getColumnIndex(CalendarContract.Reminders._ID))
                    var eventId =
                        cursor.getLong(cursor.getColumnIndex(CalendarContract.Reminders.EVENT_ID))

                    var min =
                        cursor.getInt(cursor.getColumnIndex(CalendarContract.Reminders.MINUTES))
                    var method =
                        cursor.getInt(cursor.getColumnIndex(CalendarContract.Reminders.METHOD))

                    list.add(RemindTimeData(min, remindId, method))
                }
                callback.onListChanged(list)
                cursor.close()
            } else {
                callback.onListChanged(list)
            }
        }

        fun secondMillis(): Int {
            return getSecondMillis()
        }

        fun weekMillis(): Int {
            return getWeekMillis()
        }

        /**
         * startTime and endTime bound the instances that are queried. Each early return below
         * still delivers an empty list on the UI thread.
         */
        class InstancesQueryTask(
            callback: ItemListCallback?,
            private val eventId: Long,
            var startTime: Long, var endTime: Long
        ) :
            Runnable {
            private val callback: ItemListCallback? = callback;
            override fun run() {
                var allCalendarIds = CalendarConfig3.getCalendarAccountSet()
                var list = ArrayList<AlarmTimeData>()
                if (!SystemCalendarManager.getCachedSection()) {
                    var result = list
                    ThreadUtil.runOnUiThread {
                        callback?.onItemsLoaded(result)
                    }
                    return
                }
                var userWhere = ""
                var userArgs: Array<String?>? = null
                // Adds one "(ownerAccount=?)" clause and one argument per non-empty account. If
                // every account is empty, the selection stays empty and the task answers with an
                // empty list.
                if (!WwUtil.isEmpty(allCalendarIds)) {
                    val userList = ArrayList<String>()
                    for (item in allCalendarIds!!) {
                        if (item.isNotEmpty()) {
                            userWhere += "(ownerAccount=?)" + " or "
                            userList.add(item)
                        }
                    }
                    // one extra slot for the event id argument
                    if (eventId >= 0) {

                        userArgs = arrayOfNulls(userList.size + 1)
                    } else {
                        userArgs = arrayOfNulls(userList.size)
                    }
                    var index = 0
                    // Account arguments fill the slots in clause order, and the event id takes the
                    // last slot because its placeholder comes after all account clauses.
                    for (item in userList) {
                        userArgs[index++] = item
                    }
                    if (eventId >= 0) {
                        userArgs[userArgs.size - 1] = eventId.toString()
                    }
                }
                // drop the trailing " or "
                if (userWhere.isNotEmpty()) {
                    userWhere = userWhere.subSequence(0, userWhere.length - 4).toString()
                }
                if (userWhere.isEmpty()) {
                    var result = list
                    ThreadUtil.runOnUiThread {
                        callback?.onItemsLoaded(result)
                    }
                    return
                }
                // With accounts A and B and eventId 5, the trimmed text "(ownerAccount=?) or
                // (ownerAccount=?)" becomes "((ownerAccount=?) or (ownerAccount=?)) and
                // event_id=?" with arguments [A, B, "5"]; the parentheses apply the event filter
                // to every account clause.
                if (eventId >= 0) {
                    userWhere = "($userWhere) and event_id=?"
                }
                // the instances uri takes the time range as path segments
                val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
                ContentUris.appendId(builder, startTime)
                ContentUris.appendId(builder, endTime)
                var context: Context = WwUtil.APPLICATION_CONTEXT
                val cursor =
                    ContentQueryUtil.query(
                        context.contentResolver,
                        builder.build(),
                        getEventColumns(),
                        userWhere,
                        userArgs,
                        null
                    )
                Logger3.log(getTag(), "selections: $userWhere")
                if (cursor != null) {
                    // These locals shadow the task's startTime, eventId and endTime, so inside the
                    // loop those names refer to the current row, not to the query bounds.
                    while (cursor.moveToNext()) {
                        var title = cursor.getString(cursor.getColumnIndex("title"))
                        var location = cursor.getString(cursor.getColumnIndex("eventLocation"))
                        var description = cursor.getString(cursor.getColumnIndex("description"))
                        var startTime = cursor.getLong(cursor.getColumnIndex("begin"))
                        var eventId = cursor.getLong(cursor.getColumnIndex("event_id"))
                        var instanceId = cursor.getLong(cursor.getColumnIndex("_id"))
                        var hasAlarm = cursor.getInt(cursor.getColumnIndex("hasAlarm"))
                        var ownerAccount =
                            cursor.getString(cursor.getColumnIndex("ownerAccount"))
                        var allDay = cursor.getInt(cursor.getColumnIndex("allDay"))
                        var endTime = cursor.getLong(cursor.getColumnIndex("end"))
                        // Only instances flagged with an alarm add entries. queryReminders
                        // finishes before the next row is read, so the list is complete once the
                        // loop ends.
                        if (hasAlarm > 0) {
                            HELPER.queryReminders(
                                eventId,
                                ReminderBuildCallback(
                                    eventId,
                                    instanceId,
                                    title,
                                    description,
                                    location,
                                    startTime,
                                    allDay,
                                    endTime,
                                    hasAlarm,
                                    ownerAccount,
                                    list
                                )
                            )
                        }
                    }
                    cursor.close()
                    var result = list
                    ThreadUtil.runOnUiThread {
                        callback?.onItemsLoaded(result)
                    }
                }
            }
        }


        /**
         * Sorts the list and reports its earliest entry with that entry's notification id; an
         * empty list reports null and -1.
         */
        class FirstEventCallback(val callback: CalOccurrenceCallback) : ItemListCallback {
            override fun onItemsLoaded(list: ArrayList<AlarmTimeData>) {
                list.sortWith(CalendarReminderUtil.getComparator())
                // The body returns on the first pass, so only the first sorted item is reported.
                for (item in list) {
                    callback.onOccurrence(item.toOccurrence(), item.getNotificationId().toLong())
                    return
                }
                callback.onOccurrence(null,-1)
            }
        }

        /**
         * Queries from startTime to startTime + 2; for example, 1000 gives the window 1000 to
         * 1002. A negative eventId covers all events.
         */
        fun queryNextEvent(startTime: Long, eventId: Long, callback: CalOccurrenceCallback) {
            queryEvents(startTime, eventId, startTime + 1 + 1, FirstEventCallback(callback))
        }

        /**
         * Keeps the reminders due at now, one per event, and always calls the ItemsCallback, even
         * with an empty list.
         */
        class UnreadFilterCallback(val now: Long, val callback: ItemsCallback) : ItemListCallback {
            override fun onItemsLoaded(list: ArrayList<AlarmTimeData>) {
                list.sortWith(CalendarReminderUtil.getComparator())
                Logger3.log(getTag(), "getUnread all: ${list.size}")
                var unreadList = ArrayList<RemindWrapper>()

                for (item in list) {

                    // An entry qualifies when its remind time has passed and its instance has not
                    // ended. For example, with now 10,000, remind time 9,000 and end 12,000, it
                    // qualifies; with end 9,500, it does not.
                    if (item.getRemindTime() <= now && item.endTime >= now) {
                        if (!CalendarConfig3.isMonthViewItem(item.getNotificationId().toLong())) {

                            // Because the list was sorted first, the earliest-reminding entry of
                            // each event is kept and later ones with the same eventId are dropped.
                            if (!HELPER.containsEventId(unreadList, item)) {
                                // The second argument is the reminder's minute value times 60, so
                                // 15 becomes 900.
                                unreadList.add(
                                    RemindWrapper(
                                        item.toOccurrence(),
                                        (item.minute * 60).toLong(),
                                        item.eventId,
                                        item.getNotificationId().toLong(),
                                        item.startTime
                                    )
                                )
                            }
                        }
                    }
                }
                Logger3.log(getTag(), "getUnread: ${unreadList.size}")
                callback.onItems(unreadList)
            }
        }
        /**
         * Searches one week on each side of now across all events (eventId -1); the filtered
         * result arrives on the UI thread.
         */
        fun queryUnreadReminders(now: Long, callback: ItemsCallback) {
            var startTime = now - weekMillis()
            var endTime = now + weekMillis()
            Logger3.log(getTag(), "startTime: $startTime endTime: ${endTime}")
            queryEvents(startTime, -1, endTime, UnreadFilterCallback(now, callback))
        }
    }
}
