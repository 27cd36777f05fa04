/*
 * Gathers calendar reminders that belong to Tencent Meeting events, and checks reminder lists for
 * a meeting id. fetchMeetingMessageList reads three sources through CalendarCoroutineApi:
 * reminders from a window one week either side of now, reminders from fetchAllReminders, and
 * reminders from fetchReminders for the current time. The first two are merged through
 * CalendarNotificationManager's cannotAdd check, and the third is appended without it. Only
 * meeting events pass the final filter.
 */
package com.tencent.wework.enterprise.todo.calendar.utils

import unnamed.CalEventHelper
import unnamed.CalEventRemindItem
import unnamed.CalendarCoroutineApi
import unnamed.CalendarReminderUtil
import unnamed.Logger3

object MeetingOfCalendarEventHelper {

    /**
     * A null list gives false. An item missing any link of the occurrence, event, sourceInfo or
     * txmeeting chain yields null, which never equals the non-null id.
     */
    fun hasMeetingId(list: ArrayList<CalEventRemindItem>?, id: Long): Boolean {
        if (list != null) {
            for (it in list) {
                val event = it.occurrence?.event
                val eInfo = event?.sourceInfo
                if (eInfo?.txmeeting?.meetingid == id) {
                    return true
                }
            }
        }
        return false
    }

    suspend fun fetchMeetingMessageList(): List<CalEventRemindItem> {
        val currentTimestamp = System.currentTimeMillis()
        // The bounds are divided by secondMillis because remindtime and endtime are multiplied by
        // it before they are compared with the millisecond clock, so all of them share one unit.
        val startTime = (currentTimestamp - CalendarReminderUtil.HELPER.weekMillis()) / CalendarReminderUtil.HELPER.secondMillis()
        val endTime = (currentTimestamp + CalendarReminderUtil.HELPER.weekMillis()) / CalendarReminderUtil.HELPER.secondMillis()

        val reminderList = ArrayList<CalEventRemindItem>()
        val reminders = CalendarCoroutineApi.fetchRemindersInRange(startTime, endTime)
        Logger3.log("MeetingOfCalendarEventHelper", "mailList: ${reminders.size}")
        for (reminder in reminders) {
            // Only reminders whose time has already come are kept, and only while their event has
            // not yet ended.
            if (reminder.remindtime * CalendarReminderUtil.HELPER.secondMillis() <= currentTimestamp) {
                val occurrence = reminder.occurrence
                val idxInfo = occurrence?.event?.idxinfo
                // A missing endtime becomes 0, which fails the check below, so reminders without
                // end data are dropped.
                val realEndTimestamp = idxInfo?.endtime ?: 0L
                if (realEndTimestamp * CalendarReminderUtil.HELPER.secondMillis() >= currentTimestamp) {
                    reminderList.add(CalendarNotificationManager.createRemindItem(reminder.occurrence, reminder.remindtime))
                }
            }
        }
        val wwReminders = CalendarCoroutineApi.fetchAllReminders()
        Logger3.log("MeetingOfCalendarEventHelper", "wwList: ${wwReminders.size}")
        for (reminder in wwReminders) {
            reminderList.add(CalendarNotificationManager.createRemindItem(reminder.occurrence, reminder.remindtime))
        }
        val systemList = CalendarCoroutineApi.fetchReminders(currentTimestamp)
        Logger3.log("MeetingOfCalendarEventHelper", "systemList ${systemList.size}")

        // 合并
        val resultList = ArrayList<CalEventRemindItem>()
        for (m in reminderList) {
            // cannotAdd is called inside run because it is an extension on the list supplied by
            // CalendarNotificationManager. A true result skips the item, so entries it rejects
            // against those already merged are not added again.
            if (!CalendarNotificationManager.run { resultList.cannotAdd(m) }) {
                resultList.add(m)
            }
        }
        // System reminders bypass cannotAdd, so they are added even when they match an earlier
        // entry.
        for (systemReminder in systemList) {
            resultList.add(
                CalendarNotificationManager.createRemindItem(systemReminder.occurrence, systemReminder.remindTime)
            )
        }

        // Filtering last removes non-meeting events from all three sources in one pass.
        return resultList.filter { CalEventHelper.isTencentMeetingEvent(it.occurrence?.event) }
    }

    /**
     * A null list gives an empty list. Otherwise only items whose meeting id passes
     * isValidMeetingId are kept, and a broken chain passes a null id.
     */
    fun filterMeetingEvents(eventList: List<CalEventRemindItem>?): List<CalEventRemindItem> {
        if (eventList == null) {
            return emptyList()
        }
        val filteredList = mutableListOf<CalEventRemindItem>()
        for (event in eventList) {
            val meetingId = event.occurrence?.event?.sourceInfo?.txmeeting?.meetingid

            if (isValidMeetingId(meetingId)) {
                filteredList.add(event)
            }
        }
        return filteredList
    }

    // No meeting id is accepted at present.
    fun isValidMeetingId(meetingId: Long?): Boolean {
        return false
    }
}
