/*
 * Formats a timestamp as a relative time label, opens a user's profile screen, and launches the
 * common web activity. The three companion functions share no state and can be called in any
 * order. The time formatter compares the message time with the current clock in whole minutes and
 * picks the first band that matches: today, yesterday, the last six days, or older.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.format.Time
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.weworklocal.foundation.model.BaseUser
import kotlin.math.abs

class CommonUtil2 {

    companion object {
        /**
         * The bands are tested in order, so a same-day message never reaches the yesterday check.
         * For example, with today's midnight at minute M, a message at minute M-30 falls in
         * [M-1440, M) and is labelled yesterday with its clock time.
         */
        fun formatRelativeTime(timestampMs: Long, isVip: Boolean): String {
            val replyTime = Time()
            replyTime.set(timestampMs)

            val todayTime = Time()
            todayTime.setToNow()

            // Both sides are reduced to whole minutes so the range checks below compare like
            // units; integer division drops the seconds.
            val msgTimestamp = timestampMs / 1000 / 60
            val todayMidnight = DateUtil2.copyToStartOfDay(todayTime)
            val todayMidnightTimestamp = todayMidnight.toMillis(true) / 1000 / 60

            // 24*60 is one day in minutes, so this is yesterday's midnight, and the next line is
            // midnight six days back.
            val yesterdayTimestamp = todayMidnightTimestamp - 24 * 60
            val sixDaysAgoMidnight = todayMidnightTimestamp - 6 * 24 * 60

            // abs makes a future timestamp count as a positive gap; a gap of 2.5 minutes truncates
            // to 2 and takes the justNow label.
            val diffMinutes = abs(todayTime.toMillis(false) - timestampMs) / 60 / 1000

            return when {
                DateUtil2.isSameDayTime(todayTime, replyTime) -> {
                    when {
                        diffMinutes < 3 -> WwUtil.getString(ResIds.justNow)
                        diffMinutes < 60 -> WwUtil.formatString(ResIds.minutesAgo, diffMinutes)
                        else -> DateUtil2.formatClockOfTime(replyTime, isVip, true)
                    }
                }
                // Half-open range: the message minute must be at or after yesterday's midnight and
                // before today's.
                yesterdayTimestamp <= msgTimestamp && todayMidnightTimestamp > msgTimestamp -> {
                    "${WwUtil.getString(ResIds.yesterday)} ${DateUtil2.formatClockOfTime(replyTime, isVip, true)}"
                }
                // This window also covers yesterday, but yesterday is already matched above, so
                // only two to six days back reach this branch.
                sixDaysAgoMidnight <= msgTimestamp && todayMidnightTimestamp > msgTimestamp -> {
                    String.format("%s %s", DateUtil2.weekdayName(replyTime.weekDay), DateUtil2.formatClockOfTime(replyTime, isVip, true))
                }
                else -> {
                    when {
                        // Older messages use a date format, with a different formatter chosen when
                        // the year matches the current one.
                        DateUtil2.isSameYear(todayTime, replyTime) -> DateUtil2.formatMonthDayTimeSpaced(timestampMs, isVip)
                        else -> DateUtil2.formatDateAndTime(timestampMs, isVip)
                    }
                }
            }
        }

        /**
         * App users are routed through OpenApiManager with the application context, and everyone
         * else goes to the contact detail screen with the caller's context. The early return keeps
         * the two paths exclusive.
         */
        fun openProfile(context: Context, vid: Long) {
            if (BaseUser.isAppUser(vid)) {
                Logger3.log("CommonUtil", "openProfile isAppUser vid " + vid + ", navToAppUser")
                OpenApiManager.getInstance().navToAppUser(WwUtil.getContext(), vid, 0)
                return
            }
            ContactNavigator.getInstance().startContactDetailActivity(context, 4, 0, vid)
        }

        /**
         * The title and url pass through toStringSafe, and the hide-more extra is always set. A
         * positive requestCode starts the activity for a result; zero or a negative value starts
         * it plainly.
         */
        fun startWebActivity(activity: Activity?, title: String?, url: String?, requestCode: Int) {
            Logger3.logArgs("CommonUtil", "startWebCommonActivityNoMenu: ", url)
            val intent = JsWebLauncher.newCommonIntent(activity, StringUtils3.toStringSafe(title), StringUtils3.toStringSafe(url))
            intent.putExtra("extra_key_hide_more", true)
            if (requestCode > 0) {
                WwUtil.startActivityForResult(activity, requestCode, intent)
            } else {
                WwUtil.startActivity(activity, intent)
            }
        }
    }
}
