/*
 * Finds which of a set of people are busy during a time window, and aligns and converts the
 * positions of a draggable time-selection handle. fetchFilteredBusyStatus starts a chain: a user
 * lookup, then SameCorpUserCallback keeps users in the login corp and asks CalendarService for
 * busy status. BusyStatusCallback then looks the users up again, merges each person's busy
 * intervals with mergeIntervals and reports the ids whose busy time overlaps the window. The align
 * and pixel helpers clamp handle margins and heights to the layout and map seconds to pixel
 * offsets in 15-minute steps.
 */
package unnamed

import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.todo.calendarchat.freebusy.MoveHandView
import com.tencent.wework.foundation.model.pb.CalendarCgi.AttendeeSourceList
import com.tencent.wework.foundation.model.pb.CalendarCgi.BusyStatus
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetBusyStatusRsp
import com.tencent.wework.foundation.model.pb.CalendarCgi.TimeInterval
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.logic.CalendarService.GetBusyStatusCallback
import com.tencent.weworklocal.foundation.model.User
import java.util.Arrays
import java.util.Calendar

class FreeBusyLocationUtil {

    /**
     * Narrows the looked-up users to those in the login corp and forwards their ids and corp ids
     * to GetBusyStatus. If the lookup fails or no such user remains, it only logs, and the given
     * callback is never called.
     */
    internal class SameCorpUserCallback(private val extra: String?, private val startSeconds: Long, private val endSeconds: Long, private val attendeeSourceList: AttendeeSourceList, private val callback: GetBusyStatusCallback) : IGetUserByIdCallback {
        override fun onResult(errorCode: Int, list: Array<User>) {
            val originUser = list.filter { user: User ->
                user.isLoginSameCorp()
            }.toTypedArray()
            val originVids = originUser.map { it.remoteId }.toLongArray()
            // The remote ids of the filtered users are logged even when the request is not sent.
            if (errorCode == 0 && originUser.isNotEmpty()) {
                val originCorpIds = originUser.map { it.corpId }.toLongArray()
                // A null extra becomes an empty array; otherwise it is sent as a one-element
                // array.
                val extraArray = if (extra != null) {
                    arrayOf(extra)
                } else {
                    arrayOf<String>()
                }
                Logger3.log(TAG, Arrays.toString(originVids), Arrays.toString(originCorpIds))
                CalendarService.getService().GetBusyStatus(originVids, originCorpIds, startSeconds, endSeconds, extraArray, attendeeSourceList, callback)
                return
            }
            Logger3.log(TAG, "GetBusyStatus - getUserByIdWithScene - empty")
        }
    }

