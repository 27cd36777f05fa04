/*
 * Searches calendar events from two sources for a typed key and hands a merged, day-grouped result
 * list to a callback. search launches a main-thread coroutine that splits the key into at most
 * four keywords, then runs two async lookups in parallel: the system calendar occurrences loaded
 * through SystemCalendarManager, and the CalendarService occurrence caches. suspendCoroutine turns
 * each lookup's callback into a suspension point. Each lookup returns a map from day index to
 * SearchItem list, and mergeTo combines the two into a SparseArray, sorting each day with
 * OccurrenceComparator. The companion's cacheLoaded flag and label cache are shared by all
 * instances and are reset by invalidate.
 */
package com.tencent.wework.enterprise.todo.calendar.utils

import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.format.Time
import android.util.LongSparseArray
import android.util.SparseArray
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.CalendarTimeUtil
import unnamed.DateTimeUtil
import unnamed.DateUtil
import unnamed.EnterpriseMgrProvider
import unnamed.FeatureSwitch
import unnamed.LayoutConstants
import unnamed.Logger
import unnamed.ResultCallback4
import unnamed.StringRes
import unnamed.StringUtil
import unnamed.SystemCalendarManager
import unnamed.ThreadUtil
import unnamed.WrapCalOccurrence
import unnamed.isAllDay
import unnamed.toUtf8StringAlt

class SystemCalendarSearchHelper {

    /**
     * Trimmed key of the latest search; a new call whose trimmed key equals it returns at once
     * without any callback.
     */
    private var lastKey = ""

    /**
     * Coroutine of the search in progress; it is cancelled before the next search is launched.
     */
    private var searchJob: Job? = null


