/*
 * Reads, adds, updates and deletes events in the system calendar through the calendar content
 * provider, or hands a prefilled insert intent to a calendar app. Provider writes need a calendar
 * id, which comes from the first row of the calendars table. Title lookups scan every event row
 * and act only on the first exact match. Event reads for the shared Variant map keep only rows
 * whose calendar matches a checked CalendarAccountBean. A stored day number, set by
 * updateHotStartUpTime and read by hasDateChanged, tracks whether the day has changed since the
 * last hot start.
 */
package com.tencent.wemeet.sdk.util

import android.content.ComponentName
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarAccountBean
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.SensitiveInfoHook

object CalendarUtil {

    /**
     * Year, month and day digits run from most to least significant, so a later day always gives a
     * larger number once the string is parsed.
     */
    private const val DATE_FOR_DAY = "yyyyMMdd"
    private const val CALENDER_URL = "content://com.android.calendar/calendars"
    private const val CALENDAR_TYPE = "vnd.android.cursor.item/event"
    private const val CALENDER_EVENT_URL = "content://com.android.calendar/events"
    private const val CALENDER_REMINDER_URL = "content://com.android.calendar/reminders"

    // 热启动的日期，用于判断跨天
    private var startUpTime: Long = 0

    /**
     * 查找日历账户
     * @return 返回账户的id  没有账户时返回-1
     */
    private fun checkAndAddCalendarAccount(context: Context): Int {
        // Passes through any non-negative id and turns every negative result into -1, so callers
        // only need to test for a value below zero.
        val index = checkCalendarAccount(context)
        return if (index < 0) {
            -1
        } else {
            index
        }
    }

    /**
     * 查找第一个日历账户
     * @return 返回账户的id  没有账户时返回-1
     */
    private fun checkCalendarAccount(context: Context): Int {
        // No projection, selection or sort order is given, so "first" is whatever row the provider
        // returns first.
        val cursor = SensitiveInfoHook.queryContent(context.contentResolver, Uri.parse(CALENDER_URL), null, null, null, null)
        cursor?.use {
            if (it.count > 0) {
                it.moveToFirst()
                return it.getInt(it.getColumnIndex("_id"))
            }
        }
        // A null cursor and an empty table both end up here.
        return -1
    }