    /**
     * Turns a busy-status response into the list of requested ids that are busy inside
     * startSeconds..endSeconds and passes it to callback. If errCode is non-zero or rsp is null,
     * nothing further happens and callback is not invoked.
     */
    internal class BusyStatusCallback(private val vids: LongArray, private val dayPos: Int, private val startSeconds: Long, private val endSeconds: Long, private val callback: ((List<Long>) -> Void?)?) : GetBusyStatusCallback {
        override fun onLoaded(errCode: Int, rsp: GetBusyStatusRsp?) {
            if (errCode == 0 && rsp != null) {
                // Every requested vid starts with an empty interval array, so people with no
                // returned status are still looked up but can never count as busy. That includes
                // ids dropped earlier for being outside the login corp.
                val intervalMap = HashMap<Long, Array<TimeInterval>>()
                for (vid in vids) {
                    intervalMap[vid] = arrayOf()
                }
                if (rsp.status != null) {
                    val statusList: MutableList<BusyStatus> = ArrayList()
                    for (i in rsp.status) {
                        // Statuses for ids that were not requested are discarded. If one vid
                        // appears twice, the later entry's intervals replace the earlier ones in
                        // the loop below.
                        if (vids.contains(i.vid)) {
                            statusList.add(i)
                        }
                    }
                    for (individualStatus in statusList) {
                        intervalMap[individualStatus.vid] = individualStatus.timeInterval
                    }
                }
                UserManagerProvider.getUserManager().getUserByIdWithScene(intervalMap.keys.toLongArray(), UserSceneType(999, 0L), object : IGetUserByIdCallback {
                    override fun onResult(errCode: Int, users: Array<User>?) {
                        if (errCode == 0 && users != null && users.isNotEmpty()) {
                            val rawEvents: MutableList<IndividualOneDayEvents> = ArrayList(users.size)
                            for (user in users) {
                                // A user whose remoteId has no map entry gets an empty event list.
                                // dayPos is the day index derived from the query start and is
                                // stored unchanged with each user's events.
                                val events = mergeIntervals(intervalMap[user.remoteId]?.toList() ?: emptyList())
                                rawEvents.add(IndividualOneDayEvents(user, events, dayPos))
                            }
                            val rawEventsList = rawEvents.toList()

                            // Offsets below are measured from the start of the query's day,
                            // truncated to the minute, in seconds. Because both sides subtract the
                            // same base, the overlap test compares the same moments as the raw
                            // times.
                            val dayLongArray = DateUtil3.getDayRange(startSeconds * 1000)
                            val startTime = truncateToMinute(dayLongArray[0]) / 1000
                            val queryStartTime = startSeconds - startTime
                            val queryEndTime = endSeconds - startTime

                            // 筛选出该时间范围内有忙碌事件的人
                            val result: MutableList<IndividualOneDayEvents> = java.util.ArrayList()
                            for (dayEvents in rawEventsList) {
                                var countable = false
                                for (freeTime in dayEvents.eventList) {
                                    val time = freeTime.startTime
                                    val endTime = freeTime.endTime
                                    val freeEvent = time - startTime
                                    val endTimeEvent = endTime - startTime
                                    // An event counts if it covers the query start, covers the
                                    // query end, or lies wholly inside the query. Example with a
                                    // 9:00-10:00 query (32400..36000): 8:30-9:30 passes the first
                                    // test; 9:00-11:00 passes the second (32401 <= 36000, 39600 >
                                    // 36000); 9:15-9:45 passes the third. An event ending exactly
                                    // at 9:00, or starting exactly at 10:00, fails all three.
                                    if (freeEvent + 1 <= queryStartTime && endTimeEvent > queryStartTime || freeEvent + 1 <= queryEndTime && endTimeEvent > queryEndTime || queryStartTime <= freeEvent && queryEndTime >= endTimeEvent) {
                                        countable = true
                                        break
                                    }
                                }
                                if (countable) {
                                    result.add(dayEvents)
                                }
                            }

                            // A busy entry with a null user is reported as id 0.
                            val resultVids = result.map { it.user?.remoteId ?: 0L }
                            callback?.invoke(resultVids)
                        } else {
                            // A failed or empty second lookup logs and shows a load-failed toast
                            // instead of invoking callback.
                            Logger3.log(TAG, "GetBusyStatus - getUserByIdWithScene - empty")
                            ToastUtil2.show(WwUtil.getString(StringRes9.loadFailedTip))
                        }
                    }
                })
            }
        }
    }

    companion object {
        val TAG = "FreeBusyLocationUtil"

        /**
         * 900, 3600 and 86400 seconds respectively; the public getters below only expose these
         * values.
         */
        private val QUARTER_HOUR_SECONDS = 15 * 60 // 一刻钟的秒数
        private val HOUR_SECONDS = 60 * 60 // 一个小时的秒数
        private val DAY_SECONDS = 24 * 60 * 60 // 一天的秒数

        //获取15分钟间隔
        val quarterHourSeconds: Int
            get() = QUARTER_HOUR_SECONDS

        //获取一小时时间间隔
        val hourSeconds: Int
            get() = HOUR_SECONDS

        //获取一天时间间隔
        val daySeconds: Int
            get() = DAY_SECONDS

        /**
         * Resolves originVids to users first; the busy-status request is issued from
         * SameCorpUserCallback once that lookup answers.
         */
        fun fetchBusyStatus(originVids: LongArray, startSeconds: Long, endSeconds: Long, extra: String?, attendeeSourceList: AttendeeSourceList, callback: GetBusyStatusCallback) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(originVids, 999, 0L, SameCorpUserCallback(extra, startSeconds, endSeconds, attendeeSourceList, callback))
        }

