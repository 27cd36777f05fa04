/*
 * Turns an encoded time zone string into a SimpleTimeZone. The decoded bytes are read in a fixed
 * sequence of 172 bytes in all. That sequence is a 4-byte bias, a 64-byte standard name, eight
 * 2-byte fields for the standard start and a 4-byte standard bias. Then come a 64-byte daylight
 * name, eight 2-byte fields for the daylight start and a 4-byte daylight bias. The biases set the
 * raw offset and, when standard and daylight differ, the daylight start and end rules.
 */
package unnamed

import java.util.SimpleTimeZone
import java.util.TimeZone

object TimeZoneParser {
    @JvmStatic
    fun parseTimeZone(timeZoneStr: String): TimeZone {
        val timezoneData = StringUtil2.decodeBytes(timeZoneStr)
        var offset = 0

        // Each offset.also passes the current position and then advances offset by the field size,
        // so the reads must stay in this order.
        val bias = ByteConvert.bytesToInt(timezoneData, offset.also { offset = it.plus(4) })
        // The position argument is evaluated before the length's also block advances offset, so
        // the string is read from the old offset.
        val standardName: String = ByteConvert.bytesToString(timezoneData, offset, 32.times(2).also { offset = offset.plus(32.times(2)) })

                        // The standard start year is read only to move past its two bytes.
                        ByteConvert.bytesToShort(timezoneData, offset.also { offset = offset.plus(2) })                  // wYear
        val stdStartMonth = ByteConvert.bytesToShort(timezoneData, offset.also { offset = offset.plus(2) })          // wMonth
        val stdStartDayOfWeek = ByteConvert.bytesToShort(timezoneData, offset.also { offset = offset.plus(2) })      // wDayOfWeek
        val stdStartDay = ByteConvert.bytesToShort(timezoneData, offset.also { offset = offset.plus(2) })            // wDay
        val stdStartHour = ByteConvert.bytesToShort(timezoneData, offset.also { offset = offset.plus(2) })           // wHour
        val stdStartMinute = ByteConvert.bytesToShort(timezoneData, offset.also { offset = offset.plus(2) })         // wMinute
        val stdStartSecond = ByteConvert.bytesToShort(timezoneData, offset.also { offset = offset.plus(2) })         // wSecond
        val stdStartMillis = ByteConvert.bytesToShort(timezoneData, offset.also { offset = offset.plus(2) })         // wMilliseconds
        val stdBias = ByteConvert.bytesToInt(timezoneData, offset.also { offset = offset.plus(4) })

        val daylightName: String = ByteConvert.bytesToString(timezoneData, offset, 32.times(2).also { offset = offset.plus(32.times(2)) })

        val dstStartYear = ByteConvert.bytesToShort(timezoneData, offset.also { offset = offset.plus(2) })           // wYear
        val dstStartMonth = ByteConvert.bytesToShort(timezoneData, offset.also { offset = offset.plus(2) })          // wMonth
        val dstStartDayOfWeek = ByteConvert.readShort(timezoneData, offset.also { offset = offset.plus(2) })         // wDayOfWeek
        val dstStartDay = ByteConvert.bytesToShort(timezoneData, offset.also { offset = offset.plus(2) })            // wDay
        val dstStartHour = ByteConvert.bytesToShort(timezoneData, offset.also { offset = offset.plus(2) })           // wHour
        val dstStartMinute = ByteConvert.bytesToShort(timezoneData, offset.also { offset = offset.plus(2) })         // wMinute
        val dstStartSecond = ByteConvert.bytesToShort(timezoneData, offset.also { offset = offset.plus(2) })         // wSecond
        val dstStartMillis = ByteConvert.bytesToShort(timezoneData, offset.also { offset = offset.plus(2) })         // wMilliseconds
        val dstBias = ByteConvert.bytesToInt(timezoneData, offset.also { offset = offset.plus(4) })

        val name = standardName.ifEmpty {
            bias.toString()
        }
        // Biases are in minutes with the sign inverted; e.g. bias -480 and stdBias 0 give
        // 28,800,000 ms, UTC+8. With an empty standard name the zone is named by its bias, e.g.
        // -480.
        val simpleTimeZone = SimpleTimeZone(-(bias + stdBias) * 60000, name)
        // This value is in seconds despite its name: dstBias -60 and stdBias 0 give 3600, which is
        // multiplied by 1000 below.
        val savingsInMillis = -(dstBias - stdBias) * 60

        // Zero means no daylight shift, leaving the zone with a fixed offset and no rules.
        if (savingsInMillis != 0) {
            simpleTimeZone.setStartYear(dstStartYear.toInt())
            // Months are shifted from 1-based to Calendar's 0-based, and time of day becomes
            // milliseconds, e.g. 02:00:00 gives 7,200,000. Daylight time ends where standard time
            // starts.
            simpleTimeZone.setStartRule(dstStartMonth - 1, dstStartDay.toInt(), dstStartDayOfWeek.toInt(), (dstStartHour.times(3600) + dstStartMinute.times(60) + dstStartSecond).times(1000) + dstStartMillis)
            simpleTimeZone.setEndRule(stdStartMonth - 1, stdStartDay.toInt(), stdStartDayOfWeek.toInt(), (stdStartHour.times(3600) + stdStartMinute.times(60) + stdStartSecond).times(1000) + stdStartMillis)
            simpleTimeZone.setDSTSavings(savingsInMillis * 1000)
        }

        return simpleTimeZone
    }
}