    /**
     * Runs one search and reports the merged items through callback on the main thread; a null
     * callback still runs both lookups but discards the result.
     */
    fun search(
        input: String,
        callback: ICommonPbParsedDataCallback<List<SearchItem>>?,
    ) {
        Logger.s(TAG, "search key", input)
        val realKey = input.trim()
        if (lastKey.trim().contentEquals(realKey)) {
            Logger.s(TAG, "search equal key")
            return
        }
        lastKey = realKey
        searchJob?.cancel()
        searchJob = GlobalScope.launch(Dispatchers.Main) {
            val lim = 4
            // The split keeps at most five pieces, and the last piece holds the rest of the text.
            // Blank pieces are then dropped and four are kept. For example, "a  b c d e f" splits
            // to a, "", b, c, "d e f", which leaves the keywords a, b, c and "d e f".
            val keyWords = realKey.split(" ", ignoreCase = true, limit = lim + 1).filter { !it.isBlank() }
                    .map { it.trim() }
                    .take(lim)
                    .toTypedArray()

            Logger.s(TAG, "search lim", lim, "keyWords", keyWords.toList())

            // With the feature off or no usable keyword, an empty list is posted after a 5 ms
            // delay rather than delivered inline.
            if (!FeatureSwitch.isScheduleSearchEnabled() || keyWords.isEmpty()) {
                ThreadUtil.postDelayed({ callback?.onResult(0, "", emptyList()) }, 5)
                return@launch
            }

            val systemResultDefer = async(Dispatchers.Main) {
                suspendCoroutine<Map<Int, MutableList<SearchItem>>> { continuation ->
                    val load = object : ResultCallback4 {
                        override fun onCellsLoaded(
                            version: Int,
                            offset: Int,
                            dayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>,
                        ) {
                            val times = mutableMapOf<Int, MutableList<SearchItem>>()
                            var count = 0
                            // Within one day, location matches take precedence: event subjects are
                            // checked only when no occurrence's location on that day matched, so
                            // the two kinds never mix within one day.
                            for ((day, occurrences) in dayMap) {
                                // 匹配日程地点
                                var matched = occurrences.filter {
                                    matchesAllKeywords(keyWords, it.occurrence.event?.location?.toUtf8StringAlt().orEmpty())
                                }
                                if (matched.isNotEmpty()) {
                                    times[day] = matched.map {
                                        SearchItem(it).apply {
                                            this.keyWords = keyWords
                                            // Location hits get type 50 and carry the location as
                                            // subjectText for subContent; subject hits below get
                                            // type 60 and an empty subjectText.
                                            defaultType = 50
                                            dayNumber = day
                                            subjectText = it.occurrence.event?.location?.toUtf8StringAlt().orEmpty()
                                        }
                                    }.toMutableList()
                                } else {
                                    // 匹配日程名称
                                    matched = occurrences.filter {
                                        matchesAllKeywords(keyWords, it.occurrence.event?.subject?.toUtf8StringAlt().orEmpty())
                                    }
                                    if (matched.isNotEmpty()) {
                                        times[day] = matched.map {
                                            SearchItem(it).apply {
                                                this.keyWords = keyWords
                                                defaultType = 60
                                                dayNumber = day
                                                subjectText = ""
                                            }
                                        }.toMutableList()
                                    }
                                }
                                count += matched.size
                            }
                            Logger.s(TAG, "search system result count", count)
                            continuation.safeResume(times)
                        }
                    }
                    // After the first load, later searches reuse
                    // SystemCalendarManager.cachedStartTime and run the callback synchronously;
                    // otherwise a load is requested and the flag is set right away, before the
                    // load reports back.
                    if (cacheLoaded) {
                        load.onCellsLoaded(0, 0, SystemCalendarManager.cachedStartTime)
                    } else {
                        SystemCalendarManager.loadEvents(LayoutConstants.four, load)
                        cacheLoaded = true
                    }
                }
            }
            // This lookup sends the whole trimmed key, not the split keywords, to
            // SearchOccurrenceInCaches.
            val occurrenceResultDefer = async(Dispatchers.Main) {
                suspendCoroutine<Map<Int, MutableList<SearchItem>>> { continuation ->
                    val searchCallback = CalendarService.SearchOccurrenceInCachesCallback { errorCode, errorText, result ->
                        Logger.s(TAG, "SearchOccurrenceInCaches onResult errorCode", errorCode, "errorText", errorText, "result size", result?.occurrenceSerach?.size)
                        val map = mutableMapOf<Int, MutableList<SearchItem>>()
                        // A nonzero error code, a null result or an empty list each resolve to an
                        // empty map, so the merge still proceeds.
                        if (errorCode == 0 && result != null && !result.occurrenceSerach.isNullOrEmpty()) {
                            result.occurrenceSerach.forEach {
                                // startTime is in seconds, so it is scaled to milliseconds before
                                // conversion; each cache hit is listed only under its start day.
                                val day = CalendarTimeUtil.getDayIndexOfMillis(it.startTime * 1000).toInt()
                                val item = SearchItem(null, it).apply {
                                    this.keyWords = keyWords
                                    dayNumber = day
                                }
                                Logger.l(TAG, "SearchOccurrenceInCaches onResult", item)
                                map.getOrPut(day) { mutableListOf() }.add(item)
                            }
                        }
                        continuation.safeResume(map)
                    }
                    CalendarService.getService().SearchOccurrenceInCaches(realKey, searchCallback)
                }
            }
            // Both lookups must finish before merging; the later await calls just read the
            // completed values.
            systemResultDefer.await()
            occurrenceResultDefer.await()

            callback ?: return@launch
            val newResultList = mutableListOf<SearchItem>()
            val container = SparseArray<MutableList<SearchItem>>()
            // System results are merged first, then cache results, and each affected day is
            // re-sorted after every merge.
            mergeTo(systemResultDefer.await(), container)
            mergeTo(occurrenceResultDefer.await(), container)
            // SparseArray iterates in ascending key order, so the output runs from the earliest
            // day index to the latest.
            for (index in 0 until container.size()) {
                newResultList.addAll(container.valueAt(index))
            }
            Logger.s(TAG, "search onResult size", newResultList.size)
            for (item in newResultList) {
                Logger.l(TAG, "search onResult", item::class.java.simpleName, item)
            }
            callback.onResult(0, "", newResultList)
        }
    }

