/*
 * Builds a meeting record detail for one meeting by chaining callback-based lookups inside a
 * coroutine on the main dispatcher. sendRequest first fetches the meeting item through the meeting
 * plugin service. It then starts three lookups in parallel: invitee users, the creator user and
 * the linked calendar schedule. Finally it assembles attendances and passes a MeetingRecordDetail
 * to callback. Each callback API is bridged into a suspend call with suspendCoroutine and
 * safeResume; failures resume with null or an empty map instead of throwing, and if the first
 * fetch yields null the coroutine ends after errorCallback without calling callback.
 */
package com.tencent.wework.meeting.tencent_meeting.repo

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.callback.ICommonResultDataCallback
import com.tencent.wework.foundation.logic.CalendarService
import com.tencent.wework.foundation.model.pb.CalendarCgi.ScheduleDetail
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.BatchGetTxhyMeetingDetailReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.BatchGetTxhyMeetingDetailRsp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.KeyItem
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TmMeetingRecordItem
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.User
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import unnamed.ConversationManager2
import unnamed.Logger
import unnamed.MeetingAttendance
import unnamed.MeetingInfoDetailRepoV2Req
import unnamed.MeetingRecordDetail
import unnamed.RequestCallback2
import unnamed.StringUtil3

/**
 * Holds no fields, so each sendRequest call builds its request and results from scratch and calls
 * share nothing.
 */