        /**
         * 查询人的忙闲，回调返回在该时间段内忙碌的人的id
         *
         * @param vids 要查询的人的id
         * @param startSeconds 要查询忙闲的开始时间（秒）
         * @param endSeconds 要查询忙闲的结束时间（秒）
         * @param callback 在返回结果时候的回调
         */
        fun fetchFilteredBusyStatus(vids: LongArray, startSeconds: Long, endSeconds: Long, operatorId: String?, attendeeSourceList: AttendeeSourceList, callback: ((List<Long>) -> Void?)?) {
            // The day index is computed from the start time in milliseconds. The attendee source
            // list is narrowed to vids before the request.
            val dayPos = CalendarTimeUtil.getDayIndexOfMillis((startSeconds * 1000)).toInt()
            fetchBusyStatus(vids, startSeconds, endSeconds, operatorId, AttendeeSourceHelper.filterAttendeeSources(vids, attendeeSourceList), BusyStatusCallback(vids, dayPos, startSeconds, endSeconds, callback))
        }

        /**
         * 返回边界对齐后的MoveHandLocation，完成了上下边界条边的纠正操作
         *
         * @param location 当前有效的位置结构体
         * @param anchor   是上边界还是下边界是锚点去衡量另一个边界的位置
         */
        fun alignLocation(location: MoveHandLocation, anchor: Int = MoveHandLocation.stateUp): MoveHandLocation {
            // Mutates location in place and returns the same object; an anchor other than down,
            // hold or up leaves it untouched. Down keeps bottomMargin fixed and recomputes
            // topMargin; if topMargin would be negative, height grows or shrinks to reach the top.
            // Example with totalHeight 100, bottomMargin 30 and height 80: topMargin would be -10,
            // so height becomes 70 and topMargin 0. Hold keeps topMargin and recomputes
            // bottomMargin the same way. Up keeps height, clamps topMargin to at least 0, and
            // pushes it back so bottomMargin is never below 0.
            if (anchor == MoveHandLocation.stateDown) {
                location.height = scaleToWidth(location.height)
                if (location.height < WwUtil.getDimensionPixelSize(DimenRes8.minHeight)) {
                    location.height = WwUtil.getDimensionPixelSize(DimenRes8.minHeight)
                }
                location.topMargin = WwUtil.getDimensionPixelSize(DimenRes8.totalHeight) - location.bottomMargin - location.height
                if (location.topMargin < 0) {
                    location.height = WwUtil.getDimensionPixelSize(DimenRes8.totalHeight) - location.bottomMargin - 0
                    location.topMargin = 0
                }
            } else if (anchor == MoveHandLocation.stateHold) {
                location.height = scaleToWidth(location.height)
                if (location.height < WwUtil.getDimensionPixelSize(DimenRes8.minHeight)) {
                    location.height = WwUtil.getDimensionPixelSize(DimenRes8.minHeight)
                }
                location.bottomMargin = WwUtil.getDimensionPixelSize(DimenRes8.totalHeight) - location.topMargin - location.height
                if (location.bottomMargin < 0) {
                    location.height = WwUtil.getDimensionPixelSize(DimenRes8.totalHeight) - location.topMargin - 0
                    location.bottomMargin = 0
                }
            } else if (anchor == MoveHandLocation.stateUp) {
                location.topMargin = scaleToWidth(location.topMargin)
                if (location.topMargin <= 0) {
                    location.topMargin = 0
                    location.bottomMargin = WwUtil.getDimensionPixelSize(DimenRes8.totalHeight) - location.height - location.topMargin
                }
                location.bottomMargin = WwUtil.getDimensionPixelSize(DimenRes8.totalHeight) - location.topMargin - location.height
                if (location.bottomMargin <= 0) {
                    location.topMargin = WwUtil.getDimensionPixelSize(DimenRes8.totalHeight) - location.height - 0
                    location.bottomMargin = 0
                }
            }
            return location
        }

