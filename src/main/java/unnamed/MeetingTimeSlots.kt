/*
 * Splits the bookable part of a day into 30-minute slots and converts between seconds-of-day, slot
 * indices, epoch timestamps and display text. One shared range, dayStartSeconds to dayEndSeconds,
 * drives every conversion, so slotCount and all results shift when the room-booking callback
 * replaces the defaults. With the 08:00–21:00 defaults there are 13*3600/1800 = 26 slots.
 */
package unnamed

import com.tencent.wework.enterprise.bookmeeting.utils.BookMeetingUtils
import com.tencent.wework.enterprise.bookmeeting.utils.TimeSection
import com.tencent.wework.foundation.callback.ICommonThreeIntCallback
import com.tencent.wework.foundation.logic.RoomBookingService
import java.util.Calendar
import kotlin.math.ceil

// ─────────────────────────────────────────────────────────────
//  时间槽模型 —— 本地完成时间轴的切分与换算
//
//  把当天可用范围切成等长时间槽：起点取向下取整，
//  终点取向上取整后 -1 得到槽 index。
//
//  约束：全局共用同一份可用时间。
//  初始值是 08:00–21:00；RoomBookingService 返回有效范围后覆盖。
// ─────────────────────────────────────────────────────────────

internal object MeetingTimeSlots {

    /** 槽长，单位秒。 */
    const val SLOT_SECONDS = 30 * 60

    /** 默认时间轴从 08:00 开始（秒级，相对 0 点）。 */
    private const val DEFAULT_DAY_START_SEC = 8 * 3600

    /** 默认至 21:00。 */
    private const val DEFAULT_DAY_END_SEC = 21 * 3600

    /** 全局可用时间起点（当天秒数）；由 RoomBookingService 的回调覆盖。 */
    var dayStartSeconds: Int = DEFAULT_DAY_START_SEC

    /** 全局可用时间终点（半开，即最后一个槽结束时刻）。 */
    var dayEndSeconds: Int = DEFAULT_DAY_END_SEC

    /** 当天时间槽总数。 */
    val slotCount: Int get() = (dayEndSeconds - dayStartSeconds) / SLOT_SECONDS

    /**
     * Runs once, on first use of the object; until the callback delivers a range, the defaults
     * apply.
     */
    init {
        RoomBookingService.getService().GetRoomAvailableTimeRangeInSeconds(RoomRangeCallback)
    }

    private object RoomRangeCallback : ICommonThreeIntCallback {
        override fun onResult(result: Int, startSeconds: Int, endSeconds: Int) {
            // A non-positive value keeps the current bound, so each end is updated on its own.
            if (startSeconds > 0) dayStartSeconds = startSeconds
            if (endSeconds > 0) dayEndSeconds = endSeconds
        }

    }

    /**
     * 把当天秒数映射到槽 index。
     * 起点取向下取整，终点取向上取整，
     * 结果限制在 [0, slotCount - 1]。
     */
    fun timeToSlotIndex(secondOfDay: Int, isBegin: Boolean): Int {
        val offset = secondOfDay - dayStartSeconds
        // Example with defaults: 09:15 gives offset 4500, so as a begin it maps to 4500/1800 =
        // slot 2, and as an end to ceil(2.5)-1 = 2; an end of exactly 09:30 also gives ceil(3)-1 =
        // 2, the slot that finishes there.
        return if (isBegin) {
            (offset / SLOT_SECONDS).coerceAtLeast(0).coerceAtMost(slotCount - 1)
        } else {
            // 边界向上取整后 -1 得到槽 index
            (ceil(offset.toDouble() / SLOT_SECONDS).toInt() - 1).coerceAtLeast(0).coerceAtMost(slotCount - 1)
        }
    }

    /** 槽 index → 当天秒数（起点）。 */
    fun slotToTime(index: Int): Int = dayStartSeconds + index * SLOT_SECONDS

    /** 当前时间对应的槽 index。 */
    fun currentSlotIndex(): Int {
        val secondOfDay = BookMeetingUtils.secondsOfDay((System.currentTimeMillis() / 1000).toInt())
        // Only the upper bound is clamped: at 07:00 the offset is -3600 and the index is -2.
        val idx = (secondOfDay - dayStartSeconds) / SLOT_SECONDS
        return idx.coerceAtMost(slotCount - 1)
    }

    /** 起止时间戳 → 槽区间；任一时间戳非正时返回 0..0。 */
    fun toSlotRange(beginTime: Int, endTime: Int): TimeSection {
        val s = if (beginTime > 0 && endTime > 0) {
            val utils = BookMeetingUtils
            val b = timeToSlotIndex(utils.secondsOfDay(beginTime), true)
            var e = timeToSlotIndex(utils.secondsOfDay(endTime), false)
            // 起点和终点相同时，保证终点槽不早于起点槽
            if (beginTime == endTime && b > e) {
                e = b
            }
            // The min/max pair keeps the start slot no later than the end slot.
            TimeSection(b.coerceAtMost(e), e.coerceAtLeast(b))
        } else {
            TimeSection(0, 0)
        }

        return s
    }

    /**
     * 把 (dateInt, slotIndex) 拼回秒级绝对时间戳。
     * dateInt 形如 yyyyMMdd。
     */
    fun dateSlotToEpochSeconds(dateInt: Int, slotIndex: Int): Int {
        val secondOfDay = dayStartSeconds + slotIndex * SLOT_SECONDS
        val hour = secondOfDay / 3600
        val minute = secondOfDay % 3600 / 60
        // Calendar months are zero-based, hence the -1; the default time zone is used,
        // milliseconds are not reset and the division by 1000 drops them. With the default start,
        // slot 3 is 34200 s, so hour 9 and minute 30.
        val cal = Calendar.getInstance().apply {
            set(Calendar.YEAR, dateInt / 10000)
            set(Calendar.MONTH, (dateInt % 10000 / 100 - 1).coerceAtLeast(0))
            set(Calendar.DAY_OF_MONTH, dateInt % 100)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
        }
        return (cal.timeInMillis / 1000).toInt()
    }

    /** 槽 index → 起点时间的文案。 */
    fun formatSlotTime(index: Int): String {
        // Same arithmetic as slotToTime; index is not clamped.
        val sec = dayStartSeconds + index * SLOT_SECONDS
        return BookMeetingUtils.formatTimeInDay(sec)
    }
}
