/*
 * Formats the current time or second-based timestamps with date and time patterns read from string
 * resources. Each call builds a new SimpleDateFormat with the default locale.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 日期格式
 *
 */
fun getDateFormat(): String {
    return WwUtil.getString(R.string.date_format_pattern)
}

/**
 * 时间格式
 *
 */
fun getTimeFormat(): String {
    return WwUtil.getString(R.string.time_format_pattern)
}

/**
 * 格式化当前时间
 *
 * @return 返回当前时间
 */
fun formatNow(): String {
    return SimpleDateFormat(
        getDateFormat()
    ).format(Date())
}

/**
 * 格式化秒级时间戳
 *
 * @return 返回格式化后的日期
 */
fun Long.formatTimestamp(): String {
    // Seconds are scaled to milliseconds; for example, 90 becomes 90000 ms.
    return SimpleDateFormat(
        getDateFormat()
    ).format(Date(this * 1000))
}

/**
 * 格式化秒级时间戳
 *
 * @return 返回格式化后的时间
 */
fun Long.formatTimeOnly(): String {
    return SimpleDateFormat(
        getTimeFormat()
    ).format(Date(this * 1000))
}
