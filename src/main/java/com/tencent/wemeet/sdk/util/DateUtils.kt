/*
 * Static helpers for durations and timestamps. They check whether a millisecond difference is over
 * ten days, turn a seconds count into an hours-and-minutes string from localized string resources,
 * and convert between epoch milliseconds and "yyyy-MM-dd HH:mm:ss" text. Each conversion builds
 * its own SimpleDateFormat with Locale.CHINA, and parse failures are logged and return null.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.NotificationStrings

class DateUtils {

    companion object {
        private const val DAY = 24 * 60 * 60 * 1000L
        private const val HOURS = 60 * 60 * 1000L
        private const val MINUTE = 60 * 1000L
        private const val SECOND = 1000L

        /**
         * 判断时间差(毫秒)是否超过10天
         * @return boolean true: 整天数大于10; false: 整天数不大于10
         */
        fun formatDateDifference(mss: Long): Boolean {
            // Integer division drops partial days. A difference of 10 days 23 hours gives 10 and
            // returns false, 11 days returns true, and any negative difference returns false.
            return ((mss ) / DAY > 10)
        }

        /**
         *  Duration formatted hour(h) and minute(m)
         *  @param time duration seconds
         */
        fun transToDuration(time:Long, context: Context):String{
            val builder = StringBuilder()
            var stash = time
            // For example, time 5400 appends 1 hour, leaves 1800, and then appends 30 minutes.
            // Time 0 returns an empty string.
            if (stash >= 60*60){
                val hours = stash / (60*60)
                builder.append(context.getString(NotificationStrings.Duration_hours,hours))
            }
            stash %= (60*60)

            // If only 1 to 59 seconds remain, a minutes part with the value 0 is still appended.
            if(stash > 0){
                val minutes = stash / 60
                builder.append(context.getString(NotificationStrings.Duration_minutes,minutes))
            }
            return  builder.toString()
        }

        /**
         * Time converted to yyyy-MM-dd HH:mm:ss format
         * @param time millisecond
         */
        fun transToString (time:Long):String{
            // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
            // Formatting uses the default time zone.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            return simpleDateFormat.format(time)
        }

        /**
         * yyyy-MM-dd HH:mm:ss format to Time
         * @param date String:yyyy-MM-dd HH:mm:ss
         */
        fun transToTimeStamp(date : String?):Long?{
            try {
                // A null input returns null without parsing. Only ParseException is caught below.
                return date?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(it)?.time }
            }catch (e:ParseException){
                LoggerHolder.log(6, LogTag.DEFAULT.name, "String to Timestamp error data:$date", null, "unknown_file", "unknown_method", 0)
                e.printStackTrace()
                return null
            }
        }
    }
}