class MeetingInfoDetailRepoV2 :
    RequestCallback2<MeetingInfoDetailRepoV2Req, MeetingRecordDetail> {

    /**
     * errorCallback receives -1 with a short message for local failures (no service, empty
     * response), or the CGI error code for a failed request; callback receives the finished detail
     * only when the meeting item was fetched.
     */
    override fun sendRequest(
        req: MeetingInfoDetailRepoV2Req,
        callback: (MeetingRecordDetail) -> Unit,
        errorCallback: (index: Int, error: Any?) -> Unit
    ) {
        // A new MainScope per call runs every step on the main dispatcher; the async blocks below
        // overlap while they are suspended waiting for their callbacks.
        MainScope().launch {
            val item = async {
                suspendCoroutine<TmMeetingRecordItem?> {
                    val tmppReq = BatchGetTxhyMeetingDetailReq()
                    // Exactly one KeyItem is sent, which is why only the first response entry is
                    // read later. Optional parameters are copied only when non-null, so absent
                    // ones keep the message defaults, while docId and shareKey are always set,
                    // with null turned into an empty string.
                    tmppReq.list = arrayOf(KeyItem().apply {
                        tmmeetingId = req.params.meetingId
                        req.params.subMeetingId?.let {
                            subMeetingId = it
                        }
                        req.params.meetingUrl?.let {
                            meetingUrl = it
                        }
                        creatorSource = req.params.creatorSource
                        req.params.scheduleId?.let {
                            scheduleId = it
                        }
                        req.params.authMeetingUrl?.let {
                            authMeetingUrl = it
                        }
                        scene = req.params.queryScene
                        tabmsgRoomid = req.params.tabmsgRoomid
                        req.params.authMeetingCode?.let { c ->
                            authMeetingCode = c
                        }
                        docId = req.params.docId ?: ""
                        shareKey = req.params.shareKey ?: ""
                    })
                    // Without a service the continuation is resumed with null, so the await below
                    // yields null and the launch block returns before any user or calendar lookup
                    // starts.
                    val service = MeetingPluginService.getService() ?: run {
                        errorCallback(-1, "service null")
                        it.safeResume(null)
                        return@suspendCoroutine
                    }
                    service
                        .BatchFetchGetTxhyMeetingDetail(tmppReq)
                        ?.done(
                            object :
                                DoneCallback<BatchGetTxhyMeetingDetailRsp?> {
                                override fun onDone(o: BatchGetTxhyMeetingDetailRsp?) {
                                    Logger.info(
                                        "MeetingInfoDetailRepoV2",
                                        "fetchMeetingDetailInfo,resp=$o"
                                    )
                                    // Only the first entry of the batch response is used, since
                                    // exactly one KeyItem is sent. A null or empty list goes to
                                    // errorCallback with -1 and resumes with null.
                                    o?.list?.firstOrNull()?.let { item ->
                                        it.safeResume(item)
                                        return
                                    }
                                    errorCallback(-1, "rsp empty list")
                                    it.safeResume(null)
                                }
                            }
                        )
                        ?.fail(object : FailCallback<CgiError> {
                            override fun onFail(o: CgiError?) {
                                // The failure path reports the error, then resumes with null so
                                // the coroutine ends the same way as for an empty response.
                                val e = o as CgiError
                                Logger.error(
                                    "MeetingInfoDetailRepoV2",
                                    "fetchMeetingDetailInfo failed,e:",
                                    e
                                )
                                // The CGI error code is passed both as the index and as the error
                                // value.
                                errorCallback(e.errcode, e.errcode)
                                it.safeResume(null)
                            }
                        })
                }
            }.await() ?: return@launch
            val ls = LongArray(item.inviteList.size)
            // Collects the positive vids from the in-progress history. When that list is absent
            // the set is null, the contains check below never returns true, and every invitee
            // falls into the second branch.
            val inprogressWhiteList = item.inprogressListHis?.mapNotNull {
                if (it.vid > 0) it.vid else null
            }?.toHashSet()

            // 过滤参与人，最多5个
            val remoteIdsBack = arrayListOf<Long>()
            val remoteIdsOnline = arrayListOf<Long>()
            val onlineUserIds = arrayListOf<Long>()
            // Each group is capped separately. For example, with 3 invitees in the in-progress set
            // and 7 others, all with positive vids, onlineUserIds gets 3, remoteIdsBack gets the
            // first 5 others, and remoteIdsOnline holds 8 ids. Invitees with vid 0 are skipped in
            // both branches.
            item.inviteList.forEach { i ->
                if (inprogressWhiteList?.contains(i.vid) == true) {
                    if (i.vid > 0 && onlineUserIds.size < 5) {
                        onlineUserIds.add(i.vid)
                        remoteIdsOnline.add(i.vid)
                    }
                } else if (i.vid > 0 && remoteIdsBack.size < 5) {
                    remoteIdsBack.add(i.vid)
                    remoteIdsOnline.add(i.vid)
                }
            }

            // Holds at most 10 ids: up to 5 in-progress invitees plus up to 5 others, in
            // invite-list order.
            val remoteIds = remoteIdsOnline

            val userMapDef = async {
                // Keys are Any because each user is stored under its remoteId and, when positive,
                // also under its saasVid; the attendance loop later looks users up by invitee vid,
                // so a match under either key is found.
                suspendCoroutine<Map<Any, User>> {
                    if (remoteIds.isEmpty()) {
                        it.safeResume(emptyMap())
                    }
                    ConversationManager2
                        .getInstance().forceUpdateUsers(
                            remoteIds,
                            UserSceneType(999, 0L),
                            object : com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback {
                                // onResult
                                override fun onResult(status: Int, ret: Array<User>?) {
                                    Logger.info(
                                        "MeetingInfoDetailRepoV2",
                                        "getUserByIdWithScene,resp=$status",
                                        ret
                                    )
                                    // A non-zero status, a null array or an empty array all resume
                                    // with an empty map, so every attendance with a positive vid
                                    // then gets a null user.
                                    if (status == 0 && ret != null && ret.isNotEmpty()) {
                                        // keyed by remote id and, when set, by saas vid
                                        val result = LinkedHashMap<Any, User>()
                                        ret.forEach { user ->
                                            result[user.remoteId] = user
                                            user.saasVid.takeIf { vid -> vid > 0 }?.let { vid ->
                                                result[vid] = user
                                            }
                                        }
                                        it.safeResume(result)
                                    } else {
                                        it.safeResume(emptyMap())
                                        Logger.error(
                                            "MeetingInfoDetailRepoV2",
                                            "getUserByIdWithScene,resp=$status",
                                            ret
                                        )
                                    }
                                }
                            }
                        )
                }
            }

            // The creator is resolved in its own request with a single id, and only the first
            // returned user is used; any failure yields a null creator rather than an error.
            val creatorUserDef = async {
                suspendCoroutine<User?> {
                    ConversationManager2
                        .getInstance().forceUpdateUsers(
                            arrayListOf(item.creatorVid),
                            UserSceneType(999, 0L),
                            object : com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback {
                                // onResult
                                override fun onResult(status: Int, ret: Array<User>?) {
                                    Logger.info(
                                        "MeetingInfoDetailRepoV2",
                                        "getUserByIdWithScene,resp=$status",
                                        ret?.size
                                    )
                                    if (status == 0 && ret != null && ret.isNotEmpty()) {
                                        it.safeResume(ret.first())
                                    } else {
                                        it.safeResume(null)
                                        Logger.error(
                                            "MeetingInfoDetailRepoV2",
                                            "getUserByIdWithScene,resp=$status",
                                            ret?.size
                                        )
                                    }
                                }
                            }
                        )
                }
            }

            // The schedule is optional: an empty scheduleId, a non-zero status, missing bytes or
            // unparsable bytes all resume with null.
            val calendarDef = async {
                suspendCoroutine<ScheduleDetail?> {
                    if (item.scheduleId.isNullOrEmpty()) {
                        it.safeResume(null)
                    }
                    CalendarService.getService()
                        .fetchEvent(
                            item.scheduleId,
                            object : ICommonResultDataCallback {
                                // onResult
                                override fun onResult(
                                    status: Int,
                                    p1: ByteArray?
                                ) {
                                    Logger.debug(
                                        "MeetingInfoDetailRepoV2",
                                        "openCalendarEventDetailActivity",
                                        status,
                                        p1
                                    )
                                    if (status == 0 && p1 != null) {
                                        try {
                                            // The callback delivers raw protobuf bytes, so they
                                            // are parsed here; a parse exception is caught and
                                            // turned into a null schedule so the detail is still
                                            // built.
                                            val detail = ScheduleDetail.parseFrom(p1)
                                            it.safeResume(detail)
                                        } catch (e: InvalidProtocolBufferNanoException) {
                                            e.printStackTrace()
                                            it.safeResume(null)
                                        }
                                    } else {
                                        it.safeResume(null)
                                    }
                                }
                            }
                        )
                }
            }

            // All three lookups were started before these awaits, so the total wait is that of the
            // slowest one, not their sum; awaiting in this order does not change the results.
            val userMap = userMapDef.await()
            val creatorUser = creatorUserDef.await()
            val schedule = calendarDef.await()

            val attendances = arrayListOf<MeetingAttendance>()
            // Builds one attendance per invitee in invite-list order, including invitees that were
            // left out of the user lookup.
            item?.inviteList?.forEach { r ->
                if (r.vid == 0L) {
                    attendances.add(
                        MeetingAttendance(
                            r,
                            null,
                            r.name,
                            StringUtil3.normalize(r.email),
                            r.fromTm
                        )
                    )
                } else {
                    // The user is null when this vid was beyond the per-group cap of 5, or when
                    // the lookup failed. For example, the sixth invitee outside the in-progress
                    // set still gets an attendance, but with a null user.
                    val u: User? = userMap[r.vid]
                    attendances.add(
                        MeetingAttendance(
                            r,
                            u,
                            r.name,
                            StringUtil3.normalize(r.email)
                        )
                    )
                }
            }
            // Combines the meeting item, the attendances and the possibly null creator and
            // schedule; only the meeting item is guaranteed to be present.
            val ret = MeetingRecordDetail(
                item,
                attendances,
                creatorUser,
                schedule
            )
            // Runs on the main dispatcher, once per sendRequest, and only when the meeting item
            // fetch succeeded.
            callback(ret)
        }
    }
}