        /**
         * @param snapped 为true时按半行高度对齐，否则按手柄步进对齐
         */
        fun alignLocationSnapped(location: MoveHandLocation, anchor: Int = MoveHandLocation.stateUp, snapped: Boolean = false): MoveHandLocation {
            // Same clamping as alignLocation, but the full extent is FreeBusyConfig.dayWidth and
            // the minimum height is half a row. Lengths are floored to half-row steps when snapped
            // is true, and to MoveHandView.totalHeight steps otherwise.
            if (anchor == MoveHandLocation.stateDown) {
                location.height = if (snapped) floorToDayStep(location.height) else floorToMoveHandStep(location.height)
                if (location.height < FreeBusyConfig.rowHeight / 2) {
                    location.height = FreeBusyConfig.rowHeight / 2
                }
                location.topMargin = FreeBusyConfig.dayWidth - location.bottomMargin - location.height
                if (location.topMargin < 0) {
                    location.height = FreeBusyConfig.dayWidth - location.bottomMargin - 0
                    location.topMargin = 0
                }
            } else if (anchor == MoveHandLocation.stateHold) {
                location.height = if (snapped) floorToDayStep(location.height) else floorToMoveHandStep(location.height)
                if (location.height < FreeBusyConfig.rowHeight / 2) {
                    location.height = FreeBusyConfig.rowHeight / 2
                }
                location.bottomMargin = FreeBusyConfig.dayWidth - location.topMargin - location.height
                if (location.bottomMargin < 0) {
                    location.height = FreeBusyConfig.dayWidth - location.topMargin - 0
                    location.bottomMargin = 0
                }
            } else if (anchor == MoveHandLocation.stateUp) {
                location.topMargin = if (snapped) floorToDayStep(location.topMargin) else floorToMoveHandStep(location.topMargin)

                if (location.topMargin <= 0) {
                    location.topMargin = 0
                    location.bottomMargin = FreeBusyConfig.dayWidth - location.height - location.topMargin
                }
                location.bottomMargin = FreeBusyConfig.dayWidth - location.topMargin - location.height
                if (location.bottomMargin <= 0) {
                    location.topMargin = FreeBusyConfig.dayWidth - location.height - 0
                    location.bottomMargin = 0
                }
            }
            return location
        }

        /**
         * 使MoveHandLocation的高度对齐到布局的步进上
         *
         * @param height 需要对齐的高度
         * @return 对齐后的高度
         */
        fun floorToDayStep(height: Int): Int {
            // Integer division floors the height to a multiple of halfRowHeight; with a step of
            // 20, 55 becomes 40, and anything below one step becomes 0.
            return height / FreeBusyConfig.halfRowHeight * FreeBusyConfig.halfRowHeight
        }

        /**
         * 手型高度缩放
         */
        fun scaleToWidth(height: Int): Int {
            return WwUtil.dip2px(height / MoveHandView.screenHeight * 11.0f)
        }

        /**
         * Floors to a multiple of MoveHandView.totalHeight with integer division, so a height
         * smaller than one step yields 0.
         */
        fun floorToMoveHandStep(height: Int): Int {
            return height / MoveHandView.totalHeight * MoveHandView.totalHeight
        }

        /**
         * 使秒数向下对齐到15分钟的步进上
         *
         * @param seconds 需要对齐的秒数
         * @return 对齐后的秒数
         */
        fun floorToLayoutStep(seconds: Int): Float {
            // Example: 1000 seconds gives 1000 / 900 = 1 quarter, so 900.0 is returned.
            return (seconds / quarterHourSeconds * quarterHourSeconds).toFloat()
        }

