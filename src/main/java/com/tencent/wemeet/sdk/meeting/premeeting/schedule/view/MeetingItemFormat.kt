/*
 * Formats meeting begin and end times and dates as Spannables, and turns displayed date-time text
 * back into epoch milliseconds. TimeFormat and DateFormat helpers are created lazily and shared.
 * Begin and end go through the same call with the same empty second argument, so they give the
 * same result for the same input. Parsing builds its pattern from localized year, month and day
 * suffix strings, so it reads text that uses those same resources.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.annotation.SuppressLint
import android.text.Spannable

import com.tencent.wemeet.sdk.app.AppGlobals

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlin.Throws

import unnamed.NotificationStrings

object MeetingItemFormat {

    /**
     * Created on first use, then reused for every later call.
     */
    private val timeFormat by lazy { TimeFormat() }
    private val dateFormat by lazy { DateFormat() }

    fun formatBeginTime(value: String): Spannable {
        return timeFormat.format(value, "")
    }

    fun formatEndTime(value: String): Spannable {
        return timeFormat.format(value, "")
    }

    fun formatBeginDate(value: String): Spannable {
        return dateFormat.format(value, "")
    }

    fun formatEndDate(value: String): Spannable {
        return dateFormat.format(value, "")
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun getLongTimeFromFormatTime(time: String, timeZone: String): Long? {
        val appGlobal = AppGlobals
        val dateStrYear = appGlobal.application.getString(NotificationStrings.wm_date_year)
        val dateStrMonth = appGlobal.application.getString(NotificationStrings.wm_date_month)
        val dateStrDay = appGlobal.application.getString(NotificationStrings.wm_date_day)
        var newTimeStamp = time
        // The pattern has no separator between the day suffix and HH:mm, which is why any blank in
        // the input is removed before parsing.
        val formatTime = SimpleDateFormat("yyyy" + dateStrYear + "MM" + dateStrMonth + "dd" + dateStrDay + "HH:mm")
        val beginIndex = newTimeStamp.indexOf(appGlobal.application.resources.getString(NotificationStrings.wm_date_one_blank))
        // If no blank is found, lastIndexOf gives -1, so endIndex is 0. The beginIndex check is
        // what skips removal. With a one-character blank in "A B C", begin is 1 and end is 4,
        // which leaves "AC".
        val endIndex = newTimeStamp.lastIndexOf(appGlobal.application.resources.getString(NotificationStrings.wm_date_one_blank)) + 1
        // The zone must be set before parse, so the wall-clock text is read in that zone.
        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise.
        formatTime.timeZone = TimeZone.getTimeZone(timeZone)
        // Cut out the span from the first blank through the last one before parsing
        if (beginIndex != -1 && endIndex != -1) {
            newTimeStamp = newTimeStamp.removeRange(beginIndex, endIndex).toString()
        }
        // parse throws ParseException when the start of the text does not match the pattern, as
        // the @Throws declares.
        return formatTime.parse(newTimeStamp)?.time
    }

    @SuppressLint("SimpleDateFormat")
    fun getLongDateFromFormatDate(date: Date, timeZone: String): Long? {
        // Setting time keeps the same instant, so the result equals date.time whatever timeZone is
        // passed.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone))
        calendar.time = date
        return calendar.time.time
    }
}
