/*
 * Formats a millisecond duration as HH:MM:SS, MM:SS or 00:SS, with each field zero-padded to two
 * digits. Any leftover fraction of a second is rounded up.
 */
package unnamed

/**
 * @Description 时间辅助工具
 */
object TimeFormatter2 {
    /**
     * Examples: 3,723,000 gives "01:02:03", 61,000 gives "01:01", 1,500 gives "00:02" and 0 gives
     * "00:00". Hours are not capped, so 100 hours prints "100:00:00".
     */
    fun format(millisecond: Int): String {
        val result: String
        if (millisecond >= 1000 * 60 * 60) {
            var hour = millisecond / (1000 * 60 * 60)
            val hours = millisecond % (1000 * 60 * 60)
            var minute = hours / (1000 * 60)
            val minutes = hours % (1000 * 60)
            var second = minutes / 1000
            // Rounds a partial second up. For example, 3,600,500 gives "01:00:01".
            if (minutes % 1000 > 0) {
                second += 1
            }
            result = String.format(
                    "%s:%s:%s",
                    if (hour < 10) "0" + hour else hour.toString(),
                    if (minute < 10) "0" + minute else minute.toString(),
                    if (second < 10) "0" + second else second.toString()
            )
        } else if (millisecond >= 1000 * 60) {
            var minute = millisecond / (1000 * 60)
            val seconds = millisecond % (1000 * 60)
            var second = seconds / 1000
            if (seconds % 1000 > 0) {
                second += 1
            }
            result = String.format(
                    "%s:%s",
                    if (minute < 10) "0" + minute else minute.toString(),
                    if (second < 10) "0" + second else second.toString()
            )
        } else {
            // Applies to durations under one minute, so only the seconds field varies.
            var second = millisecond % (1000 * 60) / 1000
            if (millisecond % 1000 > 0) {
                second += 1
            }
            result = String.format(
                    "00:%s",
                    if (second < 10) "0" + second else second.toString()
            )
        }
        return result
    }
}
