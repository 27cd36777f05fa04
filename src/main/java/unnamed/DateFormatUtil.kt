/*
 * Turns timestamps into chat labels: a relative "just now" or minutes label for today,
 * "yesterday", a day count, or a date pattern taken from string resources. formatChatTime and
 * formatDaysAgo share the two companion Time objects and overwrite them on every call. nowTime
 * holds the message time and targetTime holds the current time. Both methods compute minute
 * differences and pass the same-day case to formatElapsed.
 */
package unnamed

import android.text.format.DateFormat
import android.text.format.Time
import com.tencent.wework.common.utils.WwUtil
import java.util.Date
import kotlin.math.abs
import org.apache.commons.lang3.time.FastDateFormat

class DateFormatUtil {

    companion object {
        private val nowTime: Time = Time()
        private val targetTime: Time = Time()

        fun formatDate(pattern: String, time: Long): String {
            // FastDateFormat.getInstance with only a pattern formats in the default time zone and
            // locale.
            val format = FastDateFormat.getInstance(pattern).format(Date(time))
            return format
        }

        /** The date and time of day, e.g. 2026-12-15 19:30. */
        fun formatDateTime(date: Date): String = formatDate("yyyy-MM-dd HH:mm", date.time)

        /**
         * 格式化聊天时间
         */
        fun formatChatTime(
            timeInMillis: Long,
            is_elapse: Boolean,
            custom: Boolean,
            ignore: Boolean,
            is24h: Boolean
        ): String {
            // This is minutes since the epoch, compared against cur_time (the start of today in
            // minutes) and yes_time (1440 minutes earlier). For example, if today starts at minute
            // 1000000, then yesterday covers minutes 998560 through 999999.
            val msgTime = timeInMillis / 1000 / 60
            nowTime.set(timeInMillis)
            targetTime.setToNow()
            val cur_time = (DateUtil2.copyToStartOfDay(targetTime).toMillis(true) / 1000) / 60
            val yes_time = cur_time - 24 * 60

            //计算时间差
            //差值，单位分钟
            val elapse_minutes = (abs(
                targetTime.toMillis(false) - timeInMillis
            )) / 60 / 1000

            //是否是同一天
            return if (is_elapse && DateUtil2.isSameDayTime(targetTime, nowTime)) {
                // The ignore flag becomes formatElapsed's custom flag, which picks the date-only
                // pattern for gaps of an hour or more.
                formatElapsed(elapse_minutes, "", ignore, timeInMillis)
            } else if (custom && msgTime >= yes_time && msgTime < cur_time) {
                //处于昨天
                WwUtil.getString(StringIds6.yesterday)
            } else {
                //比较是否是同一年
                if (DateUtil2.isSameYear(targetTime, nowTime) || is24h) {
                    //同一年并且超过1天
                    DateFormat.format(WwUtil.getString(StringIds6.dateFormat), timeInMillis).toString()
                } else {
                    //跨年时间
                    DateFormat.format(WwUtil.getString(StringIds6.timeFormat), timeInMillis).toString()
                }
            }
        }

        private fun formatElapsed(
            elapse_minutes: Long,
            prefix: String,
            custom: Boolean,
            timeInMillis: Long
        ): String {
            // For example, 0 minutes gives just now, 1 gives one minute before, 45 gives
            // minutesBefore with 45, and 90 gives a date pattern.
            if (elapse_minutes < 1) {
                //刚刚
                return WwUtil.getString(StringIds6.common_lib_just_now)
            } else if (elapse_minutes < 60) {
                //1小时之内
                return if (elapse_minutes > 1) {
                    //大于一分钟
                    WwUtil.getString(StringIds6.minutesBefore, elapse_minutes)
                } else {
                    WwUtil.getString(StringIds6.one_minute_before)
                }
            } else {
                return if (custom) {
                    DateFormat.format(WwUtil.getString(StringIds6.dateFormat), timeInMillis).toString()
                } else {
                    DateFormat.format(
                        WwUtil.getString(StringIds6.dateTimeFormat),
                        timeInMillis
                    ).toString()
                }
            }
        }

        /**
         * 格式化相对时间
         */
        fun formatDaysAgo(
            timeInMillis: Long,
            is_elapse: Boolean,
            custom: Boolean,
            ignore: Boolean
        ): String {
            val msgTime = timeInMillis / 1000 / 60
            nowTime.set(timeInMillis)
            targetTime.setToNow()
            val cur_time = (DateUtil2.copyToStartOfDay(targetTime).toMillis(true) / 1000) / 60
            val yes_time = cur_time - 24 * 60

            //计算时间差
            //差值，单位分钟
            val elapse_minutes = (abs(
                targetTime.toMillis(false) - timeInMillis
            )) / 60 / 1000
            //差值，单位天
            val elapse_days = abs((targetTime.toMillis(false) - timeInMillis)) / 24 / 60 / 60 / 1000

            return if (is_elapse && DateUtil2.isSameDayTime(targetTime, nowTime)) {
                formatElapsed(elapse_minutes, "", ignore, timeInMillis)
            } else if (custom && msgTime >= yes_time && msgTime < cur_time) {
                //处于昨天
                WwUtil.getString(StringIds6.yesterday)
            } else {
                //跨天
                WwUtil.getString(StringIds6.daysBefore, elapse_days)
            }
        }
    }


}