    companion object {
        private const val TAG = "SystemCalendarSearchHelper"

        private var cacheLoaded = false

        private val timeLabelCache = LongSparseArray<String>()

        /**
         * A day seen for the first time adopts the source's own list object; an existing day's
         * list is appended to, so container ends up owning and mutating those lists.
         */
        private fun mergeTo(
            systemResult: Map<Int, MutableList<SearchItem>>,
            container: SparseArray<MutableList<SearchItem>>
        ) {
            val start = System.currentTimeMillis()
            for ((key, value) in systemResult) {
                var oldValue = container[key]
                if (oldValue == null) {
                    oldValue = value
                    container.put(key, oldValue)
                } else {
                    oldValue.addAll(value)
                }
                oldValue.sortWith(OccurrenceComparator)
            }
            Logger.s(TAG, "mergeTo cost", System.currentTimeMillis() - start)
        }

        /**
         * Returns the server-configured search span in days when positive; otherwise the fallback
         * expression evaluates to 365.
         */
        fun searchIntervalDays(): Int {
            val intervalDay = EnterpriseMgrProvider.getInstance().getSystemInfo("schedule_search_time_inteval")
            return if (intervalDay > 0) intervalDay else (60 * 24 * 365 / 60 / 24)
        }

        /**
         * Clears the shared state: the next search reloads system events, day labels are rebuilt,
         * and the occurrence caches are invalidated when that feature is on.
         */
        fun invalidate() {
            cacheLoaded = false
            timeLabelCache.clear()
            if (FeatureSwitch.isOccurrenceCacheSearchEnabled()) {
                CalendarService.getService().InvalidateOccurrenceCachesForSearch()
            }
        }

        // true only when there is at least one keyword and the text contains every one of them
        private fun matchesAllKeywords(keyWords: Array<String>, text: String): Boolean =
                keyWords.isNotEmpty() && keyWords.all { text.contains(it) }

        /**
         * Orders all-day items before timed ones; items on the same side are ordered by
         * compareItems.
         */
        object OccurrenceComparator : Comparator<SearchItem> {
            override fun compare(o1: SearchItem, o2: SearchItem): Int = when {
                o1.allDayFlag() == true && o2.allDayFlag() == true -> compareItems(o1, o2)

                o1.allDayFlag() != true && o2.allDayFlag() != true -> compareItems(o1, o2)

                o1.allDayFlag() == true -> -1

                else -> 1
            }
        }

        /**
         * Compares clamped start seconds, then clamped end seconds, and on a full tie compares the
         * pinyin of each title's first 15 characters. For example, two items both running
         * 9:00–10:00 are ordered by the pinyin of their titles.
         */
        private fun compareItems(
            o1: SearchItem,
            o2: SearchItem
        ): Int {
            var compareIten = WwUtil.compare(o1.startSeconds(), o2.startSeconds())
            if (compareIten == 0) {
                compareIten = WwUtil.compare(o1.endSeconds(), o2.endSeconds())
                if (compareIten == 0) {
                    // 标题
                    val title1 = StringUtil.leftSubsequence(o1.title(), 15)
                    val title2 = StringUtil.leftSubsequence(o2.title(), 15)

                    val pic1 = PinYinMatch.getPinyin(title1)
                    val pic2 = PinYinMatch.getPinyin(title2)

                    compareIten = pic1.compareTo(pic2)
                }
            }
            return compareIten
        }

        /**
         * Wraps either a system occurrence (item) or a cache hit (search); accessors read item
         * first and fall back to search.
         */
        open class SearchItem(
            private val item: WrapCalOccurrence?,
            val search: WwCalendar.OccurrenceSearch? = null,
        ) {

            /**
             * Day index the item is listed under; set it before any time accessor runs, because
             * daySeconds and the values derived from it are cached on first use.
             */
            var dayNumber = 0

            var keyWords: Array<String>? = null

            var subjectText: CharSequence = ""

            var defaultType = 60

            fun isSystem(): Boolean = item != null

            /**
             * Start of dayNumber's day in seconds, computed once; -1 marks "not yet computed".
             */
            fun daySeconds(): Int {
                if (daySecondsCache < 0) {
                    daySecondsCache = (CalendarTimeUtil.getDayStartMillis(dayNumber) / 1000).toInt()
                }
                return daySecondsCache
            }

            private var daySecondsCache = -1

            /**
             * Occurrence start in seconds, or 0 when neither source has one.
             */
            fun rawStartSeconds(): Long = item?.occurrence?.starttime ?: search?.startTime ?: 0

            /**
             * Start clamped to the listed day. For example, an event that began 3600 s before
             * daySeconds() reports daySeconds() instead, so a multi-day event starts at 00:00 on
             * its later days.
             */
            fun startSeconds(): Long = startTimeCache ?: run {
                val startTime = rawStartSeconds()
                startTimeCache = if (startTime < daySeconds()) {
                    daySeconds().toLong()
                } else {
                    startTime
                }
                startTimeCache ?: 0L
            }

            private var startTimeCache: Long? = null

            fun rawEndSeconds(): Long = item?.occurrence?.endtime ?: search?.endTime ?: 0

            /**
             * End clamped to the listed day. With D = daySeconds(), any end at or past D + 86400
             * becomes D + 86399, the day's last second.
             */
            fun endSeconds(): Long = endTimeCache ?: run {
                val endTime = rawEndSeconds()
                val endOfDay = daySeconds() + 24 * 60 * 60L
                endTimeCache = if (endTime >= endOfDay) {
                    endOfDay - 1
                } else {
                    endTime
                }
                endTimeCache ?: 0L
            }

            private var endTimeCache: Long? = null

            fun occurrence(): WwCalendar.CalOccurrence? = item?.occurrence ?: search?.occurrence

            fun title(): CharSequence {
                return item?.occurrence?.event?.subject?.toUtf8StringAlt() ?: search?.occurrence?.event?.subject?.toUtf8StringAlt() ?: ""
            }

            /**
             * For cache hits, content pieces are trimmed and joined, and a comma is added only
             * when both the text so far and the next piece are non-blank. For example, ["a", " b
             * ", ""] gives "a,b".
             */
            fun subContent(): CharSequence {
                return if (isSystem()) {
                    subjectText // 地点名称
                } else {
                    search?.content?.fold("", { acc: String, s: String ->
                        var ac = acc
                        if (ac.isNotBlank() && s.isNotBlank()) {
                            ac += ","
                        }
                        ac += s.trim()
                        ac
                    }).orEmpty()
                }
            }

            /**
             * System items defer to isAllDay for the listed day. Cache hits count as all-day if
             * flag bit 1 is set or the span plus one second is exactly 86400, as in 0 to 86399.
             * The answer is cached after the first call.
             */
            fun allDayFlag(): Boolean? {
                if (allDayCache == null) {
                    allDayCache = when {
                        item != null -> item.isAllDay(dayNumber)

                        search != null -> {
                            val flag = search.occurrence?.event?.flag ?: 0L
                            val allDayFlag = WwUtil.hasFlag(flag, 1L)
                            allDayFlag || Math.abs(search.endTime - search.startTime) + 1 == 24 * 60 * 60.toLong()
                        }

                        else -> null
                    } ?: false
                }
                return allDayCache
            }

            private var allDayCache: Boolean? = null

            /**
             * Cache hits report the server's content type; system items report defaultType, which
             * is 50 or 60.
             */
            fun contentType(): Int = search?.contentType ?: defaultType

            /**
             * System items spanning more than 24 hours yield 1 when they start within the listed
             * day, 3 when they end within it, and 2 when they run through it; shorter items yield
             * 0. Cache hits use the server's crossDayType.
             */
            fun crossDayType(): Int {
                return when {
                    item != null -> {
                        if (rawEndSeconds() - rawStartSeconds() > 24 * 60 * 60) {
                            if (rawStartSeconds() >= daySeconds()) {
                                // 开始-结束
                                1
                            } else if (rawEndSeconds() < daySeconds() + 24 * 60 * 60L) {
                                // 中途-结束
                                3
                            } else {
                                // 中途-中途
                                2
                            }
                        } else {
                            0
                        }
                    }

                    search != null -> search.crossDayType
                    else -> 0
                }
            }

            /**
             * The alpha byte is always forced to 0xff; a missing color becomes -1, which gives
             * opaque white, 0xffffffff.
             */
            fun colorArgb(): Int {
                val color = if (item == null) {
                    search?.occurrence?.color
                } else {
                    item.color
                }?.toLong() ?: -1L
                return (color or 0xff000000L).toInt()
            }

            private var startDescCache = ""

            /**
             * Formatted from the clamped start; a blank value means it has not been computed yet,
             * so formatting is retried until the text is non-blank.
             */
            open fun startTimeDesc(): String {
                if (startDescCache.isBlank()) {
                    startDescCache = CalendarTimeUtil.formatTime(startSeconds() * 1000L)
                }
                return startDescCache
            }

            private var endDescCache = ""

            fun endTimeDesc(): String {
                if (endDescCache.isBlank()) {
                    endDescCache = CalendarTimeUtil.formatTime(endSeconds() * 1000L)
                }
                return endDescCache
            }

            /**
             * Section header text for the listed day, shared through timeLabelCache.
             */
            fun groupName(): String = formatTimeLabel(daySeconds().toLong())

            override fun toString(): String = StringUtil.formatArguments(
                    "isSystem", isSystem(),
                    "title", title(),
                    "subContent", subContent(),
                    "startTime", startSeconds(),
                    "startTimeDesc", startTimeDesc(),
                    "endTime", endSeconds(),
                    "endTimeDesc", endTimeDesc(),
                    "crossDayType", crossDayType(),
                    "searchType", contentType(),
                    "color 0x", colorArgb().toLong().toString(16),
                    "isAllDay", allDayFlag(),
                    "groupName", groupName(),
            )
        }

        /**
         * Builds a label for a day start given in seconds and caches it under that key until
         * invalidate. For a day in the current year the label is the group date format plus the
         * weekday, with a today marker appended for today. For other years a single date format is
         * used.
         */
        private fun formatTimeLabel(todayTime: Long): String = timeLabelCache.get(todayTime) ?: run {
            val time = todayTime * 1000
            val today = Time().apply {
                setToNow()
            }
            val value = Time().apply {
                set(time)
            }.let { otherDay ->
                val formatText = StringBuilder()
                if (DateUtil.isSameYear(today, otherDay)) {
                    formatText.append(DateFormat.format(WwUtil.getString(StringRes.ww_cal_search_group_date_format), time))
                    formatText.append(" ")
                    formatText.append(DateTimeUtil.formatWeekday(time))
                    if (DateUtils.isToday(time)) {
                        formatText.append(" ")
                        formatText.append(WwUtil.getFormattedString(StringRes.ww_cal_json_message_today_text, WwUtil.getString(StringRes.ww_cal_json_message_today_alt1)))
                    }
                } else {
                    val sDate = DateFormat.format(WwUtil.getString(StringRes.ww_cal_the_second_day), time)
                    formatText.append(sDate)
                }
                formatText.toString()
            }
            value
        }.also {
            timeLabelCache.put(todayTime, it)
        }
    }
}