    /**
     * 构造往日历中添加日程的intent
     */
    private fun composeIntent(
        title: String, location: String, begin: Long, end: Long,
        des: String?, packageName: String?, name: String?, addresses: Array<String>?, rrule: String?
    ): Intent {
        val intent = Intent(Intent.ACTION_INSERT).apply {
            data = CalendarContract.Events.CONTENT_URI
            type = CALENDAR_TYPE
            // ComponentName needs both parts, so if either is null or empty the intent stays
            // implicit and any matching calendar activity may take it.
            if (!packageName.isNullOrEmpty() && !name.isNullOrEmpty()) {
                component = ComponentName(packageName, name)
            }
            addCategory(Intent.CATEGORY_DEFAULT)
            putExtra(CalendarContract.Events.EVENT_LOCATION, location)
            putExtra(CalendarContract.Events.TITLE, title)
            // The description is put even when null, unlike the optional extras below.
            putExtra(CalendarContract.Events.DESCRIPTION, des)
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end)
            // Attendee emails and the recurrence rule are added only when present, so an empty
            // array or string leaves the extra out entirely.
            if (addresses != null && addresses.isNotEmpty()) {
                putExtra(Intent.EXTRA_EMAIL, addresses)
            }
            if (!rrule.isNullOrEmpty()) {
                putExtra(CalendarContract.Events.RRULE, rrule)
            }
        }
        return intent
    }

    /**
     * 获取当前日期，以yyyyMMdd格式的数字返回
     */
    private fun getDateForDayToLong(): Long {
        val current = Date()
        // SimpleDateFormat uses the default locale and time zone, so the day boundary follows the
        // device setting.
        val currentDay = SimpleDateFormat(DATE_FOR_DAY).format(current)
        return currentDay.toLong()
    }

    /**
     * 通过ContentProvider添加日程和提醒
     */
    fun addCEvent(context: Context, title: String, description: String, startTime: Long, endTime: Long, previousMinutes: Long): Boolean {
        // The event is always written into the first calendar found; with no calendar the method
        // stops before inserting anything.
        val index = CalendarUtil.checkAndAddCalendarAccount(context)
        if (index < 0) {
            return false
        }

        val event = ContentValues()
        event.put(CalendarContract.Events.TITLE, title)
        event.put(CalendarContract.Events.DESCRIPTION, description)
        event.put(CalendarContract.Events.CALENDAR_ID, index)
        event.put(CalendarContract.Events.DTSTART, startTime)
        event.put(CalendarContract.Events.DTEND, endTime)
        // The alarm flag is set because a reminder row for this event is inserted next.
        event.put(CalendarContract.Events.HAS_ALARM, 1)
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai")
        // A null insert result means the event was not stored, so no reminder is attempted.
        val newUri = context.contentResolver.insert(Uri.parse(CALENDER_EVENT_URL), event) ?: return false

        // 添加日程提醒
        val reminders = ContentValues()
        // The new event's id is taken from the last path segment of the URI the insert returned.
        reminders.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newUri))
        reminders.put(CalendarContract.Reminders.MINUTES, previousMinutes)
        reminders.put(CalendarContract.Reminders.METHOD, 1)

        val insertReminderUri = context.contentResolver.insert(Uri.parse(CALENDER_REMINDER_URL), reminders)
        // True only when both rows were inserted; if the reminder insert fails, the event row
        // stays in the calendar.
        return insertReminderUri != null
    }


    /**
     * 通过intent方式往日历中添加
     */
    fun addEventByIntent(context: Context, subject: String, location: String, begin: Long, end: Long,
                         des: String?, packageName: String?, name: String?, addresses: Array<String>?, rrule: String?): Boolean {
        val intent = CalendarUtil.composeIntent(
            subject, location, begin, end,
            des, packageName, name, addresses, rrule
        )
        // Without a resolving activity, startActivity would throw, so false is returned instead;
        // true means an editor was launched, not that the event was saved.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            return true
        }

        return false
    }

    /**
     * 只能判断是否能通过intent添加日程 不能得知存在哪些日历
     */
    fun canAddEvent(context: Context): Boolean {
        // Relies on the same insert intent getAllCalendars builds, so it reports whether an app
        // can take that intent.
        return getAllCalendars(context).isNotEmpty()
    }

    /**
     * 检查日历中是否存在对应标题的日程
     */
    fun checkEventIsExist(context: Context, title: String): Boolean {
        // Every event row is read with no selection, so the cost grows with the size of the
        // calendar.
        val cursorEvent = SensitiveInfoHook.queryContent(context.contentResolver, Uri.parse(CalendarUtil.CALENDER_EVENT_URL), null, null, null, null)
        cursorEvent?.use {
            if (it.count > 0) {
                it.moveToFirst()
                while (!it.isAfterLast) {
                    val titleColumn = it.getString(it.getColumnIndex(CalendarContract.Events.TITLE))
                    // An empty search title never matches, even against events whose title is
                    // empty.
                    if (!TextUtils.isEmpty(title) && title == titleColumn) {
                        return true
                    }
                    it.moveToNext()
                }
            }
        }
        return false
    }

    /**
     * 删除对应标题的日程
     */
    fun deleteEvent(context: Context, title: String): Boolean {
        val cursorEvent = SensitiveInfoHook.queryContent(context.contentResolver, Uri.parse(CALENDER_EVENT_URL), null, null, null, null)
        cursorEvent?.use {
            if (it.count > 0) {
                it.moveToFirst()
                while (!it.isAfterLast) {
                    val titleColumn = it.getString(it.getColumnIndex(CalendarContract.Events.TITLE))
                    if (!TextUtils.isEmpty(title) && title == titleColumn) {
                        // Only the first event with this title is deleted; later events with the
                        // same title are left in place.
                        val deleteId = it.getInt(it.getColumnIndex(CalendarContract.Events._ID))
                        val uri: Uri = ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), deleteId.toLong())
                        // True when the provider reports at least one deleted row.
                        return context.contentResolver.delete(uri, null, null) > 0
                    }
                    it.moveToNext()
                }
            }
        }
        return false
    }

    /**
     * 查询能处理添加日程intent的应用
     */
    fun getAllCalendars(context: Context): List<ResolveInfo> {
        val intent = Intent(Intent.ACTION_INSERT).apply {
            data = CalendarContract.Events.CONTENT_URI
            addCategory(Intent.CATEGORY_DEFAULT)
            type = CALENDAR_TYPE
        }
        // Flags of zero return every activity that resolves the intent; an empty list means no
        // calendar app can accept it.
        return context.packageManager.queryIntentActivities(intent, 0)
    }

    /**
     * 读取系统日历中所有账户
     */
    fun getCalendarAccounts(): ArrayList<CalendarAccountBean> {
        // The application context is used, so this method can be called without an Activity.
        val context = AppGlobals.application
        val cursor = SensitiveInfoHook.queryContent(context.contentResolver, Uri.parse(CalendarUtil.CALENDER_URL), null,
            null, null, null)
        val list = ArrayList<CalendarAccountBean>()
        cursor?.use {
            if (it.count > 0) {
                it.moveToFirst()
                val calendarAccountBean = CalendarAccountBean()
                // Null display names and account types become empty strings so the bean fields are
                // never null.
                val calendar_displayName = it.getString(it.getColumnIndex("calendar_displayName")) ?: ""
                val account_type = it.getString(it.getColumnIndex("account_type")) ?: ""
                val calendar_id = it.getInt(it.getColumnIndex("_id"))

                calendarAccountBean.accountName = calendar_displayName
                calendarAccountBean.accountId = calendar_id
                calendarAccountBean.accountType = account_type
                list.add(calendarAccountBean)
                // Every remaining row is mapped the same way as the first, giving one bean per
                // calendar.
                while (it.moveToNext()){
                    val calendarAccountBeanItem = CalendarAccountBean()
                    val calendar_name = it.getString(it.getColumnIndex("calendar_displayName")) ?: ""
                    val calendar_id_2 = it.getInt(it.getColumnIndex("_id"))
                    val account_type_2 = it.getString(it.getColumnIndex("account_type")) ?: ""
                    calendarAccountBeanItem.accountName = calendar_name
                    calendarAccountBeanItem.accountType = account_type_2
                    calendarAccountBeanItem.accountId = calendar_id_2
                    list.add(calendarAccountBeanItem)
                }
                it.close()
            }
        }
        return list
    }

    /**
     * 是否跨天
     */
    fun hasDateChanged(): Boolean {
        // Zero means updateHotStartUpTime has not run yet.
        if (startUpTime == 0L) {
            // 首次启动默认没有跨天
            return false
        }
        // Positive only when today's number is above the stored one, e.g. the day after the stored
        // day; a clock set back gives a negative value and false.
        val currentTime = getDateForDayToLong() - startUpTime
        return currentTime > 0
    }

    /**
     * 读系统日历事件
     */
    fun queryAccountEvents(list: List<CalendarAccountBean>): Variant.Map {
        val ret = Variant.newList()
        val meetingTimeMap = Variant.newMap()

        val tableUri = Uri.parse("content://com.android.calendar/events")
        val currentTime = System.currentTimeMillis()
        // 24*60*60*1000 is 86,400,000 ms, so the query starts one day before now.
        val selectTime = currentTime - 24 * 60 * 60 * 1000
        if (selectTime <= 0L){
            return meetingTimeMap
        }
        val selectArgs = arrayOf(selectTime.toString())
        // Rows come in ascending start order, which is what lets the 93-day check below stop the
        // loop.
        var cursor = SensitiveInfoHook.queryContent(AppGlobals.application.contentResolver, tableUri,null,"dtstart>=?",selectArgs,"dtstart ASC")
        cursor?.let {
            while(it.moveToNext()){
                val startTime = it.getLong(it.getColumnIndex("dtstart"))
                // 只读取93天内的日程
                if (startTime - currentTime >= 93L * 24 * 60 * 60 * 1000){
                    break
                }
                val calendarName = it.getString(it.getColumnIndex("calendar_displayName"))
                val calendarId = it.getInt(it.getColumnIndex("calendar_id"))
                var needJoin = false
                list.forEach {calendarAccountBean->
                    if (calendarAccountBean.accountName + calendarAccountBean.accountId == calendarName + calendarId && calendarAccountBean.isCheck){
                        needJoin = true
                    }
                }
                if (!needJoin){
                    continue
                }

                // Null and empty descriptions both become an empty string, so one entry is added
                // for each matching event.
                var description =  it.getString(it.getColumnIndex("description")) ?: ""
                if (TextUtils.isEmpty(description)){
                    description = ""
                }
                ret.add(description)

            }
            it.close()
        }

        // calendar_count is the size of the list passed in, counting unchecked accounts too.
        meetingTimeMap.set("meeting_urls", ret)
        meetingTimeMap.set("calendar_count", list.size)
        return meetingTimeMap
    }

    /**
     * 更新事件
     */
    fun updateEvent(context: Context, title: String, description: String, startTime: Long, endTime: Long): Boolean {
        val cursorEvent = SensitiveInfoHook.queryContent(context.contentResolver, Uri.parse(CalendarUtil.CALENDER_EVENT_URL), null, null, null, null)
        cursorEvent?.use {
            if (it.count > 0) {
                it.moveToFirst()
                while (!it.isAfterLast) {
                    val titleColumn = it.getString(it.getColumnIndex(CalendarContract.Events.TITLE))
                    // Only the first event with this title gets the new description and start and
                    // end times; its title is not changed.
                    if (!TextUtils.isEmpty(title) && title == titleColumn) {
                        val EventID = it.getInt(it.getColumnIndex(CalendarContract.Events._ID));
                        val uri: Uri = ContentUris.withAppendedId(Uri.parse(CalendarUtil.CALENDER_EVENT_URL), EventID.toLong())

                        // 更新描述和起止时间
                        val newValues = ContentValues()
                        newValues.put(CalendarContract.Events.DESCRIPTION, description)
                        newValues.put(CalendarContract.Events.DTSTART, startTime)
                        newValues.put(CalendarContract.Events.DTEND, endTime)
                        // True when the provider reports at least one updated row.
                        return context.contentResolver.update(uri, newValues, null, null) > 0
                    }
                    it.moveToNext()
                }
            }
        }
        return false
    }

    /**
     * 更新热启动的日期
     */
    fun updateHotStartUpTime() {
        // Stores today's yyyyMMdd number as the baseline that hasDateChanged compares against.
        startUpTime = getDateForDayToLong()
    }

}
