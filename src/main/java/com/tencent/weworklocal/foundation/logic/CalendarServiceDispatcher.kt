/*
 * Routes calendar operations either to the local CalendarService implementation (the superclass)
 * or to a second calendar service taken from the current profile, called saasService here. The
 * choice depends on the isMeetingCalBookEnable setting, plus either the caller's isMeetingEvent
 * flag or whether a calendar id equals the current user's vid as a string. Several reads query
 * both sides and merge the results: occurrences, calendar lists, ringings and cache search. Syncs
 * run the saas side first and then the local side from its callback. saasService is looked up
 * again on every access and becomes null if that lookup throws.
 */
package com.tencent.weworklocal.foundation.logic

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.model.User
import com.tencent.weworklocal.foundation.utils.VidConverter
import com.tencent.weworklocal.foundation.utils.WeworkServiceInjectObeject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.tencent.wework.common.utils.toUtf8String
import unnamed.Logger2
import unnamed.Logger7
import unnamed.StringIds

/**
 * In the saas branches the call goes through saasService?., so when saasService is null nothing is
 * sent and the caller's callback is never invoked.
 */
class CalendarServiceDispatcher(profileNativeHandle: Long) :
    CalendarService(profileNativeHandle) {

    override fun addEvent(
        req: CalendarCgi.AddScheduleReq,
        callback: AddEventCallback?,
        isMeetingEvent: Boolean
    ) {
        Logger7.log(
            TAG,
            "addEvent, isMeetingEvent:$isMeetingEvent, mediaSetType:${req.detail?.sourceInfo?.txmeeting?.opt?.mediaSetType} "
        )
        // Both conditions are required: a meeting event with the setting off, or a non-meeting
        // event with it on, takes the local path.
        if (isMeetingEvent && isMeetingCalBookEnable()) {
            // The request is first converted by VidConverter; only in its done block is the
            // converted request serialized with MessageNano.toByteArray and sent to the saas
            // service, whose result is forwarded unchanged.
            VidConverter.convertAddScheduleReqFromLocalToSaas(req)
                .done { saasReq ->
                    saasService?.addEvent(MessageNano.toByteArray(saasReq)) { errorCode, errorMsg, sharekey, rsp ->
                        callback?.onResult(errorCode, errorMsg, sharekey, rsp)
                    }
                }
        } else {
            // The local overload has no isMeetingEvent parameter, so the flag stops here.
            super.addEvent(req, callback)
        }
    }

    override fun modifyEvent(
        event: ByteArray?,
        attendeeSourceList: CalendarCgi.AttendeeSourceList,
        span: Int,
        callback: ICommonPbDataCallback?,
        isMeetingEvent: Boolean
    ) {
        Logger7.log(TAG, "modifyEvent, isMeetingEvent ", isMeetingEvent)
        if (isMeetingEvent && isMeetingCalBookEnable()) {
            // The event bytes are converted the same way before the saas modify;
            // attendeeSourceList and span pass through as given.
            VidConverter.convertCalOccurrenceBytesFromLocalToSaas(event)
                .done { saasEvent ->
                    saasService?.modifyEvent(saasEvent, attendeeSourceList, span) { errorCode, errorMsg, data ->
                        callback?.onResult(errorCode, errorMsg, data)
                    }
                }
        } else {
            super.modifyEvent(event, attendeeSourceList, span, callback)
        }
    }

    override fun fetchEvent(
        eventDetailId: String?,
        callback: ICommonResultDataCallback?,
        isMeetingEvent: Boolean
    ) {
        Logger7.log(TAG, "fetchEvent, isMeetingEvent ", isMeetingEvent)
        if (isMeetingEvent && isMeetingCalBookEnable()) {
            saasService?.fetchEvent(eventDetailId) { errorCode, data ->
                callback?.onResult(errorCode, data)
            }
        } else {
            super.fetchEvent(eventDetailId, callback)
        }
    }

    override fun removeEvent(
        event: ByteArray?,
        span: Int,
        callback: ICommonStringCallback?,
        isMeetingEvent: Boolean
    ) {
        Logger7.log(TAG, "removeEvent, isMeetingEvent ", isMeetingEvent)
        if (isMeetingEvent && isMeetingCalBookEnable()) {
            saasService?.removeEvent(event, span) { errorCode, result ->
                callback?.onResult(errorCode, result)
            }
        } else {
            // The local removeEvent callback reports only an error code, so the result string is
            // passed as null to fit the caller's two-argument callback.
            super.removeEvent(event, span) { errorCode ->
                callback?.onResult(errorCode, null)
            }
        }
    }

    override fun recognizeEvent(
        text: String?,
        timeZone: Int,
        callback: ICommonResultDataCallback?,
        isMeetingEvent: Boolean
    ) {
        Logger7.log(TAG, "recognizeEvent, isMeetingEvent ", isMeetingEvent)
        if (isMeetingEvent && isMeetingCalBookEnable()) {
            saasService?.recognizeEvent(text, timeZone) { errorCode, data ->
                callback?.onResult(errorCode, data)
            }
        } else {
            super.recognizeEvent(text, timeZone, callback)
        }
    }

    override fun GetBusyStatus(vids: LongArray?, corpids: LongArray?, from: Long, to: Long, index_ids: Array<String>?, attendeeSourceList: CalendarCgi.AttendeeSourceList, callback: GetBusyStatusCallback?) {
        // Always served locally, whatever the setting; the callback is only re-wrapped.
        super.GetBusyStatus(
            vids,
            corpids,
            from,
            to,
            index_ids,
            attendeeSourceList
        ) { errorCode, localRsp ->
            callback?.onLoaded(errorCode, localRsp)
        }
    }

    override fun CalRepeatedEndTime(
        scheduleDetail: CalendarCgi.ScheduleDetail, repeatInfo: CalendarCgi.ScheduleRepeat,
        startTime: Long, isMeetingEvent: Boolean
    ): Long {
        Logger7.log(TAG, "CalRepeatedEndTime, isMeetingEvent ", isMeetingEvent)
        // When the saas service is missing this yields 0L instead of a computed end time.
        return if (isMeetingEvent && isMeetingCalBookEnable()) {
            saasService?.CalRepeatedEndTime(
                scheduleDetail,
                repeatInfo,
                startTime
            ) ?: 0L
        } else {
            // The local overload takes only repeatInfo and startTime, so scheduleDetail is not
            // used on this path.
            CalRepeatedEndTime(repeatInfo, startTime)
        }
    }

    override fun getOccurrences(
        from: Long,
        to: Long,
        callback: ICalendarOccurrencesCallback?
    ) {
        // With the setting off, only local occurrences are returned, without any saas query.
        if (!isMeetingCalBookEnable()) {
            super.getOccurrences(from, to, callback)
            return
        }
        // Local occurrences are fetched first and the saas query is nested in their callback, so
        // the result is always local entries followed by filtered saas entries; e.g. 3 local plus
        // 5 saas of which 2 pass the filter gives 5.
        super.getOccurrences(
            from,
            to
        ) { localOccurrences ->
            val service = saasService
            if (service == null) {
                callback?.onGetOccurrences(localOccurrences)
            } else {
                // The vid's string form is passed as the calendar id, which is the id
                // isSaasDefualtCalId treats as the saas default calendar.
                service.GetOccurrences(
                    from,
                    to,
                    com.tencent.wework.foundation.logic.Application.getInstance().vid.toString()
                ) { saasOccurrences ->
                    callback?.onGetOccurrences(localOccurrences + filterSaasMeetingOccList(saasOccurrences))
                }
            }
        }
    }

    override fun getAndJoinSchedule(
        req: CalendarCgi.GetAndJoinScheduleReq?,
        callback: ICommonPbParsedDataCallback<CalendarCgi.GetAndJoinScheduleRsp>?,
        isMeetingEvent: Boolean
    ) {
        Logger7.log(TAG, "getAndJoinSchedule, isMeetingEvent ", isMeetingEvent)
        if (isMeetingEvent && isMeetingCalBookEnable()) {
            saasService?.getAndJoinSchedule(req) { errorCode, errorMsg, rsp ->
                callback?.onResult(errorCode, errorMsg, rsp)
            }
        } else {
            super.getAndJoinSchedule(req, callback)
        }
    }

    override fun GetRingings(callback: ICommonResultArrayDataCallback?) {
        // The saas request starts only after the local Deferred has completed, because
        // GetRings_saas is called after the first await. If both codes are 0, the arrays are
        // concatenated local then saas. Otherwise the saas pair wins if its code is 0, else the
        // local pair is used.
        GlobalScope.launch(Dispatchers.Main) {
            val localRsp = GetRings_local().await()
            val saasRsp = GetRings_saas().await()
            val ret =
                if (localRsp.first == 0 && saasRsp.first == 0) {
                    0 to ((localRsp.second ?: emptyArray()) + (saasRsp.second ?: emptyArray()))
                } else {
                    if (saasRsp.first == 0) {
                        saasRsp
                    } else {
                        localRsp
                    }
                }
            callback?.onResult(ret.first, ret.second)
        }
    }

    /**
     * Bridges the callback API into a Deferred; the inner coroutine stays suspended until
     * super.GetRingings calls back and resumes it with the code and data.
     */
    private suspend fun GetRings_local(): Deferred<Pair<Int, Array<ByteArray>?>> {
        return CoroutineScope(Dispatchers.Main).async {
            suspendCoroutine<Pair<Int, Array<ByteArray>?>> { continuation ->
                super.GetRingings(object : ICommonResultArrayDataCallback {
                    override fun onResult(errorCode: Int, data: Array<ByteArray>?) {
                        continuation.resume(errorCode to data)
                    }
                })
            }
        }
    }

    private suspend fun GetRings_saas(): Deferred<Pair<Int, Array<ByteArray>?>> {
        return CoroutineScope(Dispatchers.Main).async {
            suspendCoroutine<Pair<Int, Array<ByteArray>?>> { continuation ->
                val service = saasService
                // A missing saas service counts as success with no data. Merged with a successful
                // local reply this gives only local ringings; with a failed local reply the
                // callback gets 0 and null.
                if (service == null) {
                    continuation.resume(0 to null)
                } else {
                    service.GetRingings(object : ICommonResultArrayDataCallback {
                        override fun onResult(errorCode: Int, data: Array<ByteArray>?) {
                            continuation.resume(errorCode to data)
                        }
                    })
                }
            }
        }
    }
    override fun GetCalendarDetailList(
        req: CalendarCgi.GetCalendarDetailListReq?,
        callback: GetCalendarDetailListCallback?
    ) {
        if (!isMeetingCalBookEnable()) {
            super.GetCalendarDetailList(req, callback)
            return
        }
        // A request with no calId filter gets the local list with the saas default calendar merged
        // in.
        if (req == null || req.calId == null || req.calId!!.isEmpty()) {
            super.GetCalendarDetailList(req) { errorCode, errorMsg, localRsp ->
                val service = saasService
                if (service == null) {
                    callback?.onResult(errorCode, errorMsg, localRsp)
                } else {
                    // The saas error code and message are dropped; the caller sees the local ones.
                    // If localRsp is null, the details assignment is skipped and null is returned.
                    service.GetCalendarDetailList(req) { _, _, saasRsp ->
                        localRsp?.details = mergeCalendarList(
                            localRsp?.details ?: emptyArray(),
                            saasRsp?.details ?: emptyArray()
                        )
                        callback?.onResult(errorCode, errorMsg, localRsp)
                    }
                }
            }
        } else {
            val calid = req.calId
            // Only a request for exactly one calId equal to the vid goes to saas. Its details are
            // replaced by a one-element array holding the retitled default calendar, which is null
            // if the reply has none.
            if (req.calId != null && calid?.size == 1 && isSaasDefualtCalId(calid[0]?.toUtf8String())) {
                saasService?.GetCalendarDetailList(req) { errorCode, errorMsg, rsp ->
                    rsp.details = arrayOf(getDefaultSaasCal(rsp.details))
                    callback?.onResult(errorCode, errorMsg, rsp)
                }
            } else {
                // Any other filter, including several ids where one is the vid, is served locally.
                super.GetCalendarDetailList(req, callback)
            }
        }
    }

    override fun SyncCalendarList(callback: ISuccessCallback?) {
        if (!isMeetingCalBookEnable()) {
            super.SyncCalendarList(callback)
            return
        }
        // The saas sync's error code is ignored; the local sync starts from its callback, so the
        // caller receives only the local result. If saasService is null, neither sync runs.
        saasService?.SyncCalendarList(object : com.tencent.wework.foundation.callback.ISuccessCallback {
            override fun onResult(errorCode: Int) {
                super@CalendarServiceDispatcher.SyncCalendarList(callback)
            }
        })
    }

    override fun GetCalendarList(callback: ICalendarListCallback?, containMeeting: Boolean) {
        if (!isMeetingCalBookEnable() || !containMeeting) {
            super.GetCalendarList(callback)
            return
        }
        // GetDefaultCalendar is called synchronously inside the local callback; a null result is
        // found by no match in mergeCalendarList, so the local list is returned unchanged.
        super.GetCalendarList { localList ->
            callback?.onGetCalendar(
                mergeCalendarList(localList ?: emptyArray(), arrayOf(saasService?.GetDefaultCalendar()))
            )
        }
    }

    /**
     * The calendar is changed in place by modifyDefSaasCal (title and createVid) before being
     * returned.
     */
    override fun GetDefaultCalendarForSaas(): CalendarCgi.CalendarDetail? {
        val defaultCal = saasService?.GetDefaultCalendar()
        modifyDefSaasCal(defaultCal)
        return defaultCal
    }

    override fun ModifyCalendar(
        calendarDetail: CalendarCgi.CalendarDetail?,
        callback: com.tencent.wework.foundation.logic.CalendarService.ICalendarCallback3?
    ) {
        // Only the saas default calendar id is sent to saas; every other calendar is modified
        // locally.
        if (!isMeetingCalBookEnable() || !isSaasDefualtCalId(calendarDetail?.calId?.toUtf8String())) {
            super.ModifyCalendar(calendarDetail, callback)
        } else {
            saasService?.ModifyCalendar(calendarDetail) { result, errorCode, errorMsg ->
                callback?.onGetCalendar(result, errorCode, errorMsg)
            }
        }
    }

    /**
     * Branch order matters: the setting check comes first, so with it off even the vid id is
     * looked up locally.
     */
    override fun GetCalendarById(calId: String?): CalendarCgi.CalendarDetail? {
        return when {
            !isMeetingCalBookEnable() -> super.GetCalendarById(calId)

            isSaasDefualtCalId(calId) -> saasService?.GetCalendarById(calId)

            else -> super.GetCalendarById(calId)
        }
    }

    /**
     * Unlike the other methods, this always goes to the saas service, without checking the
     * setting.
     */
    override fun MarkReminders(details: CalendarCgi.ScheduleDetailList?, callback: ISuccessCallback?) {
        saasService?.MarkReminders(details) { errorCode ->
            callback?.onResult(errorCode)
        }
    }

    override fun GetScheduleDetailByCalendar(
        req: CalendarCgi.GetScheduleDetailByCalendarReq?,
        callback: Common_string_arrayB_Callback?
    ) {
        // Same routing rule as ModifyCalendar, keyed on the request's calid bytes decoded as
        // UTF-8.
        if (!isMeetingCalBookEnable() || !isSaasDefualtCalId(req?.calid?.toUtf8String())) {
            super.GetScheduleDetailByCalendar(req, callback)
        } else {
            saasService?.GetScheduleDetailByCalendar(req, callback)
        }
    }

    override fun GetOccurrences(
        from: Long,
        to: Long,
        calId: String?,
        callback: ICalendarOccurrencesCallback?
    ) {
        // A null calId never equals the vid string, so it always takes the local path.
        if (!isMeetingCalBookEnable() || !isSaasDefualtCalId(calId)) {
            super.GetOccurrences(from, to, calId, callback)
        } else {
            saasService?.GetOccurrences(
                from,
                to,
                calId
            ) {
                // Saas results for the default calendar still pass through
                // filterSaasMeetingOccList, so only entries with a nonzero meeting id reach the
                // caller.
                callback?.onGetOccurrences(filterSaasMeetingOccList(it))
            }
        }
    }

    override fun getScheduleShareCard(
        req: CalendarCgi.GetScheduleShareCardReq?,
        callback: ICommonPbParsedDataCallback<CalendarCgi.GetScheduleShareCardRsp>?,
        isMeetingEvent: Boolean
    ) {
        Logger7.log(TAG, "getScheduleShareCard, isMeetingEvent ", isMeetingEvent)
        if (isMeetingEvent && isMeetingCalBookEnable()) {
            saasService?.getScheduleShareCard(req) { errorCode, errorMsg, rsp ->
                callback?.onResult(errorCode, errorMsg, rsp)
            }
        } else {
            super.getScheduleShareCard(req, callback)
        }
    }

    override fun SearchOccurrenceInCaches(keyword: String?, callback: SearchOccurrenceInCachesCallback?) {
        // Sequential local-then-saas queries with the same choice rule as GetRingings. On double
        // success the merged array is written into the local result object, and the local message
        // is reported.
        GlobalScope.launch(Dispatchers.Main) {
            val localRsp = SearchOccurrenceInCaches_local(keyword).await()
            val saasRsp = SearchOccurrenceInCaches_saas(keyword).await()
            if (localRsp.first == 0 && saasRsp.first == 0) {
                val localOccurrences = localRsp.third?.occurrenceSerach
                    ?: emptyArray<WwCalendar.OccurrenceSearch>()
                val saasOccurrences = saasRsp.third?.occurrenceSerach
                    ?: emptyArray<WwCalendar.OccurrenceSearch>()
                // If the local result object is null, the ?. assignment is skipped and the merged
                // entries are lost; the callback then gets null as the result.
                localRsp.third?.occurrenceSerach = localOccurrences + saasOccurrences
                callback?.onResult(0, localRsp.second, localRsp.third)
            } else if (saasRsp.first == 0) {
                callback?.onResult(saasRsp.first, saasRsp.second, saasRsp.third)
            } else {
                callback?.onResult(localRsp.first, localRsp.second, localRsp.third)
            }
        }
    }

    /**
     * Wraps super.SearchOccurrenceInCaches in a Deferred so the caller can await code, message and
     * result together.
     */
    private suspend fun SearchOccurrenceInCaches_local(keyword: String?): Deferred<Triple<Int, String?, WwCalendar.OccurrenceSearchResult?>> {
        return CoroutineScope(Dispatchers.Main).async {
            suspendCoroutine<Triple<Int, String?, WwCalendar.OccurrenceSearchResult?>> { continuation ->
                super.SearchOccurrenceInCaches(keyword, object : SearchOccurrenceInCachesCallback {
                    override fun onResult(
                        errorCode: Int,
                        errorMsg: String?,
                        result: WwCalendar.OccurrenceSearchResult?
                    ) {
                        continuation.resume(Triple(errorCode, errorMsg, result))
                    }
                })
            }
        }
    }

    private suspend fun SearchOccurrenceInCaches_saas(keyword: String?): Deferred<Triple<Int, String?, WwCalendar.OccurrenceSearchResult?>> {
        return CoroutineScope(Dispatchers.Main).async {
            suspendCoroutine<Triple<Int, String?, WwCalendar.OccurrenceSearchResult?>> { continuation ->
                val service = saasService
                if (service == null) {
                    // A missing saas service is reported as code 0 with null message and result,
                    // so the merge falls back to local entries only.
                    continuation.resume(Triple(0, null, null))
                } else {
                    service.SearchOccurrenceInCaches(
                        keyword,
                        object : com.tencent.wework.foundation.logic.CalendarService.SearchOccurrenceInCachesCallback {
                            override fun onResult(
                                errorCode: Int,
                                errorMsg: String?,
                                result: WwCalendar.OccurrenceSearchResult?
                            ) {
                                continuation.resume(Triple(errorCode, errorMsg, result))
                            }
                        })
                }
            }
        }
    }

    /**
     * Same order as SyncCalendarList: saas first, then the local sync, whose result alone reaches
     * the callback.
     */
    override fun syncCalendar(callback: ISuccessCallback?) {
        if (!isMeetingCalBookEnable()) {
            super.syncCalendar(callback)
            return
        }
        saasService?.syncCalendar(object : com.tencent.wework.foundation.callback.ISuccessCallback {
            override fun onResult(errorCode: Int) {
                super@CalendarServiceDispatcher.syncCalendar(callback)
            }
        })
    }

    override fun isDisableNewTimeFormatter(): Boolean {
        // Defaults to false when no saas service is available.
        return saasService?.isDisableNewTimeFormatter() ?: false
    }

    /**
     * Mutates the given detail in place: its title becomes the meeting_calendar string encoded as
     * UTF-8, and createVid becomes the current vid. A null detail is left alone.
     */
    private fun modifyDefSaasCal(saasDefCal: CalendarCgi.CalendarDetail?) {
        val vid = Application.getInstance().vid
        saasDefCal?.title = WwUtil.getString(StringIds.meeting_calendar).toByteArray()
        saasDefCal?.createVid = vid
    }

    private fun moveDefCalToFront(detailList: MutableList<CalendarCgi.CalendarDetail?>) {
        // Finds the local entry whose calId decodes to the vid string.
        val defCal =
            detailList.find { it?.calId?.toUtf8String() == Application.getInstance().vid.toString() }
        // If no entry matches, defCal is null, so remove(null) drops a null element if there is
        // one and a null is inserted at index 0.
        detailList.apply {
            remove(defCal)
            add(0, defCal)
        }
    }

    internal fun mergeCalendarList(
        localList: Array<CalendarCgi.CalendarDetail?>,
        saasList: Array<CalendarCgi.CalendarDetail?>
    ): Array<CalendarCgi.CalendarDetail?> {
        // A one-element local list just gets the default appended. Otherwise the local vid
        // calendar is moved to the front and the saas default goes at index 1. For example, [A, D,
        // B] with D's id equal to the vid becomes [D, saasDef, A, B]. An empty list also takes the
        // second branch.
        var ret = localList
        // When the saas list holds no default calendar, the local list is returned unchanged.
        getDefaultSaasCal(saasList)?.let { defCal ->
            if (ret.size == 1) {
                ret += defCal
            } else {
                ret.toMutableList().apply {
                    moveDefCalToFront(this)
                    add(1, defCal)
                }.run {
                    ret = this.toTypedArray()
                }
            }
        }
        return ret
    }

    /**
     * Despite the names, eventList holds the entries that are kept: those whose calendar book id
     * equals the vid and whose meeting id is nonzero. Everything in meetingList is dropped and
     * only logged. For example, a default-book entry with meeting id 0 is dropped.
     */
    internal fun filterSaasMeetingOccList(list: Array<WwCalendar.CalOccurrence>): Array<WwCalendar.CalOccurrence> {
        val eventList = mutableListOf<WwCalendar.CalOccurrence>()
        val meetingList = mutableListOf<WwCalendar.CalOccurrence>()
        list.forEach {
            if (isSaasDefualtCalId(it.calendarBook?.id?.toUtf8String())
                && (it.event?.sourceInfo?.txmeeting?.meetingid ?: 0L) != 0L
            ) {
                eventList.add(it)
            } else {
                meetingList.add(it)
            }
        }

        Logger2.d(
            TAG,
            "filterSaasMeetingOccList match:${eventList.size}, filtered:${meetingList.size}"
        )
        meetingList.forEach {
            Logger2.d(
                TAG,
                "filterSaasMeetingOccList filtered ${it.event?.subject?.toUtf8String()}"
            )
        }
        return eventList.toTypedArray()
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    internal fun mergeGetBusyStatusRsp(
        localRsp: CalendarCgi.GetBusyStatusRsp?,
        saasRsp: CalendarCgi.GetBusyStatusRsp?,
        userMap: Map<Long, User>
    ): CalendarCgi.GetBusyStatusRsp {
        // The local reply is copied by serializing it and merging into a fresh message, so
        // localRsp itself is not modified. A null localRsp gives an empty reply.
        val ret = localRsp?.let {
            MessageNano.mergeFrom(CalendarCgi.GetBusyStatusRsp(), MessageNano.toByteArray(it))
        } ?: CalendarCgi.GetBusyStatusRsp()
        // Each local status is matched to the saas status whose vid equals userMap[local
        // vid].saasVid. Users absent from userMap, or without a match, keep only their local
        // intervals.
        ret.status?.forEach { bs ->
            val saasBs =
                saasRsp?.status?.find { saasBs ->
                    val user = userMap[bs.vid]
                    user != null && saasBs.vid == user.saasVid
                }
            bs.timeInterval =
                if (saasBs?.timeInterval != null && saasBs != null) {
                    // Intervals are concatenated local first, then saas, without sorting or
                    // de-duplication.
                    bs.timeInterval + saasBs.timeInterval
                } else {
                    bs.timeInterval
                }
        }
        return ret
    }

    //filter default saas cal from list and modify title
    private fun getDefaultSaasCal(saasList: Array<CalendarCgi.CalendarDetail?>): CalendarCgi.CalendarDetail? {
        // find returns the first match or null, and apply passes that result to modifyDefSaasCal,
        // which ignores null.
        return saasList.find { isSaasDefualtCalId(it?.calId?.toUtf8String()) }.apply {
            modifyDefSaasCal(this)
        }
    }

    internal fun isMeetingCalBookEnable(): Boolean {
        // Read on every call, so a change to the setting takes effect on the next operation
        // without recreating the dispatcher.
        return WeworkServiceInjectObeject.getISettingInjector().isMeetingCalBookEnable()
    }

    //default saas calid key == vid
    internal fun isSaasDefualtCalId(calId: String?): Boolean {
        // A null id never matches, because the vid's string form is never null.
        return calId == com.tencent.wework.foundation.logic.Application.getInstance().vid.toString()
    }

    companion object {
        /**
         * A getter with no backing field: each access walks Application, then profile manager,
         * then current profile, and any exception thrown on the way becomes null through
         * runCatching.
         */
        val saasService: com.tencent.wework.foundation.logic.CalendarService?
            get() {
                return runCatching {
                    com.tencent.wework.foundation.logic.Application.getInstance()
                        .GetProfileManager().GetCurrentProfile()?.serviceManager?.calenderService
                }.getOrNull()
            }

        /**
         * Log tag used by every Logger7 and Logger2 call in the class.
         */
        val TAG: String = "CalendarServiceDispatcher"
    }
}
