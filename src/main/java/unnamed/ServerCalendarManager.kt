/*
 * Loads calendar occurrences and reminders from CalendarService and groups occurrences by day
 * index for the calendar views. loadBySection and loadForCache turn a year, month and view type
 * into a start and end in seconds, then call loadByTime. loadByTime decides whether the remembered
 * range covers the request and, if not, fetches the union of both ranges. OccurrenceLoadCallback
 * refills the one shared map that every caller receives. The companion state (map, last section,
 * remembered range) is process-wide, so all callers see the same data.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.foundation.model.pb.WwCalendar.CalReminder
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.model.User
import java.util.Calendar
import java.util.Date

class ServerCalendarManager {
    companion object {
        /**
         * Keys are day indices from CalendarTimeUtil; each list holds every occurrence that
         * touches that day. The same instance is handed to every callback, so it changes under
         * callers on each reload.
         */
        private val occurrencesMap : HashMap<Int,ArrayList<WrapCalOccurrence>> = HashMap()
        /**
         * Last centerMonth passed to loadBySection; -1 lets the first call through.
         */
        private var loadedSection = -1

        /**
         * Remembered range in seconds; MAX_VALUE and 0 guarantee the first loadByTime misses the
         * cache.
         */
        private var recordStartTime = Long.MAX_VALUE
        private var recordEndTime = 0L

        /**
         * When the switch is off, the callback still fires after a delay of 5 with code 1 and an
         * empty list, so callers always get an answer.
         */
        fun loadReminders(callback: ReminderResultCallback?){
            if (FeatureSwitch.isEnabled()){
                CalendarService.getService().GetRingings(ReminderFetchCallback(callback))
            }else{
                ThreadUtil.postDelayed(EmptyReminderRunnable(callback),5)
            }
        }
        /**
         * If centerMonth matches loadedSection and changeType is false, nothing runs and call is
         * never invoked. Otherwise the window runs from changeMode months before to changeMode
         * months after the center, in seconds.
         */
        fun loadBySection(type:Int, centerYear:Int,centerMonth:Int, changeType:Boolean, call:ItemLoadCallback){
            if (loadedSection != centerMonth || changeType){
                val changeMode = DisplayModeResolver.getRightViewType(type)
                loadedSection = centerMonth

                val startOfMonth = CalendarTimeUtil.getMonthStartMillis(centerYear, centerMonth, -changeMode)
                val startTime = startOfMonth/1000

                val endOfMonth = CalendarTimeUtil.getMonthStartMillis(centerYear, centerMonth, changeMode)
                val endTime = endOfMonth/1000
                Logger2.d("ServerCalendarManager", "loadBySection: ", type, changeMode, centerYear, centerMonth, startTime, endTime, changeType)
                loadByTime(centerYear, centerMonth, startTime, endTime, changeType, call)
            }
        }

        fun loadByTime(centerYear:Int, centerMonth: Int, startTime:Long, endTime:Long, changeType:Boolean, call:ItemLoadCallback){
            // the already loaded range is reused when it covers the requested one
            if (changeType || recordStartTime >= startTime || recordEndTime <= endTime){
                // When the server calendar is off, the shared map is emptied and returned
                // synchronously, with no fetch.
                if (CalendarConfig3.isServerCalendarDisabled()){
                    occurrencesMap.clear()
                    call.onItemsLoaded(centerYear,centerMonth,occurrencesMap)
                    return
                }
                var searchStartTime = startTime
                var searchEndTime = endTime
                // The search range becomes the union of remembered and requested ranges, and the
                // remembered range only grows. Example: remembered [100,500], request [200,600]
                // searches [100,600] and remembers [100,600].
                if (recordStartTime >startTime){
                    searchStartTime = startTime
                    recordStartTime = startTime
                }else{
                    searchStartTime = recordStartTime
                }
                if (recordEndTime <endTime){
                    searchEndTime = endTime
                    recordEndTime = endTime
                }else{
                    searchEndTime = recordEndTime
                }
                Logger2.d("ServerCalendarManager",
                    "[loadByTime]  startTime: $startTime  endTime $endTime  searchStartTime $searchStartTime  searchEndTime $searchEndTime recordStartTime $recordStartTime recordEndTime $recordEndTime ")

                // Paired with the logEnd calls in OccurrenceLoadCallback.
                PerformanceTracer.logStart("CalendarService.getService().getOccurrences",searchStartTime, searchEndTime)
                CalendarService.getService().getOccurrences(
                    searchStartTime, searchEndTime,OccurrenceLoadCallback(call, centerYear, centerMonth)
                )

            }else{
                call.onItemsLoaded(centerYear,centerMonth,occurrencesMap)
            }

        }

        /**
         * Uses the current year and month. changeType is passed as true, so a fetch always happens
         * unless the server calendar is disabled.
         */
        fun loadForCache(type:Int, call:ItemLoadCallback){
            val calendar = Calendar.getInstance()
            val date = Date()
            calendar.time = date
            val year: Int = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)

            val startTime:Long
            val endTime:Long
            // For type three the range starts at the beginning of today and ends at the month
            // start with offset 6. Other types use a symmetric window of leftViewType months.
            if (type == LayoutConstants.three) {
                val daysSinceCurrent = CalendarTimeUtil.getTodayDayIndex()
                startTime = CalendarTimeUtil.getDayStartMillis(daysSinceCurrent)/1000
                endTime = CalendarTimeUtil.getMonthStartMillis(year,month,6)/1000
            }else{
                val leftViewType = DisplayModeResolver.getLeftViewType(type)
                val startOfMonth = CalendarTimeUtil.getMonthStartMillis(year, month, -leftViewType)
                startTime = startOfMonth/1000

                val endOfMonth = CalendarTimeUtil.getMonthStartMillis(year, month, leftViewType)
                endTime = endOfMonth/1000
            }
            Logger2.d("ServerCalendarManager", "loadForCache: ", type, calendar.timeInMillis, date.toLocaleString(), System.currentTimeMillis(), year, month, startTime, endTime)
            loadByTime(year, month, startTime, endTime,true, call)
        }

        /**
         * Returns 4 when any non-null exception entry starts exactly at dayStartTime. Otherwise it
         * returns rsp.status, or 0 when rsp is null. Example: with no match, localStatus stays -1,
         * fails the > 0 check, and status is used.
         */
        fun transformStatus(dayStartTime: Long, rsp: CalendarCgi.Attendees?): Int {
            var localStatus: Int? = -1
            rsp?.exception?.filterNotNull()?.forEach {
                if (it.starttime == dayStartTime) {
                    Logger2.d("ServerCalendarManager", "transformStatus vid", rsp.vid, "status", rsp.status);

                    localStatus = 4
                }
            }
            return localStatus?.takeIf {
                it > 0
            } ?: (rsp?.status ?: 0)
        }

        /**
         * Returns the live shared map itself, not a copy.
         */
        fun getOccurrencesMap():HashMap<Int,ArrayList<WrapCalOccurrence>>{
            return occurrencesMap
        }


        private class EmptyReminderRunnable(val callback: ReminderResultCallback?) : Runnable {
            override fun run() {
                callback?.onResult(1, ArrayList())
            }
        }
        /**
         * Each byte array is parsed on its own. Entries that throw are logged and dropped, and
         * null data yields an empty list, so the callback always gets a non-null list.
         */
        private class ReminderFetchCallback(val callback :ReminderResultCallback?): ICommonResultArrayDataCallback{
            override fun onResult(code: Int, data: Array<out ByteArray>?) {
                val result = data?.map { byte->
                    var parseFrom: CalReminder? =null
                    try {
                        parseFrom = CalReminder.parseFrom(byte)
                    } catch (e: Exception) {
                        Logger2.e("ServerCalendarManager", "getRings", e)
                    }

                    parseFrom
                }?.filterNotNull() ?: ArrayList()
                Logger2.d("ServerCalendarManager", "getRings errorCode", code, "result size", result.size)
                callback?.onResult(code, result)
            }
        }

        private class OccurrenceLoadCallback(val callback:ItemLoadCallback, val year :Int, val month: Int) : CalendarService.ICalendarOccurrencesCallback{
            override fun onGetOccurrences(rsp: Array<WwCalendar.CalOccurrence>) {
                PerformanceTracer.logEnd("CalendarService.getService().getOccurrences")
                // Each response replaces the whole map, including days outside the requested
                // window.
                occurrencesMap.clear()
                rsp.forEach {
                    Logger2.d("ServerCalendarManager", "${it?.event?.subject?.toUtf8String()?.take(4)} - ${it?.event?.scheduleId?.toUtf8String()} -  ${it?.event?.sourceId?.toUtf8String()} - ${it?.event?.flag} - ${it?.event?.idxinfo?.starttime} - ${it?.event?.idxinfo?.endtime} - ${it?.starttime} - ${it?.endtime} - ${it?.event?.extrainfo?.repeatinfo?.repeattype} ")
                    // Occurrences whose event carries flag 4096 are skipped entirely.
                    if (WwUtil.hasFlag(it.event.flag,4096)){
                        return@forEach
                    }
                    var startIndex = CalendarTimeUtil.getDayIndexOfMillis(it.starttime*1000L)
                    var endIndex = CalendarTimeUtil.getDayIndexOfMillis(it.endtime*1000L)
                    // For calendar-book type 3 events with flag 1 that span days, the last day is
                    // dropped. Example: day indices 10 to 12 become 10 to 11, so entries go on
                    // days 10 and 11 only.
                    if (endIndex > startIndex && it.calendarBook?.type == 3 && WwUtil.hasFlag(it.event.flag, 1L)){
                        endIndex -=1
                    }
                    // Guards the loop below, which runs at least once and would otherwise add to a
                    // day beyond the end.
                    if (startIndex>endIndex){
                        return@forEach
                    }
                    while (true){
                        // A day gets an empty list even when the calendar lookup below returns
                        // null, so callers can find days with no entries.
                        if (occurrencesMap[startIndex.toInt()] == null){
                            occurrencesMap[startIndex.toInt()] = ArrayList()
                        }
                        // The lookup repeats for every day of a multi-day occurrence.
                        val detailById = CalendarService.getService().GetCalendarById(it.event.sourceId.toUtf8String())
                        if (detailById != null) {
                            // True when the calendar has no shares. Otherwise true only if no
                            // share gives the current vid permission 3.
                            val isFromMine = if (WwUtil.isNullOrEmpty(detailById.shares)) true else !(detailById.shares.any { share ->
                                share.vid == AccountProvider.get().currentVid && share.permission == 3
                            })

                            val isMine = detailById.createVid == AccountProvider.get().currentVid
                            // Label selection: another user's calendar whose calId equals its
                            // creator vid, and which is not a system calendar, gets an empty label
                            // that is filled in asynchronously. An in-corp calendar with a blank
                            // title gets the personal work calendar name. Everything else uses the
                            // calendar title.
                            if (!isMine && detailById.calId.toUtf8String() == detailById.createVid.toString()
                                && !CalendarBookManager.helper.isSystemCalendar(detailById.calId.toUtf8String())) {
                                // the name of the sharing user is filled in once it is loaded
                                val warpCalOccurrence = WrapCalOccurrence(false, it, it.color, CalendarBookManager.helper.getPermission(detailById), isFromMine, "")
                                occurrencesMap[startIndex.toInt()]!!.add(warpCalOccurrence)
                                // The name arrives after this method has possibly already called
                                // onItemsLoaded, so callers may first see an empty label. One user
                                // request is made per day entry.
                                UserManagerProvider.getUserManager().getUserByIdWithScene(detailById.createVid,4,0L, ShareFromNameCallback(warpCalOccurrence))
                            } else if (CalendarBookManager.helper.isInCorp(detailById) && detailById.title?.toUtf8String().isNullOrBlank()){
                                occurrencesMap[startIndex.toInt()]!!.add(
                                    WrapCalOccurrence(false, it, it.color, CalendarBookManager.helper.getPermission(detailById), isFromMine,
                                        WwUtil.getString(
                                        StringRes9.personal_work_calendar_name,
                                        EnterpriseMgrProvider.get().currentPersonalWorkInfo
                                    )))
                            }else{
                                occurrencesMap[startIndex.toInt()]!!.add(
                                    WrapCalOccurrence(false, it, it.color, CalendarBookManager.helper.getPermission(detailById), isFromMine, detailById.title.toUtf8String()))
                            }
                        }
                        startIndex++;
                        // Walks day indices inclusively from startIndex to endIndex.
                        if (startIndex.toInt() > endIndex.toInt()) {
                            break
                        }
                    }
                }
                PerformanceTracer.logEnd("CalendarService.getService().getOccurrences", "callback.onLoaded")
                callback.onItemsLoaded(year, month, occurrencesMap)
            }
            class ShareFromNameCallback(val occurrence: WrapCalOccurrence) : IGetUserCallback {
                override fun onResult(errorCode: Int, user: User?) {
                    // A null or empty display name sets an empty label. Otherwise the name is
                    // formatted into the event_share_from string.
                    occurrence.sourceCalendar = user?.displayName.let {
                        if (it.isNullOrEmpty()) {
                            ""
                        } else {
                            WwUtil.getString(StringRes9.event_share_from, it)
                        }
                    };
                }

            }
        }
    }

    /**
     * errorCode is the service code, or 1 from the empty path when the feature switch is off.
     * result is never null.
     */
    interface ReminderResultCallback {
        fun onResult(errorCode: Int, result: List<CalReminder>)
    }

    }