        /**
         * 计算秒数对应的x坐标
         *
         * @param seconds 秒数
         */
        fun computePixelX(seconds: Int): Float {
            // Whole hours use the hour width and leftover quarters use the quarter width. Example:
            // 4500 seconds is 5 quarters, giving one hourSize plus one quarterSize. Seconds beyond
            // the last full quarter are dropped.
            val quarterNum = seconds / quarterHourSeconds
            return (quarterNum / 4 * WwUtil.getDimensionPixelSize(DimenRes8.hourSize)
                    + quarterNum % 4 * WwUtil.getDimensionPixelSize(DimenRes8.quarterSize)).toFloat()
        }

        /**
         * 计算秒数对应的布局长度
         */
        fun computePixelWidth(seconds: Int): Float {
            // Same quarter-hour split as computePixelX, but based on rowHeight per hour and
            // quarterRowHeight per extra quarter.
            val quarterNum = seconds / quarterHourSeconds
            return (quarterNum / 4 * FreeBusyConfig.rowHeight
                    + quarterNum % 4 * FreeBusyConfig.quarterRowHeight).toFloat()
        }

        fun truncateToMinute(timestamp: Long): Long {
            // Uses the default time zone; only seconds and milliseconds are zeroed, so a
            // 10:15:42.500 timestamp becomes 10:15:00.000.
            val dateCalendar = Calendar.getInstance()
            dateCalendar.timeInMillis = timestamp
            dateCalendar[Calendar.SECOND] = 0
            dateCalendar[Calendar.MILLISECOND] = 0
            return dateCalendar.timeInMillis
        }

        /**
         * Sorts by start and then end, and folds each interval into the ranges collected so far.
         * The stored ranges are the input objects themselves, so widening a range changes the
         * caller's TimeInterval. Example: [10,20] then [15,25] extends the range to [10,25], and
         * [12,18] inside [10,20] is dropped. [20,30] only touches [10,20], so it is kept as a
         * separate range.
         */
        fun mergeIntervals(eventList: List<TimeInterval>): List<TimeInterval> {
            val freeBusyRangeList: MutableList<TimeInterval> = ArrayList()
            for (event in eventList.sortedWith(StartTimeComparator.BY_START_TIME)) {
                val startTime = event.startTime
                val endTime = event.endTime
                // Each branch below overwrites this flag, so whether the event is appended depends
                // on its comparison with the last range in the list.
                var countable = true
                val it = freeBusyRangeList.iterator()
                while (it.hasNext()) {
                    val range = it.next()
                    val rangeStartTime = range.startTime
                    val rangeEndTime = range.endTime
                    if (startTime <= rangeStartTime && endTime >= rangeEndTime) {
                        //条件1：区间被包含
                        range.startTime = startTime
                        range.endTime = endTime
                        countable = false
                    } else if (startTime > rangeStartTime && startTime < rangeEndTime && endTime >= rangeEndTime) {
                        //条件2：重叠
                        range.endTime = endTime
                        countable = false
                    } else if (startTime < rangeStartTime && endTime > rangeStartTime && endTime <= rangeEndTime) {
                        //条件3：重叠
                        range.startTime = startTime
                        countable = false
                    } else if (startTime > rangeStartTime && endTime < rangeEndTime) {
                        //条件4：包含区间
                        countable = false
                    } else {
                        countable = true
                    }
                }
                if (countable) {
                    freeBusyRangeList.add(event)
                }
            }
            return freeBusyRangeList
        }
    }

    /**
     * 开始时间从小到大
     */
    internal class StartTimeComparator : Comparator<TimeInterval?> {
        /**
         * Orders by startTime, then by endTime when starts are equal. A null element throws
         * NullPointerException because of the !! operators.
         */
        override fun compare(timeFrame1: TimeInterval?, timeFrame2: TimeInterval?): Int {
            val byStart = timeFrame1?.startTime!!.compareTo(timeFrame2?.startTime!!)
            return if (byStart != 0) byStart else timeFrame1!!.endTime.compareTo(timeFrame2!!.endTime)
        }

        companion object {
            /**
             * A shared instance, used by mergeIntervals for sorting.
             */
            val BY_START_TIME = StartTimeComparator()
        }
    }
}
